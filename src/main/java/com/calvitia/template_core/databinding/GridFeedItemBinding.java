/*
 * Holds direct references to the four views of the grid_feed_item layout and provides static
 * factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.grid_feed_item. Both bind overloads go through
 * ViewDataBinding.bind with the same layout id. Either way, callers receive the concrete binding
 * typed as this abstract class.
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

public abstract class GridFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeedContainer;

  @NonNull
  public final ImageView homeFeedImageOne;

  @NonNull
  public final TextView homeFeedSubtitleOne;

  @NonNull
  public final TextView homeFeedTitleOne;

  /**
   * The subclass passes the views already located and cast, and this constructor only stores them.
   * Each public field is therefore set once here and never reassigned.
   */
  protected GridFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeedContainer, ImageView homeFeedImageOne, TextView homeFeedSubtitleOne,
      TextView homeFeedTitleOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedContainer = clFeedContainer;
    this.homeFeedImageOne = homeFeedImageOne;
    this.homeFeedSubtitleOne = homeFeedSubtitleOne;
    this.homeFeedTitleOne = homeFeedTitleOne;
  }

  @NonNull
  public static GridFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the root only supplies layout
    // parameters and the returned root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters until something
    // adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridFeedItemBinding>inflateInternal(inflater, R.layout.grid_feed_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GridFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridFeedItemBinding>inflateInternal(inflater, R.layout.grid_feed_item, null, false, component);
  }

  public static GridFeedItemBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one. The view is expected to
    // come from grid_feed_item, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridFeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridFeedItemBinding)bind(component, view, R.layout.grid_feed_item);
  }
}
