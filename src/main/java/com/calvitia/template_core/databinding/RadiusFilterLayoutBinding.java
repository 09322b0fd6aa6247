/*
 * Declares the typed view holder for radius_filter_layout. It exposes seven view references,
 * including a SeekBar, a separator and several text views, as final fields assigned once in the
 * constructor. It declares no bindable variables, so callers read and write these views directly.
 * The factories without a component forward to the overloads that take one, using
 * DataBindingUtil's default component. Those overloads ask ViewDataBinding to inflate or bind
 * R.layout.radius_filter_layout and return the result cast to this type.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class RadiusFilterLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView propertyListRadiusBtn;

  @NonNull
  public final ConstraintLayout propertyListRadiusGroup;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View propertyListSeparator;

  @NonNull
  public final SeekBar seekbarRadius;

  @NonNull
  public final TextView tvMyLocation;

  @NonNull
  public final TextView tvRadiusValue;

  @NonNull
  public final TextView tvTitleMyLocation;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observer slots from it; each
   * view is stored unchanged.
   */
  protected RadiusFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView propertyListRadiusBtn, ConstraintLayout propertyListRadiusGroup,
      View propertyListSeparator, SeekBar seekbarRadius, TextView tvMyLocation,
      TextView tvRadiusValue, TextView tvTitleMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyListRadiusBtn = propertyListRadiusBtn;
    this.propertyListRadiusGroup = propertyListRadiusGroup;
    this.propertyListSeparator = propertyListSeparator;
    this.seekbarRadius = seekbarRadius;
    this.tvMyLocation = tvMyLocation;
    this.tvRadiusValue = tvRadiusValue;
    this.tvTitleMyLocation = tvTitleMyLocation;
  }

  /**
   * Inflates under root, adding the view to it only when attachToRoot is true.
   */
  @NonNull
  public static RadiusFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root view.
   */
  @NonNull
  public static RadiusFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from radius_filter_layout.
   */
  @NonNull
  public static RadiusFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RadiusFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument makes inflateInternal return this type, and the cast restates it.
    return (RadiusFilterLayoutBinding)ViewDataBinding.<RadiusFilterLayoutBinding>inflateInternal(inflater, R.layout.radius_filter_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static RadiusFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RadiusFilterLayoutBinding)ViewDataBinding.<RadiusFilterLayoutBinding>inflateInternal(inflater, R.layout.radius_filter_layout, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static RadiusFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to come from radius_filter_layout for the library to create this binding for
    // it.
    return (RadiusFilterLayoutBinding)ViewDataBinding.<RadiusFilterLayoutBinding>bind(bindingComponent, view, R.layout.radius_filter_layout);
  }
}
