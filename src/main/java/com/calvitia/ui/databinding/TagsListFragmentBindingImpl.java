package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;

public class TagsListFragmentBindingImpl extends TagsListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots. The include placed in the view at slot 5 (errorView) puts its binding in slot
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(5, 
            new String[] {"empty_view_sdk_ui_layout"},
            new int[] {6},
            new int[] {R.layout.empty_view_sdk_ui_layout});
        sViewsWithIds = new SparseIntArray();
        // errorView has no id entry; it reaches slot 5 through the include set up above.
        sViewsWithIds.put(R.id.tags_list_title, 1);
        sViewsWithIds.put(R.id.tagsCreate, 2);
        sViewsWithIds.put(R.id.switchShowTags, 3);
        sViewsWithIds.put(R.id.rvTags, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TagsListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TagsListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, watched as field 0.
        super(bindingComponent, root, 1
            , (com.calvitia.ui.databinding.EmptyViewSdkUiLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Makes the included binding report its changes back here as field 0.
        setContainedBinding(this.emptyViewIncludeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // errorView carried a layout tag for mapping, so it is cleared like the root.
        this.errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is this binding's own flag and bit 0 belongs to the include. Only bit 1 is
                // set here; the include is invalidated directly instead.
                mDirtyFlags = 0x2L;
        }
        emptyViewIncludeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here.
        if (emptyViewIncludeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include follows the same lifecycle as its host.
        emptyViewIncludeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyViewIncludeLayout((com.calvitia.ui.databinding.EmptyViewSdkUiLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyViewIncludeLayout(com.calvitia.ui.databinding.EmptyViewSdkUiLayoutBinding EmptyViewIncludeLayout, int fieldId) {
        // Only a change to the whole include sets bit 0. Any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include is rebound on every pass, whatever the flags say.
        executeBindingsOn(emptyViewIncludeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyViewIncludeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
