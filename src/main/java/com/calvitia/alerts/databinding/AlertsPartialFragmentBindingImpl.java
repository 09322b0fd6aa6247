/*
 * Concrete binding for alerts_partial_fragment. mapBindings collects the root container, the title
 * and the recycler into a three-slot array. The constructor passes the two exposed views to the
 * parent and keeps the root container privately. Because there are no variables or observed
 * fields, the dirty flags only move between pending and cleared, and executeBindings performs no
 * view updates.
 */
package com.calvitia.alerts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.alerts.R;

public class AlertsPartialFragmentBindingImpl extends AlertsPartialFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so the title is slot 1, the recycler is slot 2, and
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.alerts_recycler, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AlertsPartialFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AlertsPartialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler comes from slot 2 and the title from slot 1, matching the parent's
        // parameter order rather than the slot order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root container is kept only here, because the parent class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // The flags are -1 or 1 until executeBindings clears them, so this returns true for a
            // newly built binding.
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

}
