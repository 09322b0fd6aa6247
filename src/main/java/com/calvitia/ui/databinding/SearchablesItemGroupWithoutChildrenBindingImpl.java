/*
 * Binds the views of a list item with a logo, a title, a building label, a floor label and a
 * button. The binding holds no variables, so a rebind only clears its dirty flag and never writes
 * to a view. The static id table tells mapBindings which slot each view fills. The private
 * constructor then casts those slots into the parent's typed fields.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public class SearchablesItemGroupWithoutChildrenBindingImpl extends SearchablesItemGroupWithoutChildrenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is the root container, so numbering
        // starts at 1 and mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explore_item_logo, 1);
        sViewsWithIds.put(R.id.explore_item_title, 2);
        sViewsWithIds.put(R.id.explore_item_building, 3);
        sViewsWithIds.put(R.id.explore_item_floor, 4);
        sViewsWithIds.put(R.id.btnView, 5);
    }

    public SearchablesItemGroupWithoutChildrenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchablesItemGroupWithoutChildrenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable object is tracked and onFieldChange has
        // nothing to report. The casts follow the parent constructor's parameter order, not the
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.clExploreItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings report true until
                // executeBindings clears it.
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
