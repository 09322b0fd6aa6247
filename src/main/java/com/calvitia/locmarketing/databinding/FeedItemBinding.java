/*
 * Declares the binding for the feed_item layout, with twelve non-null view references that a
 * generated subclass fills in. The static factories either inflate the layout or attach to a view
 * hierarchy that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads then call
 * inflateInternal or bind, keyed by R.layout.feed_item.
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

public abstract class FeedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnFlip;

  @NonNull
  public final Button itemFeedAction;

  @NonNull
  public final MotionLayout itemFeedAnimation;

  @NonNull
  public final View itemFeedFlipBackground;

  @NonNull
  public final ImageView itemFeedLogo;

  @NonNull
  public final View itemFeedLogoHeight;

  @NonNull
  public final TextView itemFeedPropertyName;

  @NonNull
  public final ImageButton itemFeedShare;

  @NonNull
  public final ImageView ivFeed;

  @NonNull
  public final TextView tvFeedBody;

  @NonNull
  public final TextView tvFeedHeadline;

  @NonNull
  public final TextView tvFeedTitle;

  /**
   * Stores the views already located by the subclass; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnFlip, Button itemFeedAction, MotionLayout itemFeedAnimation,
      View itemFeedFlipBackground, ImageView itemFeedLogo, View itemFeedLogoHeight,
      TextView itemFeedPropertyName, ImageButton itemFeedShare, ImageView ivFeed,
      TextView tvFeedBody, TextView tvFeedHeadline, TextView tvFeedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlip = btnFlip;
    this.itemFeedAction = itemFeedAction;
    this.itemFeedAnimation = itemFeedAnimation;
    this.itemFeedFlipBackground = itemFeedFlipBackground;
    this.itemFeedLogo = itemFeedLogo;
    this.itemFeedLogoHeight = itemFeedLogoHeight;
    this.itemFeedPropertyName = itemFeedPropertyName;
    this.itemFeedShare = itemFeedShare;
    this.ivFeed = ivFeed;
    this.tvFeedBody = tvFeedBody;
    this.tvFeedHeadline = tvFeedHeadline;
    this.tvFeedTitle = tvFeedTitle;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is detached and gets no container layout parameters.
   */
  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.feed_item and returns the binding created for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<FeedItemBinding>inflateInternal(inflater, R.layout.feed_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FeedItemBinding>inflateInternal(inflater, R.layout.feed_item, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from feed_item, such as a reused item view; no new views
   * are created.
   */
  public static FeedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.feed_item and the result is cast to this type, so view is
    // expected to be the root of that layout.
    return (FeedItemBinding)bind(component, view, R.layout.feed_item);
  }
}
