package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Binding for the buildings_fragment layout; each field is the view with the matching id.
 */
public abstract class BuildingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView buildingsRecycler;

  @NonNull
  public final TextView buildingsNoItems;

  /**
   * The views arrive already looked up; the fields are final, so they refer to the same views for
   * as long as this binding lives.
   */
  protected BuildingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView screenTitle, ProgressBar progressBar, RecyclerView buildingsRecycler, TextView buildingsNoItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenTitle = screenTitle;
    this.progressBar = progressBar;
    this.buildingsRecycler = buildingsRecycler;
    this.buildingsNoItems = buildingsNoItems;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static BuildingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuildingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuildingsFragmentBinding>inflateInternal(inflater, R.layout.buildings_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static BuildingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BuildingsFragmentBinding>inflateInternal(inflater, R.layout.buildings_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a buildings_fragment layout; the result is cast to this type.
   */
  public static BuildingsFragmentBinding bind(@NonNull View view) {
    return (BuildingsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.buildings_fragment);
  }
}
