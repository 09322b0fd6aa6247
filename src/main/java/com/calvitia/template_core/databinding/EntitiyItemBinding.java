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
 * Binding for the entitiy_item layout; each field is the view with the matching id.
 */
public abstract class EntitiyItemBinding extends ViewDataBinding {
  /**
   * There are no view fields because the layout has no views with ids. Use getRoot().
   */
  protected EntitiyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EntitiyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntitiyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EntitiyItemBinding>inflateInternal(inflater, R.layout.entitiy_item, root, attachToRoot, component);
  }

  @NonNull
  public static EntitiyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams until the view is attached.
    return ViewDataBinding.<EntitiyItemBinding>inflateInternal(inflater, R.layout.entitiy_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from entitiy_item.
   */
  public static EntitiyItemBinding bind(@NonNull View view) {
    return (EntitiyItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.entitiy_item);
  }
}
