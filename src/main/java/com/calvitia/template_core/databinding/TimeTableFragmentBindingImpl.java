/*
 * Binds the time-table layout's views to typed fields without evaluating any expressions. The
 * public constructor walks the root view once through mapBindings, using the id-to-index table,
 * and the private constructor hands each indexed view to the superclass in that constructor's
 * parameter order. No variables or observable fields are bound, so the dirty-flag cycle only sets
 * and clears one bit: construction calls invalidateAll, which marks the binding dirty and requests
 * a rebind, and executeBindings later clears it.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public class TimeTableFragmentBindingImpl extends TimeTableFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root
        // container, so the indices run from 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_date, 1);
        sViewsWithIds.put(R.id.city_country_name, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.day1, 4);
        sViewsWithIds.put(R.id.time1, 5);
        sViewsWithIds.put(R.id.day2, 6);
        sViewsWithIds.put(R.id.time2, 7);
        sViewsWithIds.put(R.id.day3, 8);
        sViewsWithIds.put(R.id.time3, 9);
        sViewsWithIds.put(R.id.day4, 10);
        sViewsWithIds.put(R.id.time4, 11);
        sViewsWithIds.put(R.id.day5, 12);
        sViewsWithIds.put(R.id.time5, 13);
        sViewsWithIds.put(R.id.day6, 14);
        sViewsWithIds.put(R.id.time6, 15);
        sViewsWithIds.put(R.id.day7, 16);
        sViewsWithIds.put(R.id.time7, 17);
    }
    /**
     * Starts with all bits set (-1) so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public TimeTableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root at index 0 plus the 17 indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TimeTableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked; the views are passed in the
        // superclass's parameter order, not index order, so index 2 goes first and the root at
        // index 0 comes second to last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the container's existing tag, then setRootTag associates this binding with the
        // root view.
        this.timeTableContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value makes hasPendingBindings report true.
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
        // Nothing is stored; true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable fields, no field change ever schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is all the work and ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
