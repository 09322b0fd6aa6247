package com.calvitia.template_mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_mall.BR;
import com.calvitia.template_mall.IOnSideMenuItemClicked;
import com.calvitia.template_mall.R;

/**
 * Views of side_menu_fragment are found by id; the variables are applied to the views when they change.
 */
public class SideMenuFragmentBindingImpl extends SideMenuFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot per view id; slot 0 is the root, so the twelve ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sideMenuParent, 1);
        sViewsWithIds.put(R.id.sideMenuBackgroundClickable, 2);
        sViewsWithIds.put(R.id.sideMenuClose, 3);
        sViewsWithIds.put(R.id.tvSideMenuHome, 4);
        sViewsWithIds.put(R.id.tvSideMenuMap, 5);
        sViewsWithIds.put(R.id.tvSideMenuNewsFeed, 6);
        sViewsWithIds.put(R.id.tvSideMenuExplore, 7);
        sViewsWithIds.put(R.id.tvSideMenuChangeBuilding, 8);
        sViewsWithIds.put(R.id.tvSideMenuSettings, 9);
        sViewsWithIds.put(R.id.tvSideMenuProfile, 10);
        sViewsWithIds.put(R.id.tvSideMenuWelcome, 11);
        sViewsWithIds.put(R.id.tvSideMenuLogout, 12);
    }

    public SideMenuFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[i] holds the view for slot i; each cast must match that view's type in the layout.
     */
    private SideMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MotionLayout) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, this binding is stored on the root so a later bind() on
        // the same view returns it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the listener bit and 0x2 is set only here; together they force the listener
            // block to run.
            mDirtyFlags = 0x3L;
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
        // Any other id returns false, so callers can tell the variable was not applied.
        if (BR.listener == variableId) {
            setListener((IOnSideMenuItemClicked) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable IOnSideMenuItemClicked listener) {
        // Stored before the dirty bit is set, so the scheduled rebind reads the new listener.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a change made while binding stays dirty for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit reattaches all nine handlers; each calls the listener captured here, so a new
        // listener takes effect only after the next rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            IOnSideMenuItemClicked listener = mListener;
            tvSideMenuHome.setOnClickListener(v -> listener.onHomeClicked());
            tvSideMenuMap.setOnClickListener(v -> listener.onMapClicked());
            tvSideMenuNewsFeed.setOnClickListener(v -> listener.onFeedClicked());
            tvSideMenuExplore.setOnClickListener(v -> listener.onExploreClicked());
            tvSideMenuChangeBuilding.setOnClickListener(v -> listener.onChangeBuildingClicked());
            tvSideMenuSettings.setOnClickListener(v -> listener.onSettingsClicked());
            tvSideMenuProfile.setOnClickListener(v -> listener.onProfileClicked());
            tvSideMenuWelcome.setOnClickListener(v -> listener.onWelcomeClicked());
            tvSideMenuLogout.setOnClickListener(v -> listener.onLogoutClicked());
        }
    }

    /**
     * Replaced by invalidateAll in the constructor; any nonzero value means bindings are pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
