/*
 * Concrete binding for map_fragment. It resolves every view into a fixed slot array, wires the
 * included floor changer layout as a nested binding, and forwards clicks on
 * mapBottomSheetContainer to the listener. Shared state is the mDirtyFlags bitmask: setters and
 * change callbacks OR bits into it under synchronized(this), and executeBindings copies and clears
 * it under the same lock before applying work. The click listener is installed only on a pass that
 * sees the full-rebind bit 0x4, while the nested binding is run on every pass. The click callback
 * reads mListener at click time, so swapping listeners needs no new click listener.
 */
package com.calvitia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.ui.BR;

public class MapFragmentBindingImpl extends MapFragmentBinding implements com.calvitia.ui.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The 21 matches the slot count given to mapBindings. setIncludes says the view in slot 1
    // (mapMotionLayout) contains layout_floor_changer, whose binding lands in slot 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
            new String[] {"layout_floor_changer"},
            new int[] {3},
            new int[] {com.calvitia.ui.R.layout.layout_floor_changer});
    // Maps each view id to its slot index. Slots 0 to 2 have no entry here, and the constructor
    // clears the tags of the views in those slots after mapping.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.calvitia.ui.R.id.fullScreenOverlayContainer, 4);
    sViewsWithIds.put(com.calvitia.ui.R.id.progress_bar, 5);
    sViewsWithIds.put(com.calvitia.ui.R.id.btnSearch, 6);
    sViewsWithIds.put(com.calvitia.ui.R.id.map_tags, 7);
    sViewsWithIds.put(com.calvitia.ui.R.id.tag_subtitle, 8);
    sViewsWithIds.put(com.calvitia.ui.R.id.ib_map_options, 9);
    sViewsWithIds.put(com.calvitia.ui.R.id.assisted_positioning_btn, 10);
    sViewsWithIds.put(com.calvitia.ui.R.id.guideHorizontal1, 11);
    sViewsWithIds.put(com.calvitia.ui.R.id.ib_goto_property_list, 12);
    sViewsWithIds.put(com.calvitia.ui.R.id.btnAlertsMapNew, 13);
    sViewsWithIds.put(com.calvitia.ui.R.id.speech_chk_box, 14);
    sViewsWithIds.put(com.calvitia.ui.R.id.speech_subtitle, 15);
    sViewsWithIds.put(com.calvitia.ui.R.id.choose_mercator_pin, 16);
    sViewsWithIds.put(com.calvitia.ui.R.id.propertyInfoContainer, 17);
    sViewsWithIds.put(com.calvitia.ui.R.id.bottom_sheet_container, 18);
    sViewsWithIds.put(com.calvitia.ui.R.id.entityDetailBottomSheet, 19);
    sViewsWithIds.put(com.calvitia.ui.R.id.selectedEntityFragmentContainer, 20);
  }
  // Dirty flags: 0x1L layoutFloorChanger, 0x2L listener, 0x4L full rebind
  private long mDirtyFlags = -1L;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public MapFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root tree and fills a 21-slot array using the two static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private MapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields: layoutFloorChanger, which uses local field id 0 in
    // onFieldChange. Each cast picks a slot from the table; for example, bindings[10] is
    // assisted_positioning_btn.
    super(bindingComponent, root, 1
      , (android.widget.ImageButton) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
      , (android.widget.ImageButton) bindings[13]
      , (android.widget.ImageButton) bindings[6]
      , (android.widget.ImageView) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
      , (androidx.fragment.app.FragmentContainerView) bindings[4]
      , (androidx.constraintlayout.widget.Guideline) bindings[11]
      , (android.widget.ImageButton) bindings[12]
      , (android.widget.ImageButton) bindings[9]
      , (com.calvitia.ui.databinding.LayoutFloorChangerBinding) bindings[3]
      , (android.widget.FrameLayout) bindings[2]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageButton) bindings[7]
      , (android.widget.ProgressBar) bindings[5]
      , (androidx.fragment.app.FragmentContainerView) bindings[17]
      , (androidx.fragment.app.FragmentContainerView) bindings[20]
      , (android.widget.CheckBox) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[8]
      );
    // Registers the included binding as this binding's observed field, so its changes come back
    // through onFieldChange.
    setContainedBinding(this.layoutFloorChanger);
    this.mapBottomSheetContainer.setTag(null);
    this.mapMainLayout.setTag(null);
    this.mapMotionLayout.setTag(null);
    // Associates the root view with this binding.
    setRootTag(root);
    // listeners
    mCallback1 = new com.calvitia.ui.generated.callback.OnClickListener(this, 1);
    // Sets the full-rebind bit and requests the first pass, which installs the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, because a full rebind covers any finer bits that were
        // pending.
        mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, so its own views are rebound on the next pass.
    layoutFloorChanger.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if either this binding or the included one still has dirty state.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutFloorChanger.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.listener is accepted; any other id returns false and changes nothing. A value of the
    // wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((com.calvitia.ui.map.interfaces.IMapUserActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.calvitia.ui.map.interfaces.IMapUserActions Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // Marks the listener bit. The click path reads mListener when it runs, so no listener
        // reinstall is needed.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included layout follows the same lifecycle.
    layoutFloorChanger.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutFloorChanger((com.calvitia.ui.databinding.LayoutFloorChangerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutFloorChanger(com.calvitia.ui.databinding.LayoutFloorChangerBinding LayoutFloorChanger, int fieldId) {
    // Only a whole-object change (BR._all) of the nested binding marks bit 0x1 and asks for a
    // rebind. Any other field id returns false.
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
    // The flags are copied and cleared under the lock, so any bit set while the bindings run stays
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Done only on a full rebind, such as the one the constructor starts. Later listener changes
    // skip this step.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mapBottomSheetContainer.setOnClickListener(mCallback1);
    }
    // Runs the nested binding's pending work on every pass, whatever bits were set.
    executeBindingsOn(layoutFloorChanger);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.calvitia.ui.map.interfaces.IMapUserActions Listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // With no listener set, a click is silently ignored. sourceId is not examined because only one
    // callback exists.
    listenerJavaLangObjectNull = (Listener) != (null);
    if (listenerJavaLangObjectNull) {


        Listener.bottomSheetClick();
    }
  }
}
