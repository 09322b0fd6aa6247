package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Views of category_small_item are found by id; no variables.
 */
public class CategorySmallItemBindingImpl extends CategorySmallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root is not listed here; it fills slot 0 and serves as clParentCategory.
        sViewsWithIds.put(R.id.ivParentCategory, 2);
        sViewsWithIds.put(R.id.tvParentCategory, 3);
    }

    public CategorySmallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CategorySmallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be one.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tag through the field clears the root's tag, since both are the same view.
        this.clParentCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit, because the layout has no variables.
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
        // No variables, so every id is rejected with false.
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
    }

    /**
     * All bits start set until invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
