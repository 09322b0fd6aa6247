package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Binding for the calvitia_map_activity layout; each field is the view with the matching id.
 */
public abstract class CalvitiaMapActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMapContent;

  @NonNull
  public final FrameLayout flMapFragment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The implementation passes the views from slots 1 to 3 of its id table; _localFieldCount is the
   * number of watched observable fields.
   */
  protected CalvitiaMapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMapContent,
      FrameLayout flMapFragment,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMapContent = flMapContent;
    this.flMapFragment = flMapFragment;
    this.progressBar = progressBar;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static CalvitiaMapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalvitiaMapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalvitiaMapActivityBinding>inflateInternal(inflater, R.layout.calvitia_map_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not applied.
   */
  @NonNull
  public static CalvitiaMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalvitiaMapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CalvitiaMapActivityBinding>inflateInternal(inflater, R.layout.calvitia_map_activity, null, false, component);
  }

  /**
   * For a view already inflated from calvitia_map_activity, using the default component.
   */
  public static CalvitiaMapActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalvitiaMapActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalvitiaMapActivityBinding)bind(component, view, R.layout.calvitia_map_activity);
  }
}
