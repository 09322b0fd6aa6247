/*
 * Gives typed access to the nine id-bearing views of the map overlay detail layout, each field
 * holding a view that a concrete subclass passes into the protected constructor. Callers get an
 * instance in one of two ways: an inflate overload builds a new view tree from
 * R.layout.map_overlay_detail_fragment, or a bind overload wraps a view tree that already exists.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which do the work.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
* This class holds all of the variables in the layout as well
* as a direct reference to each view with an ID.
* You can use this instead of findViewById().
*/
@SuppressWarnings("unchecked")
public abstract class MapOverlayDetailFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddToItinerary;
  
  @NonNull
  public final android.widget.Button btnNavigate;
  
  @NonNull
  public final android.widget.HorizontalScrollView buttonsContainer;
  
  @NonNull
  public final android.widget.ImageView ivLogo;
  
  @NonNull
  public final android.widget.LinearLayout subTitle2Container;
  
  @NonNull
  public final android.widget.TextView tvSubTitle2a;
  
  @NonNull
  public final android.widget.TextView tvSubTitle2b;
  
  @NonNull
  public final android.widget.TextView tvSubtitle1;
  
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the fields, so a subclass must pass views in that
   * order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected MapOverlayDetailFragmentBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final Button btnAddToItinerary,
      @NonNull final Button btnNavigate, @NonNull final HorizontalScrollView buttonsContainer,
      @NonNull final ImageView ivLogo, @NonNull final LinearLayout subTitle2Container,
      @NonNull final TextView tvSubTitle2a, @NonNull final TextView tvSubTitle2b,
      @NonNull final TextView tvSubtitle1, @NonNull final TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToItinerary = btnAddToItinerary;
    this.btnNavigate = btnNavigate;
    this.buttonsContainer = buttonsContainer;
    this.ivLogo = ivLogo;
    this.subTitle2Container = subTitle2Container;
    this.tvSubTitle2a = tvSubTitle2a;
    this.tvSubTitle2b = tvSubTitle2b;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MapOverlayDetailFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Under LayoutInflater rules, root receives the new tree only when attachToRoot is true;
    // otherwise it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapOverlayDetailFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // inflateInternal inflates the layout by id and returns the binding created for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<MapOverlayDetailFragmentBinding>inflateInternal(inflater, R.layout.map_overlay_detail_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MapOverlayDetailFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapOverlayDetailFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // No parent and attachToRoot false, so the new tree comes back detached for the caller to add
    // itself.
    return ViewDataBinding.<MapOverlayDetailFragmentBinding>inflateInternal(inflater, R.layout.map_overlay_detail_fragment, null, false, bindingComponent);
  }

  public static MapOverlayDetailFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapOverlayDetailFragmentBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for view; the result is then cast
    // to this type.
    return (MapOverlayDetailFragmentBinding)bind(bindingComponent, view, R.layout.map_overlay_detail_fragment);
  }
}
