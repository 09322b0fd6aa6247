/*
 * Connects the favourite-malls screen to its one variable. setAdapter or setVariable stores a
 * FavoriteMallsAdapter and sets bit 0x1, invalidateAll sets bit 0x2, and requestRebind schedules
 * executeBindings, which pushes the adapter into the RecyclerView when either bit is set. The
 * constructor maps ten slots: the root ConstraintLayout at 0 and the list at 1 come from layout
 * tags, and the rest come from the id table.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteMallsAdapter;

public class FavoriteMallsFragmentBindingImpl extends FavoriteMallsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.choose_mall_header, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.choose_mall_next, 4);
        sViewsWithIds.put(R.id.choose_mall_title, 5);
        sViewsWithIds.put(R.id.choose_mall_subtitle, 6);
        sViewsWithIds.put(R.id.choose_mall_separator, 7);
        sViewsWithIds.put(R.id.choose_mall_type, 8);
        sViewsWithIds.put(R.id.searchView, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FavoriteMallsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FavoriteMallsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[4]
            , (RecyclerView) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[3]
            , (SearchView) bindings[9]
            );
        // Clears the binding tags that marked slots 1 and 0 during mapping.
        this.chooseMallRecycler.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other id, so callers can tell the variable does not belong to this
        // layout. A non-adapter value passed under BR.adapter fails the cast with
        // ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((FavoriteMallsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable FavoriteMallsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners on this binding of the BR.adapter change. requestRebind then schedules
        // the pass rather than updating the list at once.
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
            // Copying and clearing the flags in one locked step means a setAdapter that lands
            // after the copy leaves 0x1 set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteMallsAdapter adapter = mAdapter;
        // Mask 0x3 covers both causes. After construction the flags are 0x2, so the first pass
        // sets the adapter even while it is still null; after setAdapter(a) they are 0x1, and a
        // reaches the list.
        if ((dirtyFlags & 0x3L) != 0) {
            this.chooseMallRecycler.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
