package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;
import com.calvitia.template_core.ui.base.CustomBindingAdapters;

/**
 * Views of buildings_item are found by id; the variables are applied to the views when they change.
 */
public class BuildingsItemBindingImpl extends BuildingsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 3 are these views, matching the 4 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.ivBuildingImage, 1);
        sViewsWithIds.put(R.id.tvBuildingName, 2);
        sViewsWithIds.put(R.id.cbFavorite, 3);
    }

    public BuildingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BuildingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (CheckBox) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // The root tag is cleared, then this binding is stored on the root so bind() on it finds
        // the same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the data variable and 0x2 the full-rebind bit; 0x3 sets both, so every view
            // is redrawn.
            mDirtyFlags = 0x3L;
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
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.data == variableId) {
            setData((BuildingListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable BuildingListItem data) {
        // The field is written before the flag, so the binding pass that the flag triggers reads
        // the new value.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.data hear of the change before the rebind runs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs when the data changed or a full rebind was asked for.
        if ((dirtyFlags & 0x3L) != 0) {
            BuildingListItem data = mData;
            // With null data nothing is written, so the views keep what they showed before; a
            // reused row keeps the previous building's name, image and check state.
            if (data != null) {
                tvBuildingName.setText(data.getBuildingName());
                CustomBindingAdapters.loadImageUrl(ivBuildingImage, data.getIconUrl());
                cbFavorite.setChecked(data.isFavorite());
            }
        }
    }

    /**
     * All bits start set until invalidateAll in the constructor narrows them to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
