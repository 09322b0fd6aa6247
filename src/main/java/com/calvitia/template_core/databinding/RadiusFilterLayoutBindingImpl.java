package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Views of radius_filter_layout are found by id; no variables.
 */
public class RadiusFilterLayoutBindingImpl extends RadiusFilterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and the order must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.property_list_radius_btn, 1);
        sViewsWithIds.put(R.id.property_list_radius_group, 2);
        sViewsWithIds.put(R.id.property_list_separator, 3);
        sViewsWithIds.put(R.id.seekbar_radius, 4);
        sViewsWithIds.put(R.id.tv_my_location, 5);
        sViewsWithIds.put(R.id.tv_radius_value, 6);
        sViewsWithIds.put(R.id.tv_title_my_location, 7);
    }

    public RadiusFilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RadiusFilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // With several roots, the first one becomes this binding's root.
        this(bindingComponent, root[0], mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RadiusFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[3]
            , (SeekBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds it and does not
        // make a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because the layout has no variables. Any nonzero value means a
            // rebind is pending.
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
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There is nothing to bind, so a pass only clears the pending state under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
