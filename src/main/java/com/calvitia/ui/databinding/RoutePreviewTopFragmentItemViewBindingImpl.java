/*
 * Fills the segment item binding from an inflated view tree and tracks whether a rebind is
 * pending. The root is itself one of the superclass fields, so it comes straight from slot 0
 * rather than through a separate root field. executeBindings only clears the dirty flag, since
 * nothing is bound to views here.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.ui.R;

public class RoutePreviewTopFragmentItemViewBindingImpl extends RoutePreviewTopFragmentItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.segment_left_dot, 1);
        sViewsWithIds.put(R.id.segment_space_left, 2);
        sViewsWithIds.put(R.id.segment_dot, 3);
        sViewsWithIds.put(R.id.segment_space_right, 4);
        sViewsWithIds.put(R.id.segment_bottom, 5);
        sViewsWithIds.put(R.id.segment_info, 6);
    }

    public RoutePreviewTopFragmentItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RoutePreviewTopFragmentItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed in as segmentParent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[4]
            );
        // Clears the root's mapping tag before setRootTag puts this binding there.
        this.segmentParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 marks everything dirty.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
