package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Views of create_account_error_dialog_fragment are found by id; no variables.
 */
public class CreateAccountErrorDialogFragmentBindingImpl extends CreateAccountErrorDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Six ids take slots 1 to 6: the button, four guidelines, then the message text. Slot 0 is
        // the root, so mapBindings gets 6 + 1 = 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOkay, 1);
        sViewsWithIds.put(R.id.margin_bottom, 2);
        sViewsWithIds.put(R.id.margin_end, 3);
        sViewsWithIds.put(R.id.margin_start, 4);
        sViewsWithIds.put(R.id.margin_top, 5);
        sViewsWithIds.put(R.id.tvErrorMessage, 6);
    }

    public CreateAccountErrorDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CreateAccountErrorDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the slots above and must match the parent constructor's parameter
        // order. The four Guideline casts are interchangeable to the compiler, so a reorder would
        // go unnoticed until the wrong margin moves.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root after its plain tag is cleared above.
        setRootTag(root);
        // Runs after field initializers, replacing the all-ones start value with 0x1 and
        // scheduling the first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observed can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; afterwards hasPendingBindings is false. No
        // view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
