/*
 * Builds the concrete binding for entity_detail_fragment by walking an inflated view tree once and
 * casting the views found into the parent class's fields. Two static tables drive that walk: one
 * maps view ids to positions in a 38-slot array, the other says which view holds the single
 * included layout and where that layout's binding is stored. Because the layout declares no
 * variables, rebinding only clears the dirty flags and runs the included binding. Invalidation,
 * pending-binding checks and the lifecycle owner are all passed on to that included binding so
 * both stay in step.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;

public class EntityDetailFragmentBindingImpl extends EntityDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 38 must equal the total slot count passed to mapBindings; the included
        // binding goes in slot 2 and belongs to the container view in slot 1 (mboundView1), which
        // is what setIncludes records.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(1, 
            new String[] {"layout_selected_entity_fragment_with_cover"},
            new int[] {2},
            new int[] {R.layout.layout_selected_entity_fragment_with_cover});
        // Maps each id to its slot; for example R.id.about maps to 11, and the constructor casts
        // bindings[11] to ExpandableTextView for the about field. Slots 0 to 2 are absent because
        // they hold the root, the include container and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMinimize, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.aboutGroup, 7);
        sViewsWithIds.put(R.id.alertsFragmentContainer, 8);
        sViewsWithIds.put(R.id.aboutTitleSeparator, 9);
        sViewsWithIds.put(R.id.aboutTitle, 10);
        sViewsWithIds.put(R.id.about, 11);
        sViewsWithIds.put(R.id.expandable_text, 12);
        sViewsWithIds.put(R.id.expand_collapse, 13);
        sViewsWithIds.put(R.id.aboutExtrasContainer, 14);
        sViewsWithIds.put(R.id.workingHoursGroup, 15);
        sViewsWithIds.put(R.id.workingHoursTitle, 16);
        sViewsWithIds.put(R.id.workingHours, 17);
        sViewsWithIds.put(R.id.separator1, 18);
        sViewsWithIds.put(R.id.telephoneGroup, 19);
        sViewsWithIds.put(R.id.telephoneTitle, 20);
        sViewsWithIds.put(R.id.telephone, 21);
        sViewsWithIds.put(R.id.separator2, 22);
        sViewsWithIds.put(R.id.websiteGroup, 23);
        sViewsWithIds.put(R.id.websiteTitle, 24);
        sViewsWithIds.put(R.id.website, 25);
        sViewsWithIds.put(R.id.separator3, 26);
        sViewsWithIds.put(R.id.socialGroup, 27);
        sViewsWithIds.put(R.id.socialsTitle, 28);
        sViewsWithIds.put(R.id.socialsContainer, 29);
        sViewsWithIds.put(R.id.instagram, 30);
        sViewsWithIds.put(R.id.facebook, 31);
        sViewsWithIds.put(R.id.twitter, 32);
        sViewsWithIds.put(R.id.tagsGroup, 33);
        sViewsWithIds.put(R.id.tagsTitle, 34);
        sViewsWithIds.put(R.id.tagsContainer, 35);
        sViewsWithIds.put(R.id.promotionsTitle, 36);
        sViewsWithIds.put(R.id.promotionsContainer, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 1 hold the root and the include container, which have no ids and so get no
     * public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public EntityDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 38-slot array using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private EntityDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one observed local field exists, the included
        // binding, tracked as local field id 0.
        super(bindingComponent, root, 1
            , (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[30]
            , (com.calvitia.ui.databinding.LayoutSelectedEntityFragmentWithCoverBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Registers the included binding so that its change events arrive in onFieldChange as
        // local field 0.
        this.setContainedBinding(this.layoutSelectedEntityFragment);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, freeing the view's tag for other
        // uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that the binding can later be found again from
        // the view.
        setRootTag(root);
        // Marks every binding dirty so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) rather than flag 0, so the layout counts as dirty without
                // marking a change in the included binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding has its own dirty state, so it must be invalidated separately.
        layoutSelectedEntityFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding is dirty, and otherwise also reports pending work in the
        // included binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSelectedEntityFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        layoutSelectedEntityFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSelectedEntityFragment((com.calvitia.ui.databinding.LayoutSelectedEntityFragmentWithCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSelectedEntityFragment(com.calvitia.ui.databinding.LayoutSelectedEntityFragmentWithCoverBinding LayoutSelectedEntityFragment, int fieldId) {
        // BR._all signals that the whole included binding changed; setting flag 0 and returning
        // true lets the base class schedule a rebind.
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
        // Flags are cleared before the work runs, so a change made during execution marks the
        // binding dirty again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(layoutSelectedEntityFragment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSelectedEntityFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
