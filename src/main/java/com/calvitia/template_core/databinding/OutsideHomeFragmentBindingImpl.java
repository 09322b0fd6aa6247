/*
 * Resolves the outside-home screen's root and nineteen views through an id-to-slot table and
 * passes the nineteen to the superclass in its parameter order. setVariable routes the view-model
 * id to setViewmodel, which only stores the reference. executeBindings writes nothing to the views
 * and just clears the pending flags, so the flags reflect only invalidateAll.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.outsidehome.OutsideHomeViewModel;

public class OutsideHomeFragmentBindingImpl extends OutsideHomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 19; slot 0 is the root and slot 1 is left for a view found by its
        // layout tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin_left, 2);
        sViewsWithIds.put(R.id.margin_right, 3);
        sViewsWithIds.put(R.id.margin_bottom, 4);
        sViewsWithIds.put(R.id.center, 5);
        sViewsWithIds.put(R.id.outside_home_malls_title, 6);
        sViewsWithIds.put(R.id.outside_home_malls_view_all, 7);
        sViewsWithIds.put(R.id.outside_home_malls_list, 8);
        sViewsWithIds.put(R.id.home_malls_separator, 9);
        sViewsWithIds.put(R.id.home_categories_title, 10);
        sViewsWithIds.put(R.id.home_categories_view_all, 11);
        sViewsWithIds.put(R.id.category_item_recycler_view, 12);
        sViewsWithIds.put(R.id.emptyCategories, 13);
        sViewsWithIds.put(R.id.home_categories_separator, 14);
        sViewsWithIds.put(R.id.home_feed_title, 15);
        sViewsWithIds.put(R.id.home_feed_view_all, 16);
        sViewsWithIds.put(R.id.progressFeeds, 17);
        sViewsWithIds.put(R.id.rvGridFeeds, 18);
        sViewsWithIds.put(R.id.home_bottom_sheet_container, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public OutsideHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root, the tagged view in slot 1, and eighteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OutsideHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; bindings[1] becomes feedEmptyView, the one view not listed in the
        // id table.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[12]
            , (Guideline) bindings[5]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[19]
            , (View) bindings[14]
            , (TextView) bindings[10]
            , (Button) bindings[11]
            , (TextView) bindings[15]
            , (Button) bindings[16]
            , (View) bindings[9]
            , (Guideline) bindings[4]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (ProgressBar) bindings[17]
            , (RecyclerView) bindings[18]
            );
        // Clears the layout tag of the tag-resolved view once it sits in its slot.
        this.feedEmptyView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and, being nonzero, makes hasPendingBindings true until
                // executeBindings runs.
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
        // Only the view-model variable is accepted; any other id returns false so the caller can
        // tell it was not set.
        if (BR.viewmodel == variableId) {
            setViewmodel((OutsideHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable OutsideHomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value from the view model, so the update consists of resetting the
            // flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
