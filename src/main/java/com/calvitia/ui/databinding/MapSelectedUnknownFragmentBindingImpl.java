/*
 * Builds the concrete binding for the selected-unknown sheet by finding its root and four child
 * views and handing them to the superclass. Nothing is bound from variables, so the dirty flag
 * only marks the one pass scheduled at construction, which clears it.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public class MapSelectedUnknownFragmentBindingImpl extends MapSelectedUnknownFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the indicator, name, tag button and navigation button, and slot 0 is
        // the root, so the count passed below is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slide_indicator, 1);
        sViewsWithIds.put(R.id.selected_unknown_name, 2);
        sViewsWithIds.put(R.id.selected_unknown_tag_button, 3);
        sViewsWithIds.put(R.id.selected_unknown_go_navigation_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapSelectedUnknownFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapSelectedUnknownFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: slot 4, the navigation ImageButton,
        // goes first and slot 1, the indicator View, goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests the first pass.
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
        // With no variables, true is returned for any id and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and afterward hasPendingBindings returns false.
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
