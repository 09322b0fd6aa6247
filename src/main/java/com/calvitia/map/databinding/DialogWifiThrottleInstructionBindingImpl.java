package com.calvitia.map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.map.R;

/**
 * Binds R.layout.dialog_wifi_throttle_instruction, which declares no binding variables: it looks up the views once.
 */
public class DialogWifiThrottleInstructionBindingImpl extends DialogWifiThrottleInstructionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id'd view's slot in the mapBindings array. Slot 0 is the root, and the
        // constructor's casts depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * All bits are set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogWifiThrottleInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogWifiThrottleInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules a rebind. executeBindings has nothing to set and
        // only clears the bit.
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
        // There are no variables, so every id is accepted, ignored and reported as set.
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
