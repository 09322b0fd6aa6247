/*
 * Implements the row binding by mapping inflated views into array slots, recording what changed as
 * bits in mDirtyFlags, and redrawing only the affected views. Setters and observed property
 * changes on the list item set bits under the object lock and ask for a rebind. executeBindings
 * then takes and clears the mask and writes the info text and its visibility, the name text and
 * the logo. The item's distance drives the info text and hides it when zero, the item's property
 * info supplies the name, and the image URL goes to CustomBindingAdapters.loadImageUrl. The
 * constructor ends with invalidateAll, so the first pass writes every bound view.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;

public class PropertyListVerticalItemBindingImpl extends PropertyListVerticalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id get fixed slots 4 to 9 in the array from mapBindings. Slots 0 to 3
        // hold the root, logo, name and info views, which are located through their layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin_top, 4);
        sViewsWithIds.put(R.id.margin_bottom, 5);
        sViewsWithIds.put(R.id.property_list_item_status, 6);
        sViewsWithIds.put(R.id.property_list_item_progress_bar, 7);
        sViewsWithIds.put(R.id.property_list_item_action, 8);
        sViewsWithIds.put(R.id.property_list_item_arrow, 9);
    }

    public PropertyListVerticalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 10 slots, one for each view the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from the base constructor's parameter order, so each cast takes its index
     * from the mapping above. The leading 1 is the local field count and matches the single item
     * observed under id 0 in setData.
     */
    private PropertyListVerticalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that were used to locate these four views.
        this.propertyListItemInfo.setTag(null);
        this.propertyListItemLogo.setTag(null);
        this.propertyListItemName.setTag(null);
        this.propertyListItemParent.setTag(null);
        // Links the root view to this binding so the library's bind and lookup calls can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every view mask in executeBindings, so this one bit forces
                // all updates; assigning instead of OR-ing drops any bits already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id to the typed setter. A value of the wrong type fails its
        // cast with ClassCastException, and an unknown id returns false so the caller can tell it
        // was not applied.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((com.calvitia.positioning.core.models.internal.DownloadStatus) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((com.calvitia.template_core.data.models.property.PropertyListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.calvitia.positioning.core.models.internal.DownloadStatus Status) {
        this.mStatus = Status;
    }
    @Override
    public void setData(@Nullable com.calvitia.template_core.data.models.property.PropertyListItem Data) {
        // Moves the change listener to Data under local field 0, so the item's property
        // notifications reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in both the info mask 0x19 and the name mask 0x11, so a new item redoes
            // the info text, its visibility and the name.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding; requestRebind schedules the pass instead of running
        // it now, so several setters in a row share one pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x4 is read only by the logo mask 0x14, so a new URL reloads the image and
            // leaves the texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list item registered in setData; a true result tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.calvitia.template_core.data.models.property.PropertyListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.calvitia.template_core.data.models.property.PropertyListItem Data, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.distance) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids return false and cause no redraw.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        com.calvitia.template_core.data.models.property.PropertyListItem data = mData;
        int androidxDatabindingViewDataBindingSafeUnboxDataDistance = 0;
        java.lang.String dataPropertyInfoLongName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataDistanceStringFormatPropertyListItemInfoResourcesGetStringRKmAndroidxDatabindingViewDataBindingSafeUnboxDataDistance = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataDistance0GoneViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataDistance0 = false;
        com.calvitia.positioning.coreObjects.PropertyInfo dataPropertyInfo = null;

        // Values for the info and name views are computed only when bit 0x1, 0x8 or 0x10 is set;
        // with a null item the distance stays 0 and the name stays null.
        if ((dirtyFlags & 0x19L) != 0) {



                // Example: a distance of 12 gives the R.string.km pattern formatted with 12 and a
                // visible info view. A distance of 0, or a null item, gives the pattern formatted
                // with 0 and an info view set to GONE.
                if (data != null) {
                    // read data.distance
                    androidxDatabindingViewDataBindingSafeUnboxDataDistance = data.getDistance();
                }


                // read data.distance == 0
                androidxDatabindingViewDataBindingSafeUnboxDataDistance0 = (androidxDatabindingViewDataBindingSafeUnboxDataDistance) == (0);
                // read String.format(propertyListItemInfo.getResources().getString(R.string.km), data.distance)
                androidxDatabindingViewDataBindingSafeUnboxDataDistanceStringFormatPropertyListItemInfoResourcesGetStringRKmAndroidxDatabindingViewDataBindingSafeUnboxDataDistance = java.lang.String.format(propertyListItemInfo.getResources().getString(R.string.km), androidxDatabindingViewDataBindingSafeUnboxDataDistance);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataDistance0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read data.distance == 0 ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxDataDistance0GoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataDistance0) ? (View.GONE) : (View.VISIBLE));

            // The name lookup sits inside the outer check because its mask 0x11 is a subset of
            // 0x19; a null item or null property info leaves the name null.
            if ((dirtyFlags & 0x11L) != 0) {



                    if (data != null) {
                        // read data.propertyInfo
                        dataPropertyInfo = data.getPropertyInfo();
                    }


                    if (dataPropertyInfo != null) {
                        // read data.propertyInfo.longName
                        dataPropertyInfoLongName = dataPropertyInfo.getLongName();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Text and visibility are written together because both come from the same distance.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyListItemInfo, androidxDatabindingViewDataBindingSafeUnboxDataDistanceStringFormatPropertyListItemInfoResourcesGetStringRKmAndroidxDatabindingViewDataBindingSafeUnboxDataDistance);
            this.propertyListItemInfo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDistance0GoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only for the URL bit or a full refresh; the loading itself happens in
            // CustomBindingAdapters.loadImageUrl.
            com.calvitia.template_core.ui.base.CustomBindingAdapters.loadImageUrl(this.propertyListItemLogo, imageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs for a new item or a full refresh, but not for a distance change alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyListItemName, dataPropertyInfoLongName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
