/*
 * Concrete binding for steps_fragment that owns a nested binding for the included alerts layout.
 * It forwards invalidation, pending checks, lifecycle owner and execution to that child. The
 * include table tells mapBindings to fill slot 2 with the alerts binding inside the view in slot
 * 1. The constructor registers that child as contained in this binding. Bit 0x1 records a
 * whole-object change reported for local field 0, the child. Bit 0x2 is set by invalidateAll.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;

public class StepsFragmentBindingImpl extends StepsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: the root, eleven views listed by id, and one included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 is the LinearLayout that holds the include. Slot 2 receives the
        // layout_view_alerts binding, which the constructor stores in layoutViewAlerts.
        sIncludes.setIncludes(1, 
            new String[] {"layout_view_alerts"},
            new int[] {2},
            new int[] {R.layout.layout_view_alerts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMinimize, 3);
        sViewsWithIds.put(R.id.cl_steps_parent, 4);
        sViewsWithIds.put(R.id.cl_steps_summary, 5);
        sViewsWithIds.put(R.id.viewPager2, 6);
        sViewsWithIds.put(R.id.tv_steps_prev, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.tv_steps_next, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.alertsFragmentContainer, 11);
        sViewsWithIds.put(R.id.rv_steps, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StepsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StepsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the included binding is local field 0, the case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.calvitia.ui.databinding.LayoutViewAlertsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Marks layoutViewAlerts as contained in this binding, so rebinds the child requests are
        // scheduled through this parent.
        setContainedBinding(this.layoutViewAlerts);
        this.llAlerts.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding dirty. The child is invalidated as well, so both are
                // rebound in the next pass.
                mDirtyFlags = 0x2L;
        }
        layoutViewAlerts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here. The method is true if either binding
        // has dirty flags.
        if (layoutViewAlerts.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        layoutViewAlerts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one. Any other id falls through to false.
                return onChangeLayoutViewAlerts((com.calvitia.ui.databinding.LayoutViewAlertsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutViewAlerts(com.calvitia.ui.databinding.LayoutViewAlertsBinding LayoutViewAlerts, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true. A change to one property
        // of the child returns false and leaves the flags untouched.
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
        // This binding's own flags are cleared first, then the child's pending bindings run. No
        // expression here writes to this binding's own views.
        executeBindingsOn(layoutViewAlerts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewAlerts
        flag 1 (0x2L): null
    flag mapping end*/
}
