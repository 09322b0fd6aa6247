/*
 * Concrete binding for choose_entity_in_a_building_dialog_fragment that has no variables or
 * expressions. sViewsWithIds gives each view id a slot from 1 to 9, mapBindings fills a ten-slot
 * array from the view tree, and the constructor casts each slot into the parent's fields. Binding
 * passes only clear the single dirty flag.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

public class ChooseEntityInABuildingDialogFragmentBindingImpl extends ChooseEntityInABuildingDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // A slot number here must match the cast in the private constructor. For example,
        // margin_top maps to 1, so bindings[1] becomes the Guideline marginTop.
        sViewsWithIds.put(R.id.margin_top, 1);
        sViewsWithIds.put(R.id.margin_start, 2);
        sViewsWithIds.put(R.id.margin_end, 3);
        sViewsWithIds.put(R.id.margin_bottom, 4);
        sViewsWithIds.put(R.id.iv_explore_location_option_logo, 5);
        sViewsWithIds.put(R.id.tv_explore_location_property_name, 6);
        sViewsWithIds.put(R.id.tv_explore_location_option_msg, 7);
        sViewsWithIds.put(R.id.tv_explore_location_option_num_locations, 8);
        sViewsWithIds.put(R.id.rv_explore_location_option_list, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ChooseEntityInABuildingDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0 and the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChooseEntityInABuildingDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so the slots appear out of
        // sequence, for example 5, then 4, 3, 2, 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This queues the first rebind by setting the dirty bit.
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
        // No variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
