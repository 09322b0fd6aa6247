/*
 * Builds the concrete binding for the route preview layout by finding its root and two fragment
 * containers and passing the containers to the superclass. There are no variables or expressions,
 * so the dirty flag only records that one binding pass is still due, and that pass clears it.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public class MapRoutePreviewFragmentBindingImpl extends MapRoutePreviewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are the top and bottom containers, and slot 0 is the root, which gives the
        // count of 3 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.route_preview_top_fragment_container, 1);
        sViewsWithIds.put(R.id.route_preview_bottom_fragment_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapRoutePreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapRoutePreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass takes the bottom container first;
        // swapping them would swap the top and bottom fields.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to 0x1 and schedules the single pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
