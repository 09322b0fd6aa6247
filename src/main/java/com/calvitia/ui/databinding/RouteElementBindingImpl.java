/*
 * Connects the six identified views of the route element layout to its parent binding's fields,
 * and tracks whether a rebind is pending. The public constructor maps the inflated tree into a
 * seven-slot array. The private constructor hands those slots to the superclass, clears the root's
 * tag and marks the binding dirty. executeBindings only resets that dirty state, because no view
 * is written here.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.ui.R;

public class RouteElementBindingImpl extends RouteElementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is kept for the root, so the six
        // ids fill slots 1 to 6.
        sViewsWithIds.put(R.id.tv_from_label, 1);
        sViewsWithIds.put(R.id.tv_from, 2);
        sViewsWithIds.put(R.id.tv_from_start_msg, 3);
        sViewsWithIds.put(R.id.iv_connecting_dots, 4);
        sViewsWithIds.put(R.id.tv_to_label, 5);
        sViewsWithIds.put(R.id.tv_to, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RouteElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RouteElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order; for example, the
        // image at slot 4 is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root after mapping, then setRootTag stores this binding on the
        // root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so setting 0x1 marks the whole binding pending. The
                // lock keeps a concurrent executeBindings from clearing the flag halfway through.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
