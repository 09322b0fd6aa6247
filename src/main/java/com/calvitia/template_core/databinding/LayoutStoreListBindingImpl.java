/*
 * Connects a constraint-layout root, a text view and a recycler view, and pushes the adapter
 * property into the recycler. setAdapter stores the adapter, raises a dirty bit and asks for a
 * rebind. executeBindings reads and clears the flags under the lock, then applies the adapter only
 * if its bit or the full-rebind bit was set.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.category.adapter.StoreListAdapter;

public class LayoutStoreListBindingImpl extends LayoutStoreListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text view is found by id; the recycler's slot 1 is filled from the tag it
        // carries in the layout.
        sViewsWithIds.put(R.id.tv_store, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutStoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, recycler at 1, text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutStoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the recycler's layout tag once it has been resolved into its slot.
        this.storeListRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; through the 0x3 mask in executeBindings it makes the
                // adapter be applied even if setAdapter was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the adapter variable is accepted; any other id returns false so the caller can tell
        // it was not set.
        if (BR.adapter == variableId) {
            setAdapter((StoreListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable StoreListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps any other pending bit; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one lock means a setAdapter that arrives during the update
            // raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreListAdapter adapter = mAdapter;

        // Example: after only setAdapter the flags are 0x1, and 0x1 & 0x3 = 0x1, so the adapter,
        // possibly null, is set on the recycler; with flags 0 the recycler is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.storeListRecycler.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
