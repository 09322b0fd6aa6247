/*
 * Builds the concrete binding for floor_chooser_dialog by walking an inflated view tree once into
 * a seven-slot array and casting each slot into the parent class's fields. The layout has no
 * includes, variables or observed fields, so the dirty flag only records that a first pass is due,
 * and executeBindings just clears it.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public class FloorChooserDialogBindingImpl extends FloorChooserDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags appear in this layout, so no included-layout table is needed.
        sIncludes = null;
        // Ids map to slots 1 to 6; slot 0 holds the id-less root, so for example R.id.rvFloorList
        // maps to slot 5, which the constructor passes as rvFloorList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.tv_dialog_message, 3);
        sViewsWithIds.put(R.id.tv_dialog_instruction, 4);
        sViewsWithIds.put(R.id.rvFloorList, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FloorChooserDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 is the six id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FloorChooserDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Stores this binding on the root view, then marks it dirty so that one initial pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and it simply means a full pass is due.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no expressions are bound.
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
