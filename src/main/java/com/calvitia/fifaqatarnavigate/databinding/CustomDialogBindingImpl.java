package com.calvitia.fifaqatarnavigate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.fifaqatarnavigate.R;

/**
 * Binding for the custom_dialog layout; it has no variables, so executeBindings only clears the
 * dirty flag.
 */
public class CustomDialogBindingImpl extends CustomDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginTitle, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.btn_sign_in, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CustomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slots from sViewsWithIds, and the private constructor below casts
        // them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the sViewsWithIds entries: 3 is the sign-in button, 1 the
        // title, 2 the password field.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag puts this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and schedules a rebind.
     */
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
    /**
     * This initializer runs before the constructor body, whose invalidateAll then sets the flags
     * to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
