/*
 * Binds the group row without children by mapping its tree into a six-slot array, with slot 0 the
 * container and slots 1 to 5 from the id table. It then casts those slots into the fields of
 * ExploreItemGroupWithoutChildrenBinding. There are no variables or observed fields, so rebinding
 * only moves the dirty flag between invalidated and clean.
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

public class ExploreItemGroupWithoutChildrenBindingImpl extends ExploreItemGroupWithoutChildrenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.explore_item_logo, 1);
        sViewsWithIds.put(R.id.explore_item_title, 2);
        sViewsWithIds.put(R.id.explore_item_building, 3);
        sViewsWithIds.put(R.id.explore_item_floor, 4);
        sViewsWithIds.put(R.id.btnView, 5);
    }

    public ExploreItemGroupWithoutChildrenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must stay one above the largest slot in sViewsWithIds (here 5, for
        // btnView), or mapBindings would have no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExploreItemGroupWithoutChildrenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.clExploreItemContainer.setTag(null);
        setRootTag(root);
        // Marks the single flag so the first pass runs; requestRebind then schedules
        // executeBindings instead of running it here.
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
