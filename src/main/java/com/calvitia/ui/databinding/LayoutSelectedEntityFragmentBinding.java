/*
 * Holds direct, final references to the twenty views of the layout_selected_entity_fragment
 * layout, so callers reach them without findViewById. Callers usually get an instance from the
 * static inflate and bind factories: the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads, which give this
 * layout's resource id to ViewDataBinding. LayoutSelectedEntityFragmentBindingImpl maps the views
 * of a root and hands them to the protected constructor, which stores each one once.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * This class holds all bindings from layout file.
 */
public abstract class LayoutSelectedEntityFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button btnAddToItinerary;

  @NonNull
  public final Button btnAlerts;

  /**
   * Unlike the other action views, which are plain Button instances, this one is an ImageButton,
   * so code that handles the buttons together must allow for the different type.
   */
  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnNavigate;

  @NonNull
  public final Button btnPromotion;

  @NonNull
  public final HorizontalScrollView buttonsContainer;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final ConstraintLayout coverImagesContainer;

  @NonNull
  public final ImageView dragControl;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references, so
   * it shows or hides a set of views at once rather than containing them.
   */
  @NonNull
  public final Group expandControlsGroup;

  @NonNull
  public final ImageView ivEntityLogo;

  @NonNull
  public final ImageView ivSingleCover;

  @NonNull
  public final LinearLayout openCloseContainer;

  @NonNull
  public final TextView openCloseStatus;

  /**
   * Shows nothing until a caller gives it a layout manager and an adapter, since nothing here sets
   * either.
   */
  @NonNull
  public final RecyclerView rvEntityBackground;

  @NonNull
  public final TextView selectedEntityCategory;

  @NonNull
  public final TextView selectedEntityName;

  @NonNull
  public final TextView tvBuildingName;

  @NonNull
  public final TextView tvDistance;

  /**
   * Constructor.
   */
  protected LayoutSelectedEntityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                Button btnAddToItinerary, Button btnAlerts, ImageButton btnCall, Button btnDetails,
                                                Button btnNavigate, Button btnPromotion, HorizontalScrollView buttonsContainer,
                                                CheckBox cbFavorite, ConstraintLayout coverImagesContainer, ImageView dragControl,
                                                Group expandControlsGroup, ImageView ivEntityLogo, ImageView ivSingleCover,
                                                LinearLayout openCloseContainer, TextView openCloseStatus, RecyclerView rvEntityBackground,
                                                TextView selectedEntityCategory, TextView selectedEntityName, TextView tvBuildingName,
                                                TextView tvDistance) {
    // _localFieldCount is the number of observable fields the binding watches;
    // LayoutSelectedEntityFragmentBindingImpl passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order must match the order in which the Impl passes its cast array slots, or views
    // land in the wrong fields; swapping two Button arguments would still compile.
    this.btnAddToItinerary = btnAddToItinerary;
    this.btnAlerts = btnAlerts;
    this.btnCall = btnCall;
    this.btnDetails = btnDetails;
    this.btnNavigate = btnNavigate;
    this.btnPromotion = btnPromotion;
    this.buttonsContainer = buttonsContainer;
    this.cbFavorite = cbFavorite;
    this.coverImagesContainer = coverImagesContainer;
    this.dragControl = dragControl;
    this.expandControlsGroup = expandControlsGroup;
    this.ivEntityLogo = ivEntityLogo;
    this.ivSingleCover = ivSingleCover;
    this.openCloseContainer = openCloseContainer;
    this.openCloseStatus = openCloseStatus;
    this.rvEntityBackground = rvEntityBackground;
    this.selectedEntityCategory = selectedEntityCategory;
    this.selectedEntityName = selectedEntityName;
    this.tvBuildingName = tvBuildingName;
    this.tvDistance = tvDistance;
  }

  @NonNull
  public static LayoutSelectedEntityFragmentBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; with attachToParent false, parent only supplies layout
    // parameters for the root and the view is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedEntityFragmentBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.layout_selected_entity_fragment and returns the binding typed to this
    // class, passing component through.
    return ViewDataBinding.<LayoutSelectedEntityFragmentBinding>inflateInternal(inflater, R.layout.layout_selected_entity_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutSelectedEntityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedEntityFragmentBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // With a null parent and attachToParent false, the root stays detached and the layout
    // parameters on its root element are not applied until it is added somewhere.
    return ViewDataBinding.<LayoutSelectedEntityFragmentBinding>inflateInternal(inflater, R.layout.layout_selected_entity_fragment, null, false, component);
  }

  public static LayoutSelectedEntityFragmentBinding bind(@NonNull View view) {
    // Wraps a root view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectedEntityFragmentBinding bind(@NonNull View view,
          @Nullable Object component) {
    // Asks ViewDataBinding to bind the view against this layout's id, then casts the result to
    // this type.
    return (LayoutSelectedEntityFragmentBinding)bind(component, view, R.layout.layout_selected_entity_fragment);
  }
}
