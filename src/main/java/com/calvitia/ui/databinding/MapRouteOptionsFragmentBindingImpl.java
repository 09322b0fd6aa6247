/*
 * Binds the route options sheet's root view to typed view references and has no layout variables
 * or expressions. The constructor maps the inflated tree into a 13-slot array, using the slots in
 * the static table plus slot 0 for the root ConstraintLayout. It casts those views, hands them to
 * the superclass, then marks itself dirty so that one binding pass runs, and that pass only clears
 * the flag.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public class MapRouteOptionsFragmentBindingImpl extends MapRouteOptionsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot numbers must stay
     * unique and below the count of 13 used in the public constructor, and slot 0 is kept for the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slide_indicator, 1);
        sViewsWithIds.put(R.id.route_options_title, 2);
        sViewsWithIds.put(R.id.route_options_set_route, 3);
        sViewsWithIds.put(R.id.route_options_set_route_order, 4);
        sViewsWithIds.put(R.id.route_options_set_route_shortest, 5);
        sViewsWithIds.put(R.id.route_options_subtitle, 6);
        sViewsWithIds.put(R.id.route_options_accessibility, 7);
        sViewsWithIds.put(R.id.route_options_stairs, 8);
        sViewsWithIds.put(R.id.route_options_elevators, 9);
        sViewsWithIds.put(R.id.route_options_escalators, 10);
        sViewsWithIds.put(R.id.route_options_apply, 11);
        sViewsWithIds.put(R.id.margin_bottom, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapRouteOptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is one root slot plus the twelve id slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MapRouteOptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. Slot 12,
        // the margin_bottom Guideline, goes first and slot 1, the slide indicator View, goes last;
        // a wrong pairing fails with ClassCastException at inflation. A local field count of 0
        // means no observable object is tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * There are no layout variables, so the value is dropped and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, a pass only clears the flags, so hasPendingBindings reports false
     * afterward.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
