/*
 * Gives typed access to the single image view of the cover_images_item_view layout. The binding is
 * built either by inflating that layout or by binding a view that already exists. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads give the layout resource to ViewDataBinding, which returns the concrete binding.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class CoverImagesItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Stores the image view once after passing the component, root and count of observed local
   * fields to ViewDataBinding.
   */
  protected CoverImagesItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static CoverImagesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverImagesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cover_images_item_view and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<CoverImagesItemViewBinding>inflateInternal(inflater, R.layout.cover_images_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static CoverImagesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverImagesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverImagesItemViewBinding>inflateInternal(inflater, R.layout.cover_images_item_view, null, false, component);
  }

  public static CoverImagesItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverImagesItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from cover_images_item_view, because bind
    // looks the binding up by that layout id.
    return (CoverImagesItemViewBinding)bind(component, view, R.layout.cover_images_item_view);
  }
}
