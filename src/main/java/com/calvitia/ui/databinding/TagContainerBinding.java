/*
 * Holds the single FrameLayout of the tag_container layout, tagContainerContent, as a public final
 * field. Static factories inflate the layout or attach to an existing view. Each one goes through
 * a ViewDataBinding helper keyed by R.layout.tag_container, which returns the concrete binding.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class TagContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tagContainerContent;

  /**
   * The frame is stored once. The local field count passed up tells the base class how many
   * observed objects the subclass tracks.
   */
  protected TagContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tagContainerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainerContent = tagContainerContent;
  }

  @NonNull
  public static TagContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is constructed.
    return ViewDataBinding.<TagContainerBinding>inflateInternal(inflater, R.layout.tag_container, root, attachToRoot, component);
  }

  @NonNull
  public static TagContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and gets no parent layout params.
    return ViewDataBinding.<TagContainerBinding>inflateInternal(inflater, R.layout.tag_container, null, false, component);
  }

  public static TagContainerBinding bind(@NonNull View view) {
    // The view must have been inflated from tag_container.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-keyed lookup result is cast to this type.
    return (TagContainerBinding)bind(component, view, R.layout.tag_container);
  }
}
