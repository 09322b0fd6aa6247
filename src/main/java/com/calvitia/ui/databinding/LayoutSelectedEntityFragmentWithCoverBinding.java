/*
 * Holds direct, final references to the twenty-one views of the
 * layout_selected_entity_fragment_with_cover layout, including its root, so callers reach them
 * without findViewById. The static inflate and bind factories create instances: the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and pass on to the deprecated
 * overloads, which give this layout's resource id to ViewDataBinding.
 * LayoutSelectedEntityFragmentWithCoverBindingImpl maps the views of a root and passes them to the
 * protected constructor, which stores each once. Compared with LayoutSelectedEntityFragmentBinding
 * it has two nested cover containers and the root as a field, and no Group.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * This class holds all bindings from layout file.
 */
public abstract class LayoutSelectedEntityFragmentWithCoverBinding extends ViewDataBinding {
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

  /**
   * The outer of two nested cover containers; the Impl fills it from slot 1 and
   * coverImagesSubContainer from slot 3.
   */
  @NonNull
  public final ConstraintLayout coverImagesAndAlertBtnContainer;

  @NonNull
  public final ConstraintLayout coverImagesSubContainer;

  @NonNull
  public final ImageView dragControl;

  @NonNull
  public final ImageView ivEntityLogo;

  @NonNull
  public final ImageView ivSingleCover;

  /**
   * The layout's root view (slot 0 in the Impl), exposed as a public field;
   * LayoutSelectedEntityFragmentBinding has no field for its root.
   */
  @NonNull
  public final ConstraintLayout layoutSelectedEntityFragmentWithCover;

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
  protected LayoutSelectedEntityFragmentWithCoverBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount, Button btnAddToItinerary, Button btnAlerts, ImageButton btnCall,
                                                         Button btnDetails, Button btnNavigate, Button btnPromotion,
                                                         HorizontalScrollView buttonsContainer, CheckBox cbFavorite,
                                                         ConstraintLayout coverImagesAndAlertBtnContainer,
                                                         ConstraintLayout coverImagesSubContainer, ImageView dragControl, ImageView ivEntityLogo,
                                                         ImageView ivSingleCover, ConstraintLayout layoutSelectedEntityFragmentWithCover,
                                                         LinearLayout openCloseContainer, TextView openCloseStatus,
                                                         RecyclerView rvEntityBackground, TextView selectedEntityCategory, TextView selectedEntityName,
                                                         TextView tvBuildingName, TextView tvDistance) {
    // _localFieldCount is the number of observable fields the binding watches; the Impl passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order must match the order in which the Impl passes its cast array slots; three
    // ConstraintLayout parameters sit in this list, so swapping them would compile and put the
    // wrong container in a field.
    this.btnAddToItinerary = btnAddToItinerary;
    this.btnAlerts = btnAlerts;
    this.btnCall = btnCall;
    this.btnDetails = btnDetails;
    this.btnNavigate = btnNavigate;
    this.btnPromotion = btnPromotion;
    this.buttonsContainer = buttonsContainer;
    this.cbFavorite = cbFavorite;
    this.coverImagesAndAlertBtnContainer = coverImagesAndAlertBtnContainer;
    this.coverImagesSubContainer = coverImagesSubContainer;
    this.dragControl = dragControl;
    this.ivEntityLogo = ivEntityLogo;
    this.ivSingleCover = ivSingleCover;
    this.layoutSelectedEntityFragmentWithCover = layoutSelectedEntityFragmentWithCover;
    this.openCloseContainer = openCloseContainer;
    this.openCloseStatus = openCloseStatus;
    this.rvEntityBackground = rvEntityBackground;
    this.selectedEntityCategory = selectedEntityCategory;
    this.selectedEntityName = selectedEntityName;
    this.tvBuildingName = tvBuildingName;
    this.tvDistance = tvDistance;
  }

  @NonNull
  public static LayoutSelectedEntityFragmentWithCoverBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; with attachToParent false, parent only supplies layout
    // parameters for the root and the view is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedEntityFragmentWithCoverBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.layout_selected_entity_fragment_with_cover and returns the binding typed
    // to this class, passing component through.
    return ViewDataBinding.<LayoutSelectedEntityFragmentWithCoverBinding>inflateInternal(inflater, R.layout.layout_selected_entity_fragment_with_cover, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutSelectedEntityFragmentWithCoverBinding inflate(
          @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectedEntityFragmentWithCoverBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToParent false, the root stays detached and the layout
    // parameters on its root element are not applied until it is added somewhere.
    return ViewDataBinding.<LayoutSelectedEntityFragmentWithCoverBinding>inflateInternal(inflater, R.layout.layout_selected_entity_fragment_with_cover, null, false, component);
  }

  public static LayoutSelectedEntityFragmentWithCoverBinding bind(@NonNull View view) {
    // Wraps a root view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectedEntityFragmentWithCoverBinding bind(@NonNull View view,
          @Nullable Object component) {
    // Asks ViewDataBinding to bind the view against this layout's id, then casts the result to
    // this type.
    return (LayoutSelectedEntityFragmentWithCoverBinding)bind(component, view, R.layout.layout_selected_entity_fragment_with_cover);
  }
}
