/*
 * Looks up the views of an inflated layout by id once, hands them to the base binding class, and
 * otherwise binds nothing. There are no variables or observed fields, so the dirty-flag cycle only
 * schedules a rebind whose execution clears the flag. The static id table fixes which slot of the
 * lookup array each view lands in, and the private constructor casts each slot to its view type in
 * the order the base class expects.
 */
package com.calvitia.map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.map.R;

public class MapTopNotificationExplanationDialogBindingImpl extends MapTopNotificationExplanationDialogBinding  {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the array that mapBindings fills; slot 0 is kept for the
        // root view, so the mapped slots run from 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.rl_missing_sensor_error, 2);
        sViewsWithIds.put(R.id.tv_title_missing_sensor_error, 3);
        sViewsWithIds.put(R.id.view_missing_sensor_error, 4);
        sViewsWithIds.put(R.id.tv_msg_missing_sensor_error, 5);
        sViewsWithIds.put(R.id.tv_error_missing_sensor_list, 6);
        sViewsWithIds.put(R.id.rl_missing_sensor_warning, 7);
        sViewsWithIds.put(R.id.rl_missing_sensor_warning_changing_floor_delay, 8);
        sViewsWithIds.put(R.id.tv_changing_floor_delay_header, 9);
        sViewsWithIds.put(R.id.view_changing_floor_delay_content_separator, 10);
        sViewsWithIds.put(R.id.tv_changing_floor_delay_message, 11);
        sViewsWithIds.put(R.id.tv_changing_floor_delay_missing_sensors, 12);
        sViewsWithIds.put(R.id.rl_missing_sensor_warning_positioning_delay, 13);
        sViewsWithIds.put(R.id.tv_positioning_delay_header, 14);
        sViewsWithIds.put(R.id.view_positioning_delay_content_separator, 15);
        sViewsWithIds.put(R.id.tv_positioning_delay_message, 16);
        sViewsWithIds.put(R.id.tv_positioning_delay_sensor_lists, 17);
        sViewsWithIds.put(R.id.rl_unreliable_data_error, 18);
        sViewsWithIds.put(R.id.tv_title_unreliable_data_error, 19);
        sViewsWithIds.put(R.id.view_unreliable_data_error, 20);
        sViewsWithIds.put(R.id.tv_msg_unreliable_data_error, 21);
        sViewsWithIds.put(R.id.btn_dismiss, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MapTopNotificationExplanationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot in sViewsWithIds, so the root and all 22 mapped
        // views fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MapTopNotificationExplanationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch; the other arguments
        // are the views, each cast from its slot in the base constructor's parameter order, so
        // reordering the table above means reordering these casts too.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[20]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared and the binding is then attached to the root, so the binding
        // can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings, which only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound; any nonzero value makes
                // hasPendingBindings report true.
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
        // Every call returns true and the value is not kept, since the binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; execution only resets the flags, so
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
