/*
 * Builds the concrete binding for layout_selected_entity_fragment: a static table gives each view
 * id a slot, mapBindings fills a 21-entry array from the root, and the private constructor casts
 * each slot into the matching public field. The layout binds no variables and observes no fields,
 * so the rebinding cycle only tracks a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.calvitia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * This class implements  data binding for layout file.
 */
public class LayoutSelectedEntityFragmentBindingImpl extends LayoutSelectedEntityFragmentBinding {
  /**
   * Null because no included layouts need their own binding.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the ids take slots 1 to 20. For example,
    // R.id.btnAddToItinerary maps to 18, and bindings[18] becomes the btnAddToItinerary field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.expandControlsGroup, 1);
    sViewsWithIds.put(R.id.coverImagesContainer, 2);
    sViewsWithIds.put(R.id.ivSingleCover, 3);
    sViewsWithIds.put(R.id.rv_entity_background, 4);
    sViewsWithIds.put(R.id.dragControl, 5);
    sViewsWithIds.put(R.id.btnAlerts, 6);
    sViewsWithIds.put(R.id.iv_entity_logo, 7);
    sViewsWithIds.put(R.id.selected_entity_name, 8);
    sViewsWithIds.put(R.id.tvBuildingName, 9);
    sViewsWithIds.put(R.id.selected_entity_category, 10);
    sViewsWithIds.put(R.id.openCloseContainer, 11);
    sViewsWithIds.put(R.id.openCloseStatus, 12);
    sViewsWithIds.put(R.id.tvDistance, 13);
    sViewsWithIds.put(R.id.cb_favorite, 14);
    sViewsWithIds.put(R.id.btnCall, 15);
    sViewsWithIds.put(R.id.buttonsContainer, 16);
    sViewsWithIds.put(R.id.btnNavigate, 17);
    sViewsWithIds.put(R.id.btnAddToItinerary, 18);
    sViewsWithIds.put(R.id.btnDetails, 19);
    sViewsWithIds.put(R.id.btnPromotion, 20);
  }

  /**
   * The root view from slot 0, kept here because the parent class has no field for it.
   */
  @NonNull
  private final ConstraintLayout rootContainer;
  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Constructor.
   */
  public LayoutSelectedEntityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
    // 21 is the root slot plus the 20 mapped ids; mapBindings walks the view tree under root and
    // fills the array by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutSelectedEntityFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
    super(bindingComponent, root, 0
          , (Button) bindings[18]
          , (Button) bindings[6]
          , (ImageButton) bindings[15]
          , (Button) bindings[19]
          , (Button) bindings[17]
          , (Button) bindings[20]
          , (HorizontalScrollView) bindings[16]
          , (CheckBox) bindings[14]
          , (ConstraintLayout) bindings[2]
          , (ImageView) bindings[5]
          , (Group) bindings[1]
          , (ImageView) bindings[7]
          , (ImageView) bindings[3]
          , (LinearLayout) bindings[11]
          , (TextView) bindings[12]
          , (RecyclerView) bindings[4]
          , (TextView) bindings[10]
          , (TextView) bindings[8]
          , (TextView) bindings[9]
          , (TextView) bindings[13]
    );
    // Clears the root's tag before setRootTag stores this binding on the root view, so later
    // lookups from that view find it.
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps the flag consistent with hasPendingBindings and executeBindings, which read
    // or clear it under the same monitor.
    synchronized(this) {
      mDirtyFlags = 1;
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
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a pass only clears the flag, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are stored; the id and value are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, matching the local field count of 0, so no field change triggers a
    // rebind.
    return false;
  }
}
