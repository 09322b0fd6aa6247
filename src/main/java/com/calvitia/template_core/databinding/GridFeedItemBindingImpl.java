/*
 * Finds the views of grid_feed_item once and tracks whether a rebind is pending. The constructor
 * maps the view tree into a four-slot array: slot 0 is the root and slots 1 to 3 are the IDs
 * registered in the static block. It then calls invalidateAll to request the first rebind. No
 * variables or observed fields exist here, so executeBindings only clears the dirty flag.
 */
package com.calvitia.template_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class GridFeedItemBindingImpl extends GridFeedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_feed_image_one, 1);
        sViewsWithIds.put(R.id.home_feed_title_one, 2);
        sViewsWithIds.put(R.id.home_feed_subtitle_one, 3);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public GridFeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GridFeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The abstract constructor takes views in name order, so subtitle comes from slot 3 and
        // title from slot 2, matching the static block. A local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root container was found through its tag rather than an ID, so the tag is cleared
        // here. setRootTag then links this binding to the root view.
        this.clFeedContainer.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // Reports every id as set without storing anything.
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
}
