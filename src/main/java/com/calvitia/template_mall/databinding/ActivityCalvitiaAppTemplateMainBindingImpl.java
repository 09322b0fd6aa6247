/*
 * Implements the main activity binding. It locates its views once, wires the included side menu as
 * a child binding, and tracks pending work in a dirty-flag bitmask. The constructor maps views by
 * index from the static tables, then marks the binding dirty and requests a rebind.
 * executeBindings clears the flags and only forwards to the side menu binding, because the two
 * variables are stored without being bound to any view. The lifecycle owner and invalidation are
 * passed on to the side menu so both refresh together.
 */
package com.calvitia.template_mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.template_mall.BR;
import com.calvitia.template_mall.R;

public class ActivityCalvitiaAppTemplateMainBindingImpl extends ActivityCalvitiaAppTemplateMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: index 0 is the root CoordinatorLayout, 1 the ConstraintLayout
        // holding the include, 2 the side menu binding, and 3 to 11 the views with ids listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The side menu include sits inside view index 1, and its binding, inflated from
        // side_menu_fragment, goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"side_menu_fragment"},
            new int[] {2},
            new int[] {R.layout.side_menu_fragment});
        // Maps each view id to its slot in the bindings array, so mapBindings can place the views
        // it finds in the tree; these indices must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvDebug, 5);
        sViewsWithIds.put(R.id.inAppNotificationsContainer, 6);
        sViewsWithIds.put(R.id.fl_map_container, 7);
        sViewsWithIds.put(R.id.fl_map_content, 8);
        sViewsWithIds.put(R.id.bottomNavigationView, 9);
        sViewsWithIds.put(R.id.progressBarContainer, 10);
        sViewsWithIds.put(R.id.progress_message, 11);
    }

    public ActivityCalvitiaAppTemplateMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 12-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCalvitiaAppTemplateMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the side menu, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (BottomNavigationView) bindings[9]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (FragmentContainerView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (SideMenuFragmentBinding) bindings[2]
            , (MaterialToolbar) bindings[4]
            , (TextView) bindings[5]
            );
        // The root and motionLayout were found by their binding tags. Those tags are cleared after
        // mapping, and the root then gets its own tag from setRootTag.
        this.coordinator.setTag(null);
        this.motionLayout.setTag(null);
        // Makes the side menu a contained binding, so its rebind requests go through this binding.
        setContainedBinding(this.sideMenu);
        // Stores this binding on the root view so binding lookups on the root find it.
        setRootTag(root);
        // Starts with work pending so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work pending. The side menu is invalidated too, so both
                // bindings rebind in the same pass.
                mDirtyFlags = 0x8L;
        }
        sideMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock because onChangeSideMenu and executeBindings update mDirtyFlags
        // under the same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (sideMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.navgraph and BR.viewmodel are accepted, and BR.viewModel, a distinct id, returns
        // false. A value of the wrong type throws ClassCastException from the casts.
        if (BR.navgraph == variableId) {
            setNavgraph((java.lang.Integer) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.calvitia.template_core.ui.MallmAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavgraph(@Nullable java.lang.Integer Navgraph) {
        // Only stores the value; no dirty flag or notify call follows, so this setter alone does
        // not trigger a rebind.
        this.mNavgraph = Navgraph;
    }

    @Override
    public void setViewmodel(@Nullable com.calvitia.template_core.ui.MallmAppViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the side menu so both bindings share the same lifecycle owner.
        sideMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the side menu; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSideMenu((SideMenuFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSideMenu(SideMenuFragmentBinding SideMenu, int fieldId) {
        // Only an all-fields change in the child sets bit 0x1; a change to a single field returns
        // false and leaves the flags as they are.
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
            // Flags are cleared under the lock before binding runs, so a change that arrives
            // during execution sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the side menu's pending bindings inline, as part of this pass.
        executeBindingsOn(sideMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
