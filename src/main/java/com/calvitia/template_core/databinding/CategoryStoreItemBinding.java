package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the category_store_item layout; each field is the view with the matching id.
 */
public abstract class CategoryStoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvNumberOfStores;

  @NonNull
  public final Button btnView;

  /**
   * The view parameters must come in the same order the implementation passes them from its
   * bindings array, or the wrong view lands in a field.
   */
  protected CategoryStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStoreLogo, TextView tvStoreName, TextView tvNumberOfStores, Button btnView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStoreLogo = ivStoreLogo;
    this.tvStoreName = tvStoreName;
    this.tvNumberOfStores = tvNumberOfStores;
    this.btnView = btnView;
  }

  /**
   * Uses the default binding component. With attachToRoot true the view is added to root; root
   * also supplies layout params when given.
   */
  @NonNull
  public static CategoryStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form only adds an explicit component; the three-argument form makes the same call with
   * the default one.
   */
  @NonNull
  @Deprecated
  public static CategoryStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryStoreItemBinding>inflateInternal(inflater, R.layout.category_store_item, root, attachToRoot, component);
  }

  /**
   * Root is null and attachToRoot is false, so the caller must attach the returned view itself.
   */
  @NonNull
  public static CategoryStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CategoryStoreItemBinding>inflateInternal(inflater, R.layout.category_store_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a category_store_item inflation, because the cast depends on that
   * layout id.
   */
  public static CategoryStoreItemBinding bind(@NonNull View view) {
    return (CategoryStoreItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.category_store_item);
  }
}
