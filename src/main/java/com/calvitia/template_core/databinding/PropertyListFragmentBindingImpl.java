package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Views of property_list_fragment are found by id, the included layouts by their root tags; no variables.
 */
public class PropertyListFragmentBindingImpl extends PropertyListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, the same size that is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 0, the root. Its binding, found by the
        // "radius_filter_layout" tag, goes into slot 6.
        sIncludes.setIncludes(0,
            new String[] {"radius_filter_layout"},
            new int[] {6},
            new int[] {R.layout.radius_filter_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids use slots 1 to 5 because slot 6 belongs to the include.
        sViewsWithIds.put(R.id.margin_left, 1);
        sViewsWithIds.put(R.id.margin_right, 2);
        sViewsWithIds.put(R.id.noConnectionSign, 3);
        sViewsWithIds.put(R.id.propertyListRecycler, 4);
        sViewsWithIds.put(R.id.radiusFilterContainer, 5);
    }

    public PropertyListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PropertyListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (RadiusFilterLayoutBinding) bindings[6]
            );
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.radiusFilterLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so both refresh in the same pass.
        radiusFilterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (radiusFilterLayout.hasPendingBindings()) {
            return true;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so this only runs the include's pending
        // bindings.
        executeBindingsOn(radiusFilterLayout);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
