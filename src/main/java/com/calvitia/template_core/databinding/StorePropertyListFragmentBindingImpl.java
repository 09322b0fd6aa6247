/*
 * Binds the store property list layout: it maps the views and the included radius filter layout,
 * then keeps the RecyclerView's adapter in step with the adapter variable. State lives in three
 * dirty bits: 0x1 for a change in the included binding, 0x2 for a new adapter and 0x4 for a full
 * invalidation. Setters and change callbacks set these bits under the object's lock, and
 * executeBindings consumes them. Binding passes, pending checks and lifecycle owner changes are
 * all passed on to radiusFilterLayout as well.
 */
package com.calvitia.template_core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.properties.adapters.PropertyListVerticalAdapter;

public class StorePropertyListFragmentBindingImpl extends StorePropertyListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. The included radius_filter_layout, whose parent is slot 1
        // (radiusFilterContainer), is bound into slot 3. Slots 4 to 7 come from ids, slot 2 is the
        // RecyclerView reached through its tag, and slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"radius_filter_layout"},
            new int[] {3},
            new int[] {R.layout.radius_filter_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin_left, 4);
        sViewsWithIds.put(R.id.margin_right, 5);
        sViewsWithIds.put(R.id.no_connection_sign, 6);
        sViewsWithIds.put(R.id.tv_store, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public StorePropertyListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StorePropertyListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the included binding is observed as local field 0,
        // the id that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (RadiusFilterLayoutBinding) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyListRecycler.setTag(null);
        this.radiusFilterContainer.setTag(null);
        // Makes this binding the container of the included one, so the child is bound as part of
        // this binding's passes.
        setContainedBinding(this.radiusFilterLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the full-invalidation bit. The included binding is invalidated too,
                // so both redraw every value.
                mDirtyFlags = 0x4L;
        }
        radiusFilterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending when either this object or the included layout has work left.
        if (radiusFilterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the adapter variable is accepted. Any other id returns false, which tells the
        // caller the variable is unknown.
        if (BR.adapter == variableId) {
            setAdapter((PropertyListVerticalAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable PropertyListVerticalAdapter Adapter) {
        // Example: setting an adapter when the flags are 0 leaves 0x2. executeBindings tests this
        // with mask 0x6 and so passes the adapter, or null, to the RecyclerView.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the adapter property are told before the rebind is scheduled, so they see
        // the new value at once.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any lifecycle-aware values in it follow the
        // same lifecycle.
        radiusFilterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadiusFilterLayout((RadiusFilterLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadiusFilterLayout(RadiusFilterLayoutBinding RadiusFilterLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false and
        // leave the flags as they are.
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
        PropertyListVerticalAdapter adapter = mAdapter;
        // 0x6 covers a new adapter or a full invalidation. A change in the filter binding alone
        // (0x1) leaves the RecyclerView untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.propertyListRecycler.setAdapter(adapter);
        }
        // Runs the included layout's pending bindings after this one's, whichever bits were set
        // here.
        executeBindingsOn(radiusFilterLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radiusFilterLayout
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
