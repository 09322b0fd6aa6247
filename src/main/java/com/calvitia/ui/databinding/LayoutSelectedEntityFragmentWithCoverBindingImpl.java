/*
 * Builds the concrete binding for layout_selected_entity_fragment_with_cover: a static table gives
 * each view id a slot, mapBindings fills a 21-entry array from the root, and the private
 * constructor casts each slot into the matching public field, with the root going to
 * layoutSelectedEntityFragmentWithCover. With no variables or observed fields, rebinding only
 * tracks a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reports.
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
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

public class LayoutSelectedEntityFragmentWithCoverBindingImpl extends LayoutSelectedEntityFragmentWithCoverBinding {
  /**
   * Null because no included layouts need their own binding.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root. The slots differ from LayoutSelectedEntityFragmentBindingImpl's
    // table: here R.id.dragControl maps to 2, there to 5, so the two tables cannot be swapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coverImagesAndAlertBtnContainer, 1);
    sViewsWithIds.put(R.id.dragControl, 2);
    sViewsWithIds.put(R.id.coverImagesSubContainer, 3);
    sViewsWithIds.put(R.id.ivSingleCover, 4);
    sViewsWithIds.put(R.id.rv_entity_background, 5);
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
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public LayoutSelectedEntityFragmentWithCoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
    // 21 is the root slot plus the 20 mapped ids; mapBindings walks the view tree under root and
    // fills the array by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutSelectedEntityFragmentWithCoverBindingImpl(
          DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, goes to layoutSelectedEntityFragmentWithCover, so this class needs no
    // separate root field.
    super(bindingComponent, root, 0
          , (Button) bindings[18]
          , (Button) bindings[6]
          , (ImageButton) bindings[15]
          , (Button) bindings[19]
          , (Button) bindings[17]
          , (Button) bindings[20]
          , (HorizontalScrollView) bindings[16]
          , (CheckBox) bindings[14]
          , (ConstraintLayout) bindings[1]
          , (ConstraintLayout) bindings[3]
          , (ImageView) bindings[2]
          , (ImageView) bindings[7]
          , (ImageView) bindings[4]
          , (ConstraintLayout) bindings[0]
          , (LinearLayout) bindings[11]
          , (TextView) bindings[12]
          , (RecyclerView) bindings[5]
          , (TextView) bindings[10]
          , (TextView) bindings[8]
          , (TextView) bindings[9]
          , (TextView) bindings[13]
    );
    // Clears the root's tag before setRootTag stores this binding on the root view, so later
    // lookups from that view find it.
    this.layoutSelectedEntityFragmentWithCover.setTag(null);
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
      // There are no expressions to evaluate, so a pass only clears the flag.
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
    // Nothing is observed, matching the local field count of 0.
    return false;
  }
}
