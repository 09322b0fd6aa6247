/*
 * Concrete header binding that turns its two variables into text. The travel minutes from
 * DistanceTime go to the subtitle through CustomDistanceAndTimeBinder.loadTime. The route's
 * destination name goes to the destination view. The separator gets a fixed text built from a
 * string resource. The setters and invalidateAll set bits in one dirty mask. executeBindings takes
 * a copy of that mask, clears it, and updates only the views whose inputs are marked. The
 * from-destination, connecting-dots and floor views are located but never written.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;

public class StepsHeaderElementBindingImpl extends StepsHeaderElementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views that no expression writes are listed by id. Slots 1 to 3 hold the
        // destination, separator and subtitle views, whose tags the constructor clears. That gives
        // 7 slots including the root.
        sViewsWithIds.put(R.id.tv_from_destination, 4);
        sViewsWithIds.put(R.id.iv_connecting_dots, 5);
        sViewsWithIds.put(R.id.tv_segment_floor, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StepsHeaderElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StepsHeaderElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags on the three views that receive text are cleared, and setRootTag then records
        // this binding on the root.
        this.tvSegmentSubtext.setTag(null);
        this.tvSeparator.setTag(null);
        this.tvToDestination.setTag(null);
        setRootTag(root);
        // This sets bit 0x4, so the first pass writes the separator text even when neither
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation only sets 0x4. The masks 0x5 and 0x6 both contain it, so all
                // three text views are refreshed.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so the caller learns the variable does not belong to this
        // layout.
        if (BR.distanceTime == variableId) {
            setDistanceTime((com.calvitia.positioning.coreObjects.DistanceTime) variable);
        }
        else if (BR.selectedRoute == variableId) {
            setSelectedRoute((com.calvitia.positioning.coreObjects.Route) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDistanceTime(@Nullable com.calvitia.positioning.coreObjects.DistanceTime DistanceTime) {
        this.mDistanceTime = DistanceTime;
        synchronized(this) {
            // Bit 0x1 marks distanceTime. notifyPropertyChanged then announces the change by its
            // BR id, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.distanceTime);
        super.requestRebind();
    }
    public void setSelectedRoute(@Nullable com.calvitia.positioning.coreObjects.Route SelectedRoute) {
        this.mSelectedRoute = SelectedRoute;
        synchronized(this) {
            // Bit 0x2 marks selectedRoute, so only the destination text is recomputed on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedRoute);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets bits
        // for the next pass instead of having them erased afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvitia.positioning.coreObjects.DistanceTime distanceTime = mDistanceTime;
        double distanceTimeTimeMinutes = 0;
        com.calvitia.positioning.coreObjects.Route selectedRoute = mSelectedRoute;
        java.lang.String selectedRouteDestinationName = null;

        // Mask 0x5 is the distanceTime bit or a full invalidation. For example, after only
        // setDistanceTime the flags are 0x1: 0x1 & 0x5 is 1, so minutes are read, and 0x1 & 0x6 is
        // 0, so the route is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null DistanceTime leaves minutes at 0, and loadTime is still called with 0.
                if (distanceTime != null) {
                    // read distanceTime.timeMinutes
                    distanceTimeTimeMinutes = distanceTime.getTimeMinutes();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null route leaves the name null, and the destination text is then set to null.
                if (selectedRoute != null) {
                    // read selectedRoute.destinationName
                    selectedRouteDestinationName = selectedRoute.getDestinationName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.calvitia.ui.base.CustomDistanceAndTimeBinder.loadTime(this.tvSegmentSubtext, distanceTimeTimeMinutes);
        }
        // This runs only on full invalidation, because the text depends on no variable. It is a
        // space, the period string resource, and a space.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeparator, new java.lang.StringBuilder().append(" ").append(tvSeparator.getResources().getString(R.string.period)).append(" ").toString());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 covers the route bit and a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToDestination, selectedRouteDestinationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): distanceTime
        flag 1 (0x2L): selectedRoute
        flag 2 (0x4L): null
    flag mapping end*/
}
