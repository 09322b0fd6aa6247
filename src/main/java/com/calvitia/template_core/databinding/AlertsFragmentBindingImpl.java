package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Views of alerts_fragment are found by id; no variables.
 */
public class AlertsFragmentBindingImpl extends AlertsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven
        // ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPropertyName, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvEmergencyAlerts, 3);
        sViewsWithIds.put(R.id.emergencyAlertsRecycler, 4);
        sViewsWithIds.put(R.id.tvScheduledAlerts, 5);
        sViewsWithIds.put(R.id.alertsRecycler, 6);
        sViewsWithIds.put(R.id.alertsNoItems, 7);
    }

    public AlertsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven views with ids. Adding a view with an id means raising
        // this count and adding a put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AlertsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's index must equal the slot that id was given above; a mismatch throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, because the layout has no variables to track.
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
        // No variables exist in this layout, so every variableId is refused with false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. There are no expressions, so no view
            // is changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones once the super constructor returns, then narrowed to 1 by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
