package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * Views of tags_list_fragment. emptyViewIncludeLayout is a nested binding, not a view, and it must
 * be kept in step with this one.
 */
public abstract class TagsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewSdkUiLayoutBinding emptyViewIncludeLayout;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final SwitchCompat switchShowTags;

  @NonNull
  public final ImageButton tagsCreate;

  @NonNull
  public final TextView tagsListTitle;

  protected TagsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewSdkUiLayoutBinding emptyViewIncludeLayout,
      LinearLayout errorView,
      RecyclerView rvTags,
      SwitchCompat switchShowTags,
      ImageButton tagsCreate,
      TextView tagsListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewIncludeLayout = emptyViewIncludeLayout;
    this.errorView = errorView;
    this.rvTags = rvTags;
    this.switchShowTags = switchShowTags;
    this.tagsCreate = tagsCreate;
    this.tagsListTitle = tagsListTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static TagsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagsListFragmentBinding>inflateInternal(inflater, R.layout.tags_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TagsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TagsListFragmentBinding>inflateInternal(inflater, R.layout.tags_list_fragment, null, false, component);
  }

  /**
   * The view must be the root of a tags_list_fragment layout, including its include.
   */
  public static TagsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagsListFragmentBinding)bind(component, view, R.layout.tags_list_fragment);
  }
}
