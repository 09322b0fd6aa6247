/*
 * Holds typed references to the views of the map_fragment layout, plus one bindable variable, an
 * IMapUserActions listener, on top of the Android data binding base class ViewDataBinding. The
 * static inflate overloads build the view tree from R.layout.map_fragment through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view tree that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their component-taking twin, so every path ends in one of the two deprecated variants. A
 * subclass supplies setListener, which stores into mListener, and getListener reads that field
 * back.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.calvitia.ui.R;
import com.calvitia.ui.map.interfaces.IMapUserActions;

public abstract class MapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton assistedPositioningBtn;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final ImageButton btnAlertsMapNew;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageView chooseMercatorPin;

  @NonNull
  public final ConstraintLayout entityDetailBottomSheet;

  @NonNull
  public final FragmentContainerView fullScreenOverlayContainer;

  @NonNull
  public final Guideline guideHorizontal1;

  @NonNull
  public final ImageButton ibGotoPropertyList;

  @NonNull
  public final ImageButton ibMapOptions;

  /**
   * Marked Bindable so notifyPropertyChanged(BR.listener) can signal observers. It stays null
   * until setListener runs, so getListener can return null.
   */
  @Bindable
  protected IMapUserActions mListener;

  /**
   * Binding of the included floor changer layout rather than a plain view. Its own views and
   * pending work are handled by that nested binding.
   */
  @NonNull
  public final LayoutFloorChangerBinding layoutFloorChanger;

  @NonNull
  public final FrameLayout mapBottomSheetContainer;

  @NonNull
  public final CoordinatorLayout mapMainLayout;

  @NonNull
  public final ConstraintLayout mapMotionLayout;

  @NonNull
  public final ImageButton mapTags;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FragmentContainerView propertyInfoContainer;

  @NonNull
  public final FragmentContainerView selectedEntityFragmentContainer;

  @NonNull
  public final CheckBox speechChkBox;

  @NonNull
  public final TextView speechSubtitle;

  @NonNull
  public final TextView tagSubtitle;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. Each
   * view argument is stored unchanged, so a subclass must pass the views in exactly this parameter
   * order.
   */
  protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton assistedPositioningBtn, ConstraintLayout bottomSheetContainer,
      ImageButton btnAlertsMapNew, ImageButton btnSearch, ImageView chooseMercatorPin,
      ConstraintLayout entityDetailBottomSheet, FragmentContainerView fullScreenOverlayContainer,
      Guideline guideHorizontal1, ImageButton ibGotoPropertyList, ImageButton ibMapOptions,
      LayoutFloorChangerBinding layoutFloorChanger, FrameLayout mapBottomSheetContainer,
      CoordinatorLayout mapMainLayout, ConstraintLayout mapMotionLayout, ImageButton mapTags,
      ProgressBar progressBar, FragmentContainerView propertyInfoContainer,
      FragmentContainerView selectedEntityFragmentContainer, CheckBox speechChkBox,
      TextView speechSubtitle, TextView tagSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistedPositioningBtn = assistedPositioningBtn;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnAlertsMapNew = btnAlertsMapNew;
    this.btnSearch = btnSearch;
    this.chooseMercatorPin = chooseMercatorPin;
    this.entityDetailBottomSheet = entityDetailBottomSheet;
    this.fullScreenOverlayContainer = fullScreenOverlayContainer;
    this.guideHorizontal1 = guideHorizontal1;
    this.ibGotoPropertyList = ibGotoPropertyList;
    this.ibMapOptions = ibMapOptions;
    this.layoutFloorChanger = layoutFloorChanger;
    this.mapBottomSheetContainer = mapBottomSheetContainer;
    this.mapMainLayout = mapMainLayout;
    this.mapMotionLayout = mapMotionLayout;
    this.mapTags = mapTags;
    this.progressBar = progressBar;
    this.propertyInfoContainer = propertyInfoContainer;
    this.selectedEntityFragmentContainer = selectedEntityFragmentContainer;
    this.speechChkBox = speechChkBox;
    this.speechSubtitle = speechSubtitle;
    this.tagSubtitle = tagSubtitle;
  }

  /**
   * An implementation must assign mListener and schedule a rebind so the view callbacks see the
   * new listener. Passing null is allowed.
   */
  public abstract void setListener(@Nullable IMapUserActions listener);

  @Nullable
  public IMapUserActions getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With a null root and false, the
   * tree comes back detached.
   */
  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates map_fragment with an explicit binding component. The variants without a component
   * delegate here with the default one.
   */
  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so no parent layout parameters
   * are applied.
   */
  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from map_fragment.
   */
  public static MapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast relies on the map_fragment
    // layout id resolving to this class.
    return (MapFragmentBinding)bind(component, view, R.layout.map_fragment);
  }
}
