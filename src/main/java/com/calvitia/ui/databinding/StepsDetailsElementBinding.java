/*
 * Holds the four views of the steps_details_element layout, two images and two text views, as
 * public final fields. The static factories either inflate that layout or attach to a view that is
 * already inflated. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.steps_details_element, which returns the concrete binding. Callers then reach the views
 * through the fields instead of looking them up by id.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class StepsDetailsElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivInstructionDirection;

  @NonNull
  public final TextView tvDistanceTime;

  @NonNull
  public final TextView tvInstructionText;

  /**
   * Subclasses must pass the views in this exact order. The fields are final, so each is set once
   * here.
   */
  protected StepsDetailsElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActive, ImageView ivInstructionDirection, TextView tvDistanceTime,
      TextView tvInstructionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActive = ivActive;
    this.ivInstructionDirection = ivInstructionDirection;
    this.tvDistanceTime = tvDistanceTime;
    this.tvInstructionText = tvInstructionText;
  }

  @NonNull
  public static StepsDetailsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added
    // to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepsDetailsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the helper creates.
    return ViewDataBinding.<StepsDetailsElementBinding>inflateInternal(inflater, R.layout.steps_details_element, root, attachToRoot, component);
  }

  @NonNull
  public static StepsDetailsElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepsDetailsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is inflated detached and gets no
    // parent layout params.
    return ViewDataBinding.<StepsDetailsElementBinding>inflateInternal(inflater, R.layout.steps_details_element, null, false, component);
  }

  public static StepsDetailsElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepsDetailsElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from steps_details_element. The result of the layout-keyed
    // lookup is cast to this type.
    return (StepsDetailsElementBinding)bind(component, view, R.layout.steps_details_element);
  }
}
