/*
 * Concrete binding for alerts_item_view. A static table gives index slots to the icon, title and
 * subtitle ids, and the constructor has mapBindings fill an array holding the root plus those
 * views, which it passes on to the parent's fields. A dirty-flag word tracks whether a rebind is
 * pending. The layout binds no variables or observed fields, so executeBindings only clears the
 * flags.
 */
package com.calvitia.alerts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.alerts.R;

public class AlertsItemViewBindingImpl extends AlertsItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the ids take slots 1 to 3 and mapBindings is asked for 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_alert_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
    }
    private long mDirtyFlags = -1L;

    public AlertsItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertsItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot numbers: slot 3
        // (tv_subtitle) fills tvSubtitle and slot 2 (tv_title) fills tvTitle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root container's tag is cleared first, and then the binding is recorded on the root
        // so it can be found from the view later.
        this.clExploreItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending, so this single bit is enough to trigger
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1 and are 1 after invalidateAll, so a new binding reports
            // pending work until executeBindings resets them to 0.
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

}
