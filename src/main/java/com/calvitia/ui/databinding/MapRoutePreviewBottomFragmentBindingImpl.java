/*
 * Turns the selected route into distance and time text on the route preview bottom sheet and keeps
 * the included alerts layout in step. A three-bit dirty mask records what changed:
 * setSelectedRoute sets 0x2, a whole change in the included binding sets 0x1, and invalidateAll
 * sets 0x4. executeBindings takes a snapshot of the mask and clears it. It asks the route for an
 * estimate only on bit 0x2 or 0x4, writes the comma text only on 0x4, and finishes with the
 * included binding's own pass. The lifecycle owner, invalidation and pending checks are forwarded
 * to the included binding as well.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;
import com.calvitia.ui.base.CustomDistanceAndTimeBinder;

public class MapRoutePreviewBottomFragmentBindingImpl extends MapRoutePreviewBottomFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are nine slots: 0 for the root, 1 to 3 for tagged views, 4 for the included alerts
        // layout and 5 to 8 for id views. The include entry states that the root, slot 0, hosts
        // layout_view_alerts, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_alerts"},
            new int[] {4},
            new int[] {com.calvitia.ui.R.layout.layout_view_alerts});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFromTo, 5);
        sViewsWithIds.put(R.id.btnViewSteps, 6);
        sViewsWithIds.put(R.id.btnGo, 7);
        sViewsWithIds.put(R.id.tv_navigate_error, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapRoutePreviewBottomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MapRoutePreviewBottomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included alerts binding, and
        // onFieldChange matches it by that id. Slots 1 to 3 (tvTime, comma and tvDistance) have no
        // id entry, so mapBindings finds them by their tags.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.calvitia.ui.databinding.LayoutViewAlertsBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.comma.setTag(null);
        // Registers the alerts binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.layoutViewAlerts);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDistance.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own is enough for a full pass, because both masks tested in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included layout also counts as pending here.
        if (layoutViewAlerts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selectedRoute == variableId) {
            setSelectedRoute((com.calvitia.positioning.coreObjects.Route) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        /**
         * The flag is set under the lock because executeBindings reads and clears it under the
         * same lock. The property notification and the rebind request follow outside the lock.
         */
        public void setSelectedRoute(@Nullable com.calvitia.positioning.coreObjects.Route SelectedRoute) {
            this.mSelectedRoute = SelectedRoute;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.selectedRoute);
            super.requestRebind();
        }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewAlerts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutViewAlerts((com.calvitia.ui.databinding.LayoutViewAlertsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, sets the flag and returns true to ask for a rebind.
     * Changes to single properties are left to the alerts binding itself.
     */
    private boolean onChangeLayoutViewAlerts(com.calvitia.ui.databinding.LayoutViewAlertsBinding LayoutViewAlerts, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets fresh bits
            // and gets a pass of its own instead of being lost.
            mDirtyFlags = 0;
        }
        double timeMinutes = 0;
        float distanceMeters = 0;
        com.calvitia.positioning.coreObjects.Route selectedRoute = mSelectedRoute;
        com.calvitia.positioning.coreObjects.DistanceTime routeEstimate = null;

        // For example, after setSelectedRoute alone the snapshot is 0x2. Then 0x2 & 0x6 is
        // nonzero, so the estimate is read again, while 0x2 & 0x4 is zero, so the comma is left as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {

            if (selectedRoute != null) {
                // read selectedRoute.requestEstimate()
                routeEstimate = selectedRoute.requestEstimate();
            }


            // A null route or a null estimate leaves distance and time at 0, and the binder below
            // still receives those zeros.
            if (routeEstimate != null) {
                // read selectedRoute.requestEstimate().distanceMeters
                distanceMeters = routeEstimate.getDistanceMeters();
                // read selectedRoute.requestEstimate().timeMinutes
                timeMinutes = routeEstimate.getTimeMinutes();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Appends a single space to the comma string resource. The text depends on no
            // variable, so only a full invalidation rewrites it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comma, (this.comma.getResources().getString(R.string.comma)) + (" "));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CustomDistanceAndTimeBinder.loadDistance(this.tvDistance, distanceMeters);
            CustomDistanceAndTimeBinder.loadTime(this.tvTime, timeMinutes);
        }
        // Runs last so the included layout is updated in the same pass as this one.
        executeBindingsOn(layoutViewAlerts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewAlerts
        flag 1 (0x2L): selectedRoute
        flag 2 (0x4L): null
    flag mapping end*/
}
