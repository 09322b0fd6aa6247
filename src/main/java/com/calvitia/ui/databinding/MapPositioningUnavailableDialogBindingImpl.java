/*
 * Builds the positioning-unavailable dialog binding from an inflated tree whose root is a
 * RelativeLayout. mapBindings fills five slots from the id table, and the constructor reorders
 * them into the superclass fields. A one-bit dirty flag tracks whether the initial binding pass
 * has run; nothing is bound to data.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public class MapPositioningUnavailableDialogBindingImpl extends MapPositioningUnavailableDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 4 and slot 0 is the root, giving the size 5 used in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_notifying_header, 1);
        sViewsWithIds.put(R.id.tv_notifying_message, 2);
        sViewsWithIds.put(R.id.tv_missing_sensor_lists, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MapPositioningUnavailableDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapPositioningUnavailableDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass field order, e.g. slot 4 (R.id.btn_close) becomes
        // btnClose, the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initializer with the single flag 0x1, so
                // hasPendingBindings reports true until the next pass.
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
            // Nothing to apply; clearing makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
