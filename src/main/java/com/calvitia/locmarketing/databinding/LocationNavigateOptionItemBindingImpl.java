package com.calvitia.locmarketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.locmarketing.BR;
import com.calvitia.locmarketing.R;

public class LocationNavigateOptionItemBindingImpl extends LocationNavigateOptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids are listed. Slot 0 is the root, and slots 1 to 3 are the text views
        // without ids, kept as mboundView1 to mboundView3.
        sViewsWithIds.put(R.id.btnLocationNavigationOptionItemAction, 4);
        sViewsWithIds.put(R.id.locationNavigationOptionItemNearBy, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public LocationNavigateOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, three texts 1 to 3, button 4, nearby text 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocationNavigateOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.clLocationNavigationOptionItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything and 0x1 marks a new data value. executeBindings tests 0x3,
                // so either bit refreshes the texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false.
        if (BR.data == variableId) {
            setData((com.calvitia.locmarketing.model.MultiLocationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calvitia.locmarketing.model.MultiLocationModel data) {
        this.mData = data;
        synchronized(this) {
            // Only marks and schedules; the texts update when bindings next execute, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together, so a setData arriving during binding sets a
            // fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvitia.locmarketing.model.MultiLocationModel data = mData;
        String dataSearchEntityName = null;
        String dataFloorName = null;
        String dataBuildingName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data, all three texts are set to null, which empties them.
            if (data != null) {
                dataSearchEntityName = data.getSearchEntityName();
                dataBuildingName = data.getBuildingName();
                dataFloorName = data.getFloorName();
            }
            // Slot 1 shows the search entity name, slot 2 the building and slot 3 the floor.
            this.mboundView1.setText(dataSearchEntityName);
            this.mboundView2.setText(dataBuildingName);
            this.mboundView3.setText(dataFloorName);
        }
    }
}
