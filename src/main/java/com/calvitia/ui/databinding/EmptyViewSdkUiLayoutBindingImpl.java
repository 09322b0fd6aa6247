/*
 * Concrete binding for empty_view_sdk_ui_layout, whose views are handled as several root views
 * passed in an array rather than under one parent. With no id table, mapBindings fills three
 * slots, which the constructor casts into the icon and two messages. No variables or fields are
 * bound, so a binding pass only clears the dirty flag.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyViewSdkUiLayoutBindingImpl extends EmptyViewSdkUiLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EmptyViewSdkUiLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots, one for each view. The id table is null, so the slots come from the views'
        // binding tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private EmptyViewSdkUiLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root stands in as the root the base class keeps.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The binding tags on all three views are cleared after mapping. setRootTag then marks
        // every root with this binding.
        this.ivIcon.setTag(null);
        this.tvMessage1.setTag(null);
        this.tvMessage2.setTag(null);
        setRootTag(roots);
        // Sets the dirty bit and requests the first binding pass.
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
        // Accepts any variable id without storing it and reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
