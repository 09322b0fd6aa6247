/*
 * Concrete binding for the version-update dialog. The public constructor collects the views from
 * the root with mapBindings, using the id table. The private constructor passes them to
 * VersionUpdateDialogFragmentBinding in that class's parameter order and keeps the root
 * ConstraintLayout in a private field. No variables are bound, so the dirty flag is only set by
 * invalidateAll and cleared by executeBindings.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class VersionUpdateDialogFragmentBindingImpl extends VersionUpdateDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 7 name the child views; index 0 is the root, which is why mapBindings is
        // given a size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin_start, 1);
        sViewsWithIds.put(R.id.margin_end, 2);
        sViewsWithIds.put(R.id.margin_top, 3);
        sViewsWithIds.put(R.id.margin_bottom, 4);
        sViewsWithIds.put(R.id.tv_version_upgrade_text, 5);
        sViewsWithIds.put(R.id.btn_accept, 6);
        sViewsWithIds.put(R.id.btn_skip, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public VersionUpdateDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VersionUpdateDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines go in as bottom, end, start, top (indices 4, 2, 1, 3) to match the
        // superclass parameters, not the index order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables whose changes need separate
                // flags.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, because there is nothing to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
