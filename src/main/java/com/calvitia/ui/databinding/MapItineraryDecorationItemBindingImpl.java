/*
 * Concrete binding for map_itinerary_decoration_item. It maps the three decorator image ids to
 * slots 1 to 3 and the root ConstraintLayout to slot 0, and it has no variables or observed
 * fields. Its dirty flag only records whether the first pass is still pending, and executeBindings
 * just clears it.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapItineraryDecorationItemBindingImpl extends MapItineraryDecorationItemBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so every slot is a plain view.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.calvitia.ui.R.id.mbs_itinerary_decorator_top, 1);
    sViewsWithIds.put(com.calvitia.ui.R.id.mbs_itinerary_decorator_middle, 2);
    sViewsWithIds.put(com.calvitia.ui.R.id.mbs_itinerary_decorator_bottom, 3);
  }
  /**
   * All bits are set until the first pass, so hasPendingBindings reports true right after
   * construction.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MapItineraryDecorationItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MapItineraryDecorationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The slots are passed in reverse, so bindings[3] (bottom) fills the
    // first view parameter.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[1]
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
    // There are no observed fields, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply. Clearing the flag ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
