package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.category.adapter.ExpandableCategoryAdapter;
import java.lang.String;

/**
 * Views of category_list_fragment are found by id, the included layouts by their root tags; the variables are applied to the views when they change.
 */
public class CategoryListFragmentBindingImpl extends CategoryListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, 1 to 3 are the views with ids, and 4 is the included
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits directly under the root (slot 0), and its binding goes into slot 4.
        sIncludes.setIncludes(0,
            new String[] {"layout_category_list"},
            new int[] {4},
            new int[] {R.layout.layout_category_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mlSearchContainer, 1);
        sViewsWithIds.put(R.id.svCategories, 2);
        sViewsWithIds.put(R.id.llCategoryFilters, 3);
    }

    public CategoryListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CategoryListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MotionLayout) bindings[1]
            , (SearchView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LayoutCategoryListBinding) bindings[4]
            );
        // Registers the included binding as a child, so it follows this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.categoryList);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the adapter, 0x2 the selected category and 0x4 the full-rebind bit.
            mDirtyFlags = 0x7L;
        }
        // The included layout is invalidated too, so a full rebind also redraws the list.
        categoryList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending when either this binding or the included one has work left.
        if (categoryList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the two variables returns false.
        if (BR.adapter == variableId) {
            setAdapter((ExpandableCategoryAdapter) variable);
        }
        else if (BR.selectedCategory == variableId) {
            setSelectedCategory((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ExpandableCategoryAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setSelectedCategory(@Nullable String selectedCategory) {
        this.mSelectedCategory = selectedCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedCategory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the adapter bit plus the full-rebind bit. A change to the selected category alone
        // (0x2) skips this, so the recycler keeps its adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            ExpandableCategoryAdapter adapter = mAdapter;
            // A null adapter is passed through unchanged and leaves the recycler with no adapter.
            categoryList.categoryListRecycler.setAdapter(adapter);
        }
        // The included layout binds after the adapter is set, in the same pass.
        executeBindingsOn(categoryList);
    }

    /**
     * All bits start set until invalidateAll narrows them to 0x7.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
