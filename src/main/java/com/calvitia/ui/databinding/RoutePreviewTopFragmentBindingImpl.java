/*
 * Fills the route preview top binding from an inflated view tree and keeps a two-bit dirty state
 * for it. The constructor maps the nine identified views plus the root into a ten-slot array, then
 * passes them to the superclass in its parameter order. setVariable routes the viewModel id to
 * setViewModel, which stores the model. executeBindings then only clears the dirty bits, so no
 * view is written from the model here.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;

public class RoutePreviewTopFragmentBindingImpl extends RoutePreviewTopFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the ids take slots 1 to 9 in the order listed.
        sViewsWithIds.put(R.id.cl_route_destinations, 1);
        sViewsWithIds.put(R.id.ib_prev, 2);
        sViewsWithIds.put(R.id.viewPagerRoutes, 3);
        sViewsWithIds.put(R.id.ib_next, 4);
        sViewsWithIds.put(R.id.cl_segments_container, 5);
        sViewsWithIds.put(R.id.rv_segments, 6);
        sViewsWithIds.put(R.id.tv_info, 7);
        sViewsWithIds.put(R.id.segment_space, 8);
        sViewsWithIds.put(R.id.iv_close_rel_place_time, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoutePreviewTopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RoutePreviewTopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: clRouteDestinations comes from slot 1, but
        // ibNext, the third argument, comes from slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after the root's own tag is cleared, so the binding can
        // be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-binding flag; flag 0 (0x1) would stand for viewModel.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel, and false for any other id, so callers can tell that
        // this layout does not use that variable. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.calvitia.ui.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvitia.ui.map.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag under the lock, so hasPendingBindings returns false until the next
            // invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
