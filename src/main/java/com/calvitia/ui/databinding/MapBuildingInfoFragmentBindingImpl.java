package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;

/**
 * Binds the building info panel. Only the name text view follows a variable; the close button and
 * description are plain views for code to drive.
 */
public class MapBuildingInfoFragmentBindingImpl extends MapBuildingInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 3 of the bindings array and slot 0 is the root, so mapBindings is
        // asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvBuildingInfoName, 2);
        sViewsWithIds.put(R.id.tvBuildingDescription, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapBuildingInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapBuildingInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: button is slot 1, description
        // slot 3, name slot 2. A mismatched pair fails the cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * A null value is accepted. It marks flag 0x1, and the next pass then writes null to the name,
     * clearing it.
     */
    public void setBuildingInfo(@Nullable com.calvitia.positioning.coreObjects.BuildingInfo buildingInfo) {
        this.mBuildingInfo = buildingInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buildingInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.buildingInfo is taken; any other id returns false so the caller knows it was not
        // stored.
        if (BR.buildingInfo == variableId) {
            setBuildingInfo((com.calvitia.positioning.coreObjects.BuildingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a set arriving mid-pass raises its own flag
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvitia.positioning.coreObjects.BuildingInfo buildingInfo = mBuildingInfo;
        java.lang.String buildingInfoLongName = null;

        // The name is read only when flag 0x1 is set; a null buildingInfo leaves
        // buildingInfoLongName null.
        if ((dirtyFlags & 0x1L) != 0) {
                if (buildingInfo != null) {
                    buildingInfoLongName = buildingInfo.getLongName();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuildingInfoName, buildingInfoLongName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buildingInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
