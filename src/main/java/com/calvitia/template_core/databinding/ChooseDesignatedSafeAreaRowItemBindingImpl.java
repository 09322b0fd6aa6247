/*
 * Concrete binding for the safe-area row. It finds the root ConstraintLayout and the three text
 * views by slot index. The layout binds no variables and no observables, so its rebind cycle only
 * tracks whether a refresh is pending. invalidateAll sets one dirty bit and schedules a rebind,
 * and executeBindings clears that bit without writing to any view. Every read and write of the
 * dirty flags is guarded by the binding's own monitor.
 */
package com.calvitia.template_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class ChooseDesignatedSafeAreaRowItemBindingImpl extends ChooseDesignatedSafeAreaRowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the three
        // ids take slots 1 to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.tv_subtitle1, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public ChooseDesignatedSafeAreaRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChooseDesignatedSafeAreaRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is tv_subtitle, slot 3 is tv_subtitle1 and slot 1 is tv_title, matching the
        // parameter order of the base constructor; no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Starts the first bind by replacing the all-ones initial dirty value with a single bit
        // and scheduling a rebind.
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
            // Stays true from invalidateAll until executeBindings resets the flags to zero.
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
