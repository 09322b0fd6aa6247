/*
 * Gives typed access to the views of the splash_screen_fragment layout, either by inflating the
 * layout or by wrapping a view tree that already exists. Each public field holds one view of the
 * layout and is filled once by the constructor, using views the subclass has already located.
 * Every inflate and bind variant ends in a ViewDataBinding call keyed on
 * R.layout.splash_screen_fragment. The shorter variants only add the default binding component.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

/**
 * Abstract so the concrete subclass decides how views are found and when bindings run, while
 * callers see only the fields and factories here.
 */
public abstract class SplashScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView calvitiaCopyrightMessage;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final ProgressBar splashLoading;

  @NonNull
  public final TextView splashProgressMessage;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvVersion;

  /**
   * Receives views the subclass has already located. The base constructor takes the binding
   * component, the root and the number of observed local fields, and the splash subclass passes
   * zero for that number.
   */
  protected SplashScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, ConstraintLayout errorContainer, TextView calvitiaCopyrightMessage,
      ImageView splashIcon, ProgressBar splashLoading, TextView splashProgressMessage,
      TextView tvErrorMessage, TextView tvMessage, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.errorContainer = errorContainer;
    this.calvitiaCopyrightMessage = calvitiaCopyrightMessage;
    this.splashIcon = splashIcon;
    this.splashLoading = splashLoading;
    this.splashProgressMessage = splashProgressMessage;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMessage = tvMessage;
    this.tvVersion = tvVersion;
  }

  /**
   * Inflates with the default component. The parent must be non-null here, and when attachToParent
   * is true the root is added to it.
   */
  @NonNull
  public static SplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SplashScreenFragmentBinding>inflateInternal(inflater, R.layout.splash_screen_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashScreenFragmentBinding>inflateInternal(inflater, R.layout.splash_screen_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from splash_screen_fragment instead of inflating a new one. The
   * cast in the two-argument form expects the library to return a binding for this layout.
   */
  public static SplashScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashScreenFragmentBinding)bind(component, view, R.layout.splash_screen_fragment);
  }
}
