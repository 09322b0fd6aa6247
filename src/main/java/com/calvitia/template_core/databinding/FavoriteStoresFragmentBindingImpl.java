package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteStoresAdapter;

/**
 * Views of favorite_stores_fragment are found by id; the variables are applied to the views when they change.
 */
public class FavoriteStoresFragmentBindingImpl extends FavoriteStoresFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 9 in this order, and the constructor casts from the same slots.
        sViewsWithIds.put(R.id.btnNextDone, 1);
        sViewsWithIds.put(R.id.chooseStoreRecycler, 2);
        sViewsWithIds.put(R.id.chooseStoreSeparator, 3);
        sViewsWithIds.put(R.id.chooseStoreSubtitle, 4);
        sViewsWithIds.put(R.id.chooseStoreTitle, 5);
        sViewsWithIds.put(R.id.chooseStoreType, 6);
        sViewsWithIds.put(R.id.chooseStoresHeader, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.searchView, 9);
    }

    public FavoriteStoresFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 covers the root in slot 0 plus the nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FavoriteStoresFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast only to View, so any view type at chooseStoreSeparator is accepted.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (RecyclerView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ProgressBar) bindings[8]
            , (SearchView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L marks a new adapter and 0x2L a full rebind. Setting 0x3L sets both, so the
            // first pass applies the adapter.
            mDirtyFlags = 0x3L;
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
        // Only BR.adapter is accepted. Any other id returns false and changes nothing.
        if (BR.adapter == variableId) {
            setAdapter((FavoriteStoresAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable FavoriteStoresAdapter adapter) {
        // The field is written before the flag is set, so executeBindings, which reads the field
        // after taking the flags, sees the new adapter.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the adapter property are told before the rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers this step: a new adapter (0x1L) or a full invalidate (0x2L). A null
        // adapter is passed through and clears the RecyclerView's adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            // The field is read once, so the RecyclerView gets a single value for this pass.
            FavoriteStoresAdapter adapter = mAdapter;
            chooseStoreRecycler.setAdapter(adapter);
        }
    }

    /**
     * All bits are set until the constructor narrows them to 0x3L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
