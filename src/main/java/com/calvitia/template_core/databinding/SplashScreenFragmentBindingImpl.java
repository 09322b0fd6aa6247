/*
 * Binds the splash screen layout: it locates the views, clears their binding tags and wires the
 * exit button to a click callback. The only dirty bit, 0x1, is set by invalidateAll, which the
 * constructor calls. The first executeBindings pass therefore attaches the listener, and later
 * passes do nothing until the bindings are invalidated again. The layout declares no variables and
 * observes no fields, so setVariable and onFieldChange hold no state.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;
import com.calvitia.template_core.generated.callback.OnClickListener;

public class SplashScreenFragmentBindingImpl extends SplashScreenFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 (btnExit)
        // has no entry here because it is reached through its binding tag rather than its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_icon, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.errorContainer, 4);
        sViewsWithIds.put(R.id.tvErrorMessage, 5);
        sViewsWithIds.put(R.id.splash_progress_message, 6);
        sViewsWithIds.put(R.id.splash_loading, 7);
        sViewsWithIds.put(R.id.calvitia_copyright_message, 8);
        sViewsWithIds.put(R.id.tvVersion, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;

    public SplashScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the button and the eight id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SplashScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot assigned above. A wrong index throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        this.btnExit.setTag(null);
        // The root view is kept only so its tag can be cleared, after which setRootTag ties the
        // root to this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags rather than OR-ing them leaves only bit 0, which is the only bit
        // executeBindings tests.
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

    // exit button: terminates the process
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        System.exit(0);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x1, so the listener is set. A later
        // pass with no invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            this.btnExit.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
