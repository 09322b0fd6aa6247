/*
 * Implements the test row binding. Views are mapped into slots once, setters and observed item
 * properties set bits in mDirtyFlags under the object lock, and executeBindings takes the mask and
 * rewrites only the views whose inputs changed. Compared with the other row binding, it also
 * observes the item's download status and shows the progress bar only while that status equals 2.
 * Distance drives the info text and hides it when zero, property info supplies the name, and
 * propertyImageUrl goes to CustomBindingAdapters.loadImageUrl. invalidateAll at the end of the
 * constructor makes the first pass write every bound view.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;

public class PropertyListVerticalItemTestBindingImpl extends PropertyListVerticalItemTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fixed slots 5 to 9 are for views found by id. Slots 0 to 4 hold the root, logo, name,
        // progress bar and info views, which are located through layout tags, so the progress bar
        // sits in slot 3 here rather than slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin_top, 5);
        sViewsWithIds.put(R.id.margin_bottom, 6);
        sViewsWithIds.put(R.id.property_list_item_status, 7);
        sViewsWithIds.put(R.id.property_list_item_action, 8);
        sViewsWithIds.put(R.id.property_list_item_arrow, 9);
    }

    public PropertyListVerticalItemTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 10 slots, one for each view read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes its slot from the mapping above rather than from parameter order; the
     * leading 1 is the local field count for the single item observed under id 0.
     */
    private PropertyListVerticalItemTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags used to find the five tag-located views, including the progress bar,
        // whose visibility is bound.
        this.propertyListItemInfo.setTag(null);
        this.propertyListItemLogo.setTag(null);
        this.propertyListItemName.setTag(null);
        this.propertyListItemParent.setTag(null);
        this.propertyListItemProgressBar.setTag(null);
        // Links the root view to this binding for the library's lookups.
        setRootTag(root);
        // Forces the first pass to write every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every view mask in executeBindings; assigning it replaces any
                // pending bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a change has not yet been drawn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An unknown id, including BR.status, returns false, and a value of
        // the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.propertyImageUrl == variableId) {
            setPropertyImageUrl((java.lang.String) variable);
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
    public void setData(@Nullable com.calvitia.template_core.data.models.property.PropertyListItem Data) {
        // Moves the change listener to Data under local field 0, so its notifications reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every item mask (0x19, 0x11 and 0x15), so a new item refreshes the
            // info, the name and the progress bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setPropertyImageUrl(@Nullable java.lang.String PropertyImageUrl) {
        this.mPropertyImageUrl = PropertyImageUrl;
        synchronized(this) {
            // Bit 0x2 is read only by the logo mask 0x12, so a URL change reloads just the image.
            mDirtyFlags |= 0x2L;
        }
        // The rebind is scheduled rather than run now, so several setters in a row share one pass.
        notifyPropertyChanged(BR.propertyImageUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; true asks the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.calvitia.template_core.data.models.property.PropertyListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.calvitia.template_core.data.models.property.PropertyListItem Data, int fieldId) {
        // A change to all properties is treated like a new item.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.downloadStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.distance) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unlisted property ids are ignored and cause no redraw.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock lets changes that arrive during this pass
        // queue their own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyImageUrl = mPropertyImageUrl;
        boolean dataDownloadStatusStatusNos2 = false;
        com.calvitia.template_core.data.models.property.PropertyListItem data = mData;
        int androidxDatabindingViewDataBindingSafeUnboxDataDistance = 0;
        java.lang.String dataPropertyInfoLongName = null;
        int dataDownloadStatusStatusViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataDistance00GoneViewVISIBLE = 0;
        com.calvitia.positioning.coreObjects.PropertyInfo dataPropertyInfo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataDistanceStringFormatPropertyListItemInfoResourcesGetStringRKmAndroidxDatabindingViewDataBindingSafeUnboxDataDistance = null;
        com.calvitia.positioning.core.models.internal.DownloadStatus dataDownloadStatus = null;
        short dataDownloadStatusStatus = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataDistance0 = false;

        // 0x1d combines the item, status, distance and full refresh bits; the URL bit 0x2 alone
        // skips every item read.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {



                    // Example: a distance of 3 gives the R.string.km pattern formatted with 3 and
                    // a visible info view. A distance of 0, or a null item, gives the pattern
                    // formatted with 0 and an info view set to GONE.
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
                    androidxDatabindingViewDataBindingSafeUnboxDataDistance00GoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataDistance0) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x11L) != 0) {



                    // A null item or null property info leaves the name null.
                    if (data != null) {
                        // read data.propertyInfo
                        dataPropertyInfo = data.getPropertyInfo();
                    }


                    if (dataPropertyInfo != null) {
                        // read data.propertyInfo.longName
                        dataPropertyInfoLongName = dataPropertyInfo.getLongName();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {



                    // A null item or null download status leaves the status at 0. Example: a
                    // status of 2 makes the progress bar VISIBLE, while 0 or any other value makes
                    // it GONE.
                    if (data != null) {
                        // read data.downloadStatus
                        dataDownloadStatus = data.getDownloadStatus();
                    }


                    if (dataDownloadStatus != null) {
                        // read data.downloadStatus.status
                        dataDownloadStatusStatus = dataDownloadStatus.getStatus();
                    }


                    // read (data.downloadStatus.status) == (2)
                    dataDownloadStatusStatusNos2 = (dataDownloadStatusStatus) == (((short) 2));
                if((dirtyFlags & 0x15L) != 0) {
                    if(dataDownloadStatusStatusNos2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (data.downloadStatus.status) == (2) ? View.VISIBLE : View.GONE
                    dataDownloadStatusStatusViewGONEViewVISIBLE = ((dataDownloadStatusStatusNos2) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Text and visibility are written together from the same distance.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyListItemInfo, androidxDatabindingViewDataBindingSafeUnboxDataDistanceStringFormatPropertyListItemInfoResourcesGetStringRKmAndroidxDatabindingViewDataBindingSafeUnboxDataDistance);
            this.propertyListItemInfo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataDistance00GoneViewVISIBLE);
        }
        // Runs only for a URL change or a full refresh; the loading itself is done in
        // CustomBindingAdapters.loadImageUrl.
        if ((dirtyFlags & 0x12L) != 0) {

            com.calvitia.template_core.ui.base.CustomBindingAdapters.loadImageUrl(this.propertyListItemLogo, propertyImageUrl);
        }
        // Runs for a new item or a full refresh; a distance or status change alone keeps the
        // current name.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyListItemName, dataPropertyInfoLongName);
        }
        // Written for a new item, a download status change or a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {

            this.propertyListItemProgressBar.setVisibility(dataDownloadStatusStatusViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
