/*
 * Binds a linear-layout root holding five buttons to the fields of its parent binding type, and
 * declares no data variables. The constructor resolves each view once through an id-to-slot table
 * and hands the buttons to the superclass. It then marks the binding dirty. The single dirty flag
 * is the only mutable state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class LayoutHelpMeFindBindingImpl extends LayoutHelpMeFindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnFavorites, 1);
        sViewsWithIds.put(R.id.btnAlerts, 2);
        sViewsWithIds.put(R.id.btnRecent, 3);
        sViewsWithIds.put(R.id.btnMyTags, 4);
        sViewsWithIds.put(R.id.btn_share_app, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutHelpMeFindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHelpMeFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the buttons go in the superclass's parameter order, not slot
        // order, so slot 2 is passed first and both lists must stay in step when a view is added.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (Button) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so any nonzero value means a rebind is pending.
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
            // With no variables declared, every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so running the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
