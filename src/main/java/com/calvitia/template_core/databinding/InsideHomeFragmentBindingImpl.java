/*
 * Locates 27 view slots of inside_home_fragment once and keeps this binding and the included
 * help-me-find binding in step. mapBindings puts the root in slot 0, tagged views in slots 1 and
 * 2, the include binding in slot 3, and the ID-registered views in slots 4 to 26. Invalidation,
 * pending checks, bind execution and the lifecycle owner all forward to the child binding. A
 * change reported by the child sets this binding's own dirty bit, so the parent rebinds as well.
 */
package com.calvitia.template_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;

public class InsideHomeFragmentBindingImpl extends InsideHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 27 matches the slot count passed to mapBindings. The single include says the
        // layout_help_me_find inclusion sits inside slot 1 and its binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"layout_help_me_find"},
            new int[] {3},
            new int[] {R.layout.layout_help_me_find});
        // Lists views found by ID rather than by binding tag. Each number is the slot that view's
        // reference takes in the bindings array; for example, R.id.rvGridFeeds goes to slot 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_constraint, 4);
        sViewsWithIds.put(R.id.margin_left, 5);
        sViewsWithIds.put(R.id.margin_right, 6);
        sViewsWithIds.put(R.id.margin_bottom, 7);
        sViewsWithIds.put(R.id.center, 8);
        sViewsWithIds.put(R.id.viewPager2CoverImages, 9);
        sViewsWithIds.put(R.id.tabLayoutCoverImages, 10);
        sViewsWithIds.put(R.id.home_property_logo_name, 11);
        sViewsWithIds.put(R.id.propertyName, 12);
        sViewsWithIds.put(R.id.todaysHour, 13);
        sViewsWithIds.put(R.id.helpMeFindTitle, 14);
        sViewsWithIds.put(R.id.home_categories_title, 15);
        sViewsWithIds.put(R.id.btnViewAllCategories, 16);
        sViewsWithIds.put(R.id.category_item_recycler_view, 17);
        sViewsWithIds.put(R.id.spacer1, 18);
        sViewsWithIds.put(R.id.home_buildings_title, 19);
        sViewsWithIds.put(R.id.groupBuilding, 20);
        sViewsWithIds.put(R.id.btnViewAllBuildings, 21);
        sViewsWithIds.put(R.id.rv_buildings_filters, 22);
        sViewsWithIds.put(R.id.home_feed_title, 23);
        sViewsWithIds.put(R.id.home_feed_view_all, 24);
        sViewsWithIds.put(R.id.progressFeeds, 25);
        sViewsWithIds.put(R.id.rvGridFeeds, 26);
    }
    /**
     * Bit 0x1 marks a change in the included binding and bit 0x2 a full invalidation. The -1L
     * start reads as pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InsideHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private InsideHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed field, id 0, which onFieldChange maps to the
        // include. The casts follow the constructor's name order; for example, btnViewAllBuildings
        // comes from slot 21.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (com.calvitia.template_core.databinding.LayoutHelpMeFindBinding) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.view.View) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // These two views were found by their binding tags, so their tags are cleared once the
        // references are held. The root gets the same treatment below.
        this.feedEmptyView.setTag(null);
        this.helpMeFind.setTag(null);
        // Registers the include as a child, so its changes reach onFieldChange under local id 0.
        setContainedBinding(this.helpMeFindInclude);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout's
        // binding.
        helpMeFindInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (helpMeFindInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHelpMeFindInclude((com.calvitia.template_core.databinding.LayoutHelpMeFindBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpMeFindInclude(com.calvitia.template_core.databinding.LayoutHelpMeFindBinding HelpMeFindInclude, int fieldId) {
        // Only a whole-binding notification (BR._all) marks the parent dirty with bit 0x1. Any
        // single-property change from the child returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child runs its own pending bindings, so the included
        // views update in the same pass.
        executeBindingsOn(helpMeFindInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that observers in the included layout follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        helpMeFindInclude.setLifecycleOwner(lifecycleOwner);
    }
}
