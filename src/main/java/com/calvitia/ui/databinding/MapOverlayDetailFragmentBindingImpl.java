/*
 * Builds the overlay detail binding from an inflated view tree: mapBindings collects ten views
 * into an array by the id slots below. The private constructor hands nine of them to the
 * superclass and keeps the root ConstraintLayout. No variables are set and no fields are observed,
 * so the dirty flag only records whether an initial binding pass is still due.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public class MapOverlayDetailFragmentBindingImpl extends MapOverlayDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 9 and slot 0 is the root, so the array needs the 10 entries
        // requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tv_subtitle1, 3);
        sViewsWithIds.put(R.id.subTitle2Container, 4);
        sViewsWithIds.put(R.id.tvSubTitle2a, 5);
        sViewsWithIds.put(R.id.tvSubTitle2b, 6);
        sViewsWithIds.put(R.id.buttonsContainer, 7);
        sViewsWithIds.put(R.id.btnNavigate, 8);
        sViewsWithIds.put(R.id.btnAddToItinerary, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapOverlayDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MapOverlayDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the superclass's field order, e.g. slot 9
        // (R.id.btnAddToItinerary) becomes the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag 0x1 and requests a rebind; hasPendingBindings stays true until
        // executeBindings runs.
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
        // There are no values to push; clearing the flags is all the pass does.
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
