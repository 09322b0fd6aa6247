package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Holds typed references to the views of R.layout.navigation_mode_top_fragment. Each field is
 * assigned once in the constructor and never reassigned.
 */
public abstract class NavigationModeTopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ProgressBar pbRecalculating;

  @NonNull
  public final LinearLayout supplementaryInstructionContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
   * no fields.
   */
  protected NavigationModeTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      ImageView imageView1,
      ProgressBar pbRecalculating,
      LinearLayout supplementaryInstructionContainer,
      TextView textView,
      TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.pbRecalculating = pbRecalculating;
    this.supplementaryInstructionContainer = supplementaryInstructionContainer;
    this.textView = textView;
    this.textView1 = textView1;
  }

  /**
   * When root is null there is no parent, so attachToRoot has no effect and the returned root view
   * stays detached.
   */
  @NonNull
  public static NavigationModeTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationModeTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationModeTopFragmentBinding>inflateInternal(inflater, R.layout.navigation_mode_top_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. LayoutInflater therefore drops the layout params declared on the
   * layout's root element.
   */
  @NonNull
  public static NavigationModeTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationModeTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NavigationModeTopFragmentBinding>inflateInternal(inflater, R.layout.navigation_mode_top_fragment, null, false, component);
  }

  /**
   * The layout id is fixed, so view must be the root of a navigation_mode_top_fragment layout.
   */
  public static NavigationModeTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationModeTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavigationModeTopFragmentBinding)bind(component, view, R.layout.navigation_mode_top_fragment);
  }
}
