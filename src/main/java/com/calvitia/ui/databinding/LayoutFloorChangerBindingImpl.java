package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Built from an array of root views. Only roots[0] becomes the binding root, and slot 0 holds a
 * ConstraintLayout.
 */
public class LayoutFloorChangerBindingImpl extends LayoutFloorChangerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the constructor. For example,
        // floorChangerDown is mapped to slot 8 and is read back as bindings[8].
        sViewsWithIds.put(R.id.grpFloorSelector, 1);
        sViewsWithIds.put(R.id.floorChangerUp, 2);
        sViewsWithIds.put(R.id.floorSelectorParent, 3);
        sViewsWithIds.put(R.id.floor_selector_button_up, 4);
        sViewsWithIds.put(R.id.floor_selector_selected, 5);
        sViewsWithIds.put(R.id.floor_selector_recycler, 6);
        sViewsWithIds.put(R.id.floor_selector_button_down, 7);
        sViewsWithIds.put(R.id.floorChangerDown, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFloorChangerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 9 slots: the root at 0 plus the eight ids mapped to 1 through 8.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFloorChangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // An empty roots array fails here with ArrayIndexOutOfBoundsException, because roots[0] is
        // read directly.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags every root, not just roots[0], so each root leads back to this binding.
        setRootTag(roots);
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
