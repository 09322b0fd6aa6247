/*
 * Binds the group-with-children row. The public constructor walks the inflated tree into a
 * seven-slot array, with slot 0 the container and slots 1 to 6 taken from the id table. The
 * private constructor casts each slot into the typed fields of
 * ExploreItemGroupWithChildrenBinding. The row has no variables or expressions, so a binding pass
 * only clears the dirty flag.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class ExploreItemGroupWithChildrenBindingImpl extends ExploreItemGroupWithChildrenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.explore_item_logo, 1);
        sViewsWithIds.put(R.id.explore_item_title, 2);
        sViewsWithIds.put(R.id.explore_item_building, 3);
        sViewsWithIds.put(R.id.explore_item_floor, 4);
        sViewsWithIds.put(R.id.btnNearest, 5);
        sViewsWithIds.put(R.id.cbChoose, 6);
    }

    public ExploreItemGroupWithChildrenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExploreItemGroupWithChildrenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers. For example,
        // btnNearest comes from slot 5 and cbChoose from slot 6; swapping indexes would cast a
        // view to the wrong widget type and throw.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (CheckBox) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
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

    /**
     * There is no variable to store, so both arguments are ignored and true is returned for any
     * id.
     */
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
