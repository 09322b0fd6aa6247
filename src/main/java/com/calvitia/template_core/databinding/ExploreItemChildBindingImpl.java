/*
 * Finds the views of an explore child row and holds them for the parent binding; the row has no
 * variables or expressions. The public constructor maps the view tree into a four-slot array, the
 * private one casts the slots into typed fields, and the dirty flag only records whether a pass
 * has run since the last invalidation.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class ExploreItemChildBindingImpl extends ExploreItemChildBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the container, so
     * btnAction lands in slot 3 and becomes the first view argument to super.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.explore_item_logo, 1);
        sViewsWithIds.put(R.id.explore_item_title, 2);
        sViewsWithIds.put(R.id.btnAction, 3);
    }

    public ExploreItemChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExploreItemChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the layout tag that marked the container during mapping; setRootTag then stores
        // this binding on the root view so it can be looked up from that view.
        this.clExploreItemContainer.setTag(null);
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
