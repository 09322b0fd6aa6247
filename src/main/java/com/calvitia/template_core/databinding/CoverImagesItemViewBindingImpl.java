/*
 * Concrete binding for a cover-image item. It maps the root ConstraintLayout and one image view by
 * slot index and binds no variables. invalidateAll sets one dirty bit and schedules a rebind, and
 * executeBindings only clears that bit. The flags are guarded by the binding's monitor.
 */
package com.calvitia.template_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class CoverImagesItemViewBindingImpl extends CoverImagesItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so the image view takes slot 1 and mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.imageView, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public CoverImagesItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CoverImagesItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so nothing here reacts to data changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The root is kept privately in slot 0, and its tag is cleared once it has been mapped.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones initial value with one bit; hasPendingBindings reports true until
        // executeBindings sets it back to zero.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
