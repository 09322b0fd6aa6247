/*
 * Concrete binding for a store row. It finds the container and four child views by slot index and
 * binds no variables. Its refresh cycle is limited to one dirty bit: invalidateAll sets the bit
 * and schedules a rebind, and executeBindings clears it without writing to any view. The dirty
 * flags are read and written only under the binding's monitor.
 */
package com.calvitia.template_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class ChooseStoreItemBindingImpl extends ChooseStoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root container, so the four child ids take slots 1 to 4 and mapBindings is
        // asked for 5 slots.
        sViewsWithIds.put(R.id.choose_item_image_background, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.choose_item_like, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    public ChooseStoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChooseStoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the like icon and slot 2 the image view, which reverses their order relative
        // to the id map to match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the container's tag once it has been mapped, before the root is tagged with this
        // binding.
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit; hasPendingBindings stays
                // true until executeBindings resets it to zero.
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
