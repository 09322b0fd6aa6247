/*
 * Concrete binding for map_itinerary_destination_item. It maps the icon, stop text and remove
 * button ids to slots 1 to 3 and the root ConstraintLayout to slot 0. It carries no variables or
 * observed fields, so its only state is a dirty flag that is set until the first pass and cleared
 * by executeBindings.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapItineraryDestinationItemBindingImpl extends MapItineraryDestinationItemBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so every slot is a plain view.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.calvitia.ui.R.id.mbs_itinerary_icon, 1);
    sViewsWithIds.put(com.calvitia.ui.R.id.mbs_itinerary_stop, 2);
    sViewsWithIds.put(com.calvitia.ui.R.id.mbs_itinerary_stop_remove, 3);
  }
  /**
   * All bits are set until the first pass, so a new binding reports pending work.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MapItineraryDestinationItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MapItineraryDestinationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The slots go in table order: 1 icon, 2 stop text, 3 remove button.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageButton) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once it has been mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // There are no observed fields, so nothing marks this binding dirty after construction.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind. Clearing the flag makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
