package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Views of settings_fragment are found by id; no variables.
 */
public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root. Their order must match the
        // fifteen casts in the private constructor, or a view lands in the wrong field or the cast
        // fails.
        sViewsWithIds.put(R.id.rgDistanceUnits, 1);
        sViewsWithIds.put(R.id.rb_meter, 2);
        sViewsWithIds.put(R.id.rb_feet, 3);
        sViewsWithIds.put(R.id.rgTimeFormat, 4);
        sViewsWithIds.put(R.id.rb_12h, 5);
        sViewsWithIds.put(R.id.rb_24h, 6);
        sViewsWithIds.put(R.id.routeOptionsAccessibility, 7);
        sViewsWithIds.put(R.id.routeOptionsElevators, 8);
        sViewsWithIds.put(R.id.routeOptionsEscalators, 9);
        sViewsWithIds.put(R.id.routeOptionsStairs, 10);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 11);
        sViewsWithIds.put(R.id.tvTermOfUserPolicy, 12);
        sViewsWithIds.put(R.id.tvAttributions, 13);
        sViewsWithIds.put(R.id.tvSendFeedback, 14);
        sViewsWithIds.put(R.id.tvDeleteMyData, 15);
    }

    public SettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root plus the fifteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so binding the same view again returns it instead of
        // making a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because the layout has no variables. Any nonzero value means a
            // rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, as the layout includes no other layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Nothing is bound, so a pass only clears the pending state under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
