/*
 * Declares the binding for the feed_item_horizontal layout. It has a flip button, a message text
 * and a store text in place of a headline and title, alongside logo, share, action and animation
 * views. A generated subclass finds the twelve views and passes them to the protected constructor.
 * The static factories inflate the layout or bind an existing view, and the forms without a
 * component argument forward DataBindingUtil's default component.
 */
package com.calvitia.locmarketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.locmarketing.R;

public abstract class FeedItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final Button itemFeedAction;

  @NonNull
  public final MotionLayout itemFeedAnimation;

  @NonNull
  public final View itemFeedFlipBackground;

  /**
   * The flip control here is item_feed_flip_button, so code that handles both item layouts reaches
   * it through a different field than FeedItemBinding's btnFlip.
   */
  @NonNull
  public final ImageButton itemFeedFlipButton;

  @NonNull
  public final ImageView itemFeedLogo;

  @NonNull
  public final View itemFeedLogoHeight;

  @NonNull
  public final TextView itemFeedMessage;

  @NonNull
  public final TextView itemFeedPropertyName;

  @NonNull
  public final ImageButton itemFeedShare;

  @NonNull
  public final TextView itemFeedStore;

  @NonNull
  public final ImageView ivFeed;

  @NonNull
  public final TextView tvFeedBody;

  /**
   * Argument order must match the order in which FeedItemHorizontalBindingImpl casts its bindings
   * array, since each position lands in a fixed field.
   */
  protected FeedItemHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button itemFeedAction, MotionLayout itemFeedAnimation, View itemFeedFlipBackground,
      ImageButton itemFeedFlipButton, ImageView itemFeedLogo, View itemFeedLogoHeight,
      TextView itemFeedMessage, TextView itemFeedPropertyName, ImageButton itemFeedShare,
      TextView itemFeedStore, ImageView ivFeed, TextView tvFeedBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFeedAction = itemFeedAction;
    this.itemFeedAnimation = itemFeedAnimation;
    this.itemFeedFlipBackground = itemFeedFlipBackground;
    this.itemFeedFlipButton = itemFeedFlipButton;
    this.itemFeedLogo = itemFeedLogo;
    this.itemFeedLogoHeight = itemFeedLogoHeight;
    this.itemFeedMessage = itemFeedMessage;
    this.itemFeedPropertyName = itemFeedPropertyName;
    this.itemFeedShare = itemFeedShare;
    this.itemFeedStore = itemFeedStore;
    this.ivFeed = ivFeed;
    this.tvFeedBody = tvFeedBody;
  }

  /**
   * attachToRoot true adds the new views to root; false leaves them detached and uses root, when
   * non-null, only for layout parameters.
   */
  @NonNull
  public static FeedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated tree is detached and has no container layout parameters.
   */
  @NonNull
  public static FeedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.feed_item_horizontal and returns its binding typed by the
    // explicit type argument.
    return ViewDataBinding.<FeedItemHorizontalBinding>inflateInternal(inflater, R.layout.feed_item_horizontal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FeedItemHorizontalBinding>inflateInternal(inflater, R.layout.feed_item_horizontal, null, false, component);
  }

  /**
   * Wraps views already inflated from feed_item_horizontal; nothing new is inflated.
   */
  public static FeedItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedItemHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for R.layout.feed_item_horizontal is cast to this type, so view should be
    // the root of that layout.
    return (FeedItemHorizontalBinding)bind(component, view, R.layout.feed_item_horizontal);
  }
}
