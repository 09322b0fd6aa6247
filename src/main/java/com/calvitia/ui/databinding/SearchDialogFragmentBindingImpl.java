/*
 * Builds the search dialog binding and keeps its included search fragment binding in step with it.
 * The constructor maps four slots, registers the included binding as a child and marks itself
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass their
 * work on to the child. Changes reported by the child set flag 0 through onFieldChange.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;

public class SearchDialogFragmentBindingImpl extends SearchDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the NestedScrollView root, 1 the LinearLayout holding the include, 2
        // the included binding and 3 the SearchView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 1, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"search_fragment_ui"},
            new int[] {2},
            new int[] {R.layout.search_fragment_ui});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 3);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SearchDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included binding is watched as local field 0.
        super(bindingComponent, root, 1
            , (com.calvitia.ui.databinding.SearchFragmentUiBinding) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            );
        // Registers the included binding as a child of this one before the root is tagged and
        // invalidated.
        setContainedBinding(this.layoutSearchFragment);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means a full rebind of the dialog also rebinds the search
        // fragment views.
        layoutSearchFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending while the child still has pending bindings, even when its
        // own flags are clear.
        if (layoutSearchFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the child so it observes with the same lifecycle.
        layoutSearchFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is not watched and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearchFragment((com.calvitia.ui.databinding.SearchFragmentUiBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearchFragment(com.calvitia.ui.databinding.SearchFragmentUiBinding LayoutSearchFragment, int fieldId) {
        // Only a change to the whole child (BR._all) sets flag 0 and reports a change; single
        // property ids return false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's own flags.
        executeBindingsOn(layoutSearchFragment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSearchFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
