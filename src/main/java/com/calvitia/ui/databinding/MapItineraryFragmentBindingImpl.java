/*
 * Binds an inflated itinerary layout to its view fields and keeps one variable, an
 * ItineraryAdapter, in step with the RecyclerView held as itineraryDestinations. Setting the
 * adapter marks bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears the flags under the object lock and pushes the adapter into the list. invalidateAll uses
 * bit 0x2 to force the same push without a new value.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.BR;
import com.calvitia.ui.R;

public class MapItineraryFragmentBindingImpl extends MapItineraryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 (the
        // root) and slot 1 (the list) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slide_indicator, 2);
        sViewsWithIds.put(R.id.guide_center_left, 3);
        sViewsWithIds.put(R.id.guide_center_right, 4);
        sViewsWithIds.put(R.id.itinerary_destinations_decoration, 5);
        sViewsWithIds.put(R.id.itinerary_swap_button, 6);
        sViewsWithIds.put(R.id.itinerary_add_destination_button, 7);
        sViewsWithIds.put(R.id.itinerary_route_options_button, 8);
        sViewsWithIds.put(R.id.itinerary_separator, 9);
        sViewsWithIds.put(R.id.itinerary_directions_button, 10);
        sViewsWithIds.put(R.id.margin_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapItineraryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of that array, slots 0 through 11, which the private constructor casts
        // and hands to the superclass in field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MapItineraryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.view.View) bindings[2]
            );
        // Only the list and the root get their tags cleared; these are the two slots without an id
        // entry in sViewsWithIds.
        this.itineraryDestinations.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran right after the super call and set every flag bit;
        // invalidateAll replaces that with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setAdapter and executeBindings use, so it sees bits set
        // on another thread; it stays true from construction until the first executeBindings.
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
        // Any id other than BR.adapter is refused with false and changes nothing.
        if (BR.adapter == variableId) {
            setAdapter((com.calvitia.ui.map.adapters.ItineraryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.calvitia.ui.map.adapters.ItineraryAdapter Adapter) {
        // The field is written before the lock is taken; executeBindings reads it once into a
        // local, so one pass always uses a single adapter value.
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps any bit already pending, e.g. 0x2 from construction becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setAdapter arriving while views are updated sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calvitia.ui.map.adapters.ItineraryAdapter adapter = mAdapter;
        // Mask 0x3 covers both a new adapter (0x1) and a full invalidation (0x2); with flags 0
        // nothing is touched, so a repeated pass without changes leaves the list alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itineraryDestinations.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
