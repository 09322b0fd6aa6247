/*
 * Gives typed access to the views of the choose_store_item layout: a background view, two image
 * views, the item container and a title. It builds that binding either by inflating the layout or
 * by attaching to a view that is already inflated. The factories without a component parameter
 * forward DataBindingUtil's default component to the overloads that take one. Those overloads pass
 * the layout resource to ViewDataBinding, which creates the concrete binding. The final view
 * fields are set once in the constructor.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class ChooseStoreItemBinding extends ViewDataBinding {
  @NonNull
  public final View chooseItemImageBackground;

  @NonNull
  public final ImageView chooseItemLike;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass the background view, like icon, image view, container and title in this
   * order, together with its count of observed local fields.
   */
  protected ChooseStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chooseItemImageBackground, ImageView chooseItemLike, ImageView imageView,
      ConstraintLayout itemContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseItemImageBackground = chooseItemImageBackground;
    this.chooseItemLike = chooseItemLike;
    this.imageView = imageView;
    this.itemContainer = itemContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChooseStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates choose_store_item and attaches it to root only when attachToRoot is true; a null
    // root returns the view unattached.
    return ViewDataBinding.<ChooseStoreItemBinding>inflateInternal(inflater, R.layout.choose_store_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseStoreItemBinding>inflateInternal(inflater, R.layout.choose_store_item, null, false, component);
  }

  public static ChooseStoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseStoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from choose_store_item, because bind looks
    // the binding up by that layout id.
    return (ChooseStoreItemBinding)bind(component, view, R.layout.choose_store_item);
  }
}
