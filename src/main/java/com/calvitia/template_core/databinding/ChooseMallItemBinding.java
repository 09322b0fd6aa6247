/*
 * Gives typed access to the views of the choose_mall_item layout and holds the FavoriteMallItem
 * that the layout displays. Instances are created either by inflating the layout or by binding a
 * view that already exists. The overloads without a component pass DataBindingUtil's default one
 * on, and the others hand the layout resource to ViewDataBinding. The mall item is read through
 * getMall, while setMall is left to the concrete subclass, which stores the item and drives the
 * view updates.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteMallsAdapter;

public abstract class ChooseMallItemBinding extends ViewDataBinding {
  @NonNull
  public final View chooseItemImageBackground;

  @NonNull
  public final ImageView chooseItemLike;

  @NonNull
  public final ConstraintLayout favoriteItemContainer;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Bindable backing field for the mall variable; it stays null until a mall is set, so getMall
   * can return null.
   */
  @Bindable
  protected FavoriteMallsAdapter.FavoriteMallItem mMall;

  /**
   * A subclass must pass the background view, like icon, item container and thumbnail in this
   * order, together with its count of observed local fields.
   */
  protected ChooseMallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chooseItemImageBackground, ImageView chooseItemLike,
      ConstraintLayout favoriteItemContainer, ImageView ivThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseItemImageBackground = chooseItemImageBackground;
    this.chooseItemLike = chooseItemLike;
    this.favoriteItemContainer = favoriteItemContainer;
    this.ivThumbnail = ivThumbnail;
  }

  @NonNull
  public static ChooseMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates choose_mall_item and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ChooseMallItemBinding>inflateInternal(inflater, R.layout.choose_mall_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseMallItemBinding>inflateInternal(inflater, R.layout.choose_mall_item, null, false, component);
  }

  public static ChooseMallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseMallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from choose_mall_item, because bind looks the
    // binding up by that layout id.
    return (ChooseMallItemBinding)bind(component, view, R.layout.choose_mall_item);
  }

  @Nullable
  public FavoriteMallsAdapter.FavoriteMallItem getMall() {
    return mMall;
  }

  /**
   * Implementations must store the item in mMall so that getMall reflects it; a null item is
   * accepted.
   */
  public abstract void setMall(@Nullable FavoriteMallsAdapter.FavoriteMallItem mall);
}
