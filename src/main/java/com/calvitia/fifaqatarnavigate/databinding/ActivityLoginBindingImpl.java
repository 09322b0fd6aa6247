/*
 * Concrete data binding for the login screen layout, which declares no bound variables. At
 * construction the view tree is scanned once to fill an 11-slot array: the root plus the ten ids
 * in the static table. The typed views are then handed to the superclass. The dirty-flag field is
 * the only state that binding passes read and write, guarded by the instance lock; since nothing
 * is bound, a pass only clears it.
 */
package com.calvitia.fifaqatarnavigate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.fifaqatarnavigate.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids take 1 to 10, and the 11 passed to mapBindings must equal the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fifa_logo, 1);
        sViewsWithIds.put(R.id.welcomeText, 2);
        sViewsWithIds.put(R.id.selectTeam, 3);
        sViewsWithIds.put(R.id.loginTypes, 4);
        sViewsWithIds.put(R.id.progressContainer, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.progressText, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.fifa_footer, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order; for example slot
        // 10, the footer image, comes first and slot 1 second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (RecyclerView) bindings[4]
            , (ProgressBar) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; requestRebind schedules executeBindings,
                // which resets it to zero.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to a single bit
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
