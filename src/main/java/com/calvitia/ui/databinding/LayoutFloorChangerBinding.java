package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * Exposes the eight id'd views of R.layout.layout_floor_changer: two changer buttons, the
 * selector's up and down buttons, its parent, list and selected label, and the Group.
 */
public abstract class LayoutFloorChangerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton floorChangerDown;

  @NonNull
  public final ImageButton floorChangerUp;

  @NonNull
  public final ImageButton floorSelectorButtonDown;

  @NonNull
  public final ImageButton floorSelectorButtonUp;

  @NonNull
  public final LinearLayout floorSelectorParent;

  @NonNull
  public final RecyclerView floorSelectorRecycler;

  @NonNull
  public final TextView floorSelectorSelected;

  @NonNull
  public final Group grpFloorSelector;

  /**
   * Parameters follow the field names alphabetically, not slot numbers. Any reorder here must be
   * matched by every subclass's super call, or views get assigned to the wrong fields.
   */
  protected LayoutFloorChangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton floorChangerDown,
      ImageButton floorChangerUp,
      ImageButton floorSelectorButtonDown,
      ImageButton floorSelectorButtonUp,
      LinearLayout floorSelectorParent,
      RecyclerView floorSelectorRecycler,
      TextView floorSelectorSelected,
      Group grpFloorSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floorChangerDown = floorChangerDown;
    this.floorChangerUp = floorChangerUp;
    this.floorSelectorButtonDown = floorSelectorButtonDown;
    this.floorSelectorButtonUp = floorSelectorButtonUp;
    this.floorSelectorParent = floorSelectorParent;
    this.floorSelectorRecycler = floorSelectorRecycler;
    this.floorSelectorSelected = floorSelectorSelected;
    this.grpFloorSelector = grpFloorSelector;
  }

  @NonNull
  public static LayoutFloorChangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloorChangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to the given parent.
    return ViewDataBinding.<LayoutFloorChangerBinding>inflateInternal(inflater, R.layout.layout_floor_changer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloorChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloorChangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied and the view is not
    // attached.
    return ViewDataBinding.<LayoutFloorChangerBinding>inflateInternal(inflater, R.layout.layout_floor_changer, null, false, component);
  }

  public static LayoutFloorChangerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloorChangerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from layout_floor_changer.
    return (LayoutFloorChangerBinding)bind(component, view, R.layout.layout_floor_changer);
  }
}
