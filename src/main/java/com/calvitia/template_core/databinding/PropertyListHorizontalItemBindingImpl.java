package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import java.lang.String;
import com.calvitia.template_core.ui.base.CustomBindingAdapters;

/**
 * Views of property_list_horizontal_item are found by id; the variables are applied to the views when they change.
 */
public class PropertyListHorizontalItemBindingImpl extends PropertyListHorizontalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemHorizontalImage, 1);
        sViewsWithIds.put(R.id.itemHorizontalName, 2);
        sViewsWithIds.put(R.id.itemHorizontalDownload, 3);
        sViewsWithIds.put(R.id.itemHorizontalProgressbar, 4);
        sViewsWithIds.put(R.id.itemHorizontalDownloadProgressBar, 5);
        sViewsWithIds.put(R.id.itemHorizontalProgressStatus, 6);
    }

    public PropertyListHorizontalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six views with ids, in the same order as the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PropertyListHorizontalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits are 0x1 data, 0x2 listener, 0x4 image url and 0x8 full refresh. 0xf sets all
            // four.
            mDirtyFlags = 0xfL;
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
        // Any other id returns false so the caller knows this layout has no such variable. A value
        // of the wrong type fails at the cast.
        if (BR.data == variableId) {
            setData((PropertyListItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnClickListener) variable);
        }
        else if (BR.propertyImageUrl == variableId) {
            setPropertyImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable PropertyListItem data) {
        this.mData = data;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested, so the next pass sees
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, then a pass is scheduled to update the views.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPropertyImageUrl(@Nullable String propertyImageUrl) {
        this.mPropertyImageUrl = propertyImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.propertyImageUrl);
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
        // 0x9 is the data bit or the full-refresh bit. After only setListener (0x2), this block is
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            PropertyListItem data = mData;
            // When data or its property info is null, the name is not set and the view keeps its
            // previous text.
            if (data != null && data.getPropertyInfo() != null) {
                itemHorizontalName.setText(data.getPropertyInfo().getLongName());
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            OnClickListener listener = mListener;
            // The listener goes on the root view, so a tap anywhere on the item reaches it. Null
            // is passed on as is.
            getRoot().setOnClickListener(listener);
        }
        // 0xc is the image url bit or the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {
            String propertyImageUrl = mPropertyImageUrl;
            CustomBindingAdapters.loadImageUrl(itemHorizontalImage, propertyImageUrl);
        }
    }

    /**
     * Every bit is set so the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
