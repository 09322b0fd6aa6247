/*
 * Pushes the adapter variable into the recycler view of layout_category_list. setAdapter stores
 * the adapter, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears
 * the flags under the lock. It calls RecyclerView.setAdapter when either the adapter bit or the
 * invalidate-all bit 0x4 is set.
 */
package com.calvitia.template_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;

public class LayoutCategoryListBindingImpl extends LayoutCategoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the empty-state text view is found by ID, in slot 2. The recycler in slot 1 and the
        // root in slot 0 are found by binding tags, and the constructor clears those tags.
        sViewsWithIds.put(R.id.category_list_no_items, 2);
    }
    /**
     * Bit 0x1 is the adapter and 0x4 a full invalidation. Starting at -1L keeps hasPendingBindings
     * true until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.categoryListRecycler.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone still satisfies the 0x5 mask in executeBindings. A full
                // invalidation therefore reapplies the current adapter, even when it is null.
                mDirtyFlags = 0x4L;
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
        // Dispatches by BR id. An unknown id changes nothing and returns false, so a caller can
        // tell the variable does not belong to this layout.
        if (BR.adapter == variableId) {
            setAdapter((com.calvitia.template_core.ui.category.adapter.ExpandableCategoryAdapter) variable);
        }
        else if (BR.selectedCategory == variableId) {
            setSelectedCategory((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.calvitia.template_core.ui.category.adapter.ExpandableCategoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the adapter property before requesting the rebind that applies it.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setSelectedCategory(@Nullable java.lang.String SelectedCategory) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mSelectedCategory = SelectedCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs during binding
            // therefore sets fresh bits that schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvitia.template_core.ui.category.adapter.ExpandableCategoryAdapter adapter = mAdapter;
        // Mask 0x5 combines the adapter bit and the invalidate bit. For example, after setAdapter
        // the flags are 0x1, and 0x1 & 0x5 is nonzero, so the adapter is applied. The adapter was
        // read into a local first, so one pass uses one value.
        if ((dirtyFlags & 0x5L) != 0) {
            this.categoryListRecycler.setAdapter(adapter);
        }
    }
}
