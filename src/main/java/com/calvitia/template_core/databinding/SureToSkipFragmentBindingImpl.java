/*
 * Binds the sure-to-skip layout by locating the root and its nine id-bearing views, with no
 * expressions to evaluate. The dirty flag only serves the pending-bindings check: invalidateAll
 * sets it to 0x1, and executeBindings clears it without touching any view.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class SureToSkipFragmentBindingImpl extends SureToSkipFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 come from view ids and slot 0 is the root, which is why mapBindings asks
        // for ten.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin_start, 1);
        sViewsWithIds.put(R.id.margin_end, 2);
        sViewsWithIds.put(R.id.margin_top, 3);
        sViewsWithIds.put(R.id.margin_bottom, 4);
        sViewsWithIds.put(R.id.sure_skip_logo, 5);
        sViewsWithIds.put(R.id.sure_skip_image, 6);
        sViewsWithIds.put(R.id.sure_skip_h3, 7);
        sViewsWithIds.put(R.id.sure_skip_skip, 8);
        sViewsWithIds.put(R.id.sure_skip_login, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SureToSkipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SureToSkipFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the slots above. For example, marginBottom comes from slot 4, which
        // matches R.id.margin_bottom.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (Button) bindings[9]
            , (ImageView) bindings[5]
            , (Button) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding
        // object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, so hasPendingBindings reports work until the next
                // executeBindings pass.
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
        // Nothing is bound, so a pass only resets the flags, which makes hasPendingBindings false
        // again.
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
