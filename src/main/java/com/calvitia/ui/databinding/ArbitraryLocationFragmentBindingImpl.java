/*
 * Concrete binding for arbitrary_location_fragment, which has no variables or expressions, so it
 * only finds views and tracks one dirty flag. mapBindings walks the view tree and fills an array
 * indexed by the slots in sViewsWithIds, and the constructor casts each slot into the matching
 * field. executeBindings has nothing to apply beyond clearing the flag.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public class ArbitraryLocationFragmentBindingImpl extends ArbitraryLocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index the private constructor casts. For example,
        // R.id.btnNavigate maps to 5, so bindings[5] becomes the Button btnNavigate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.buttonsContainer, 4);
        sViewsWithIds.put(R.id.btnNavigate, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ArbitraryLocationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at 0 and the five views with ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArbitraryLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot order, so bindings[5]
        // comes first.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (HorizontalScrollView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout processing left on the root. setRootTag then records this
        // binding on the root so that bind can find it again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field is tracked.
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
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the whole pass. It ends the pending state that starts
            // from the all-ones initial value and from invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
