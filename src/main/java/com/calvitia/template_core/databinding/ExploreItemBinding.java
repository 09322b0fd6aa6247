package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the explore_item layout; each field is the view with the matching id.
 */
public abstract class ExploreItemBinding extends ViewDataBinding {
  /**
   * There are no view fields because the layout has no views with ids. Use getRoot().
   */
  protected ExploreItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreItemBinding>inflateInternal(inflater, R.layout.explore_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams until the view is attached.
    return ViewDataBinding.<ExploreItemBinding>inflateInternal(inflater, R.layout.explore_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from explore_item.
   */
  public static ExploreItemBinding bind(@NonNull View view) {
    return (ExploreItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.explore_item);
  }
}
