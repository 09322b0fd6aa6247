package com.calvitia.ui.databinding;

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

import com.calvitia.ui.R;

/**
 * Binding type for searchables_item_child. It holds the action button, logo and title; the root is
 * reached through getRoot().
 */
public abstract class SearchablesItemChildBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView exploreItemLogo;

  @NonNull
  public final TextView exploreItemTitle;

  /**
   * Each final field is set once. Each argument must be the view with the matching id, or the
   * fields point at the wrong widgets.
   */
  protected SearchablesItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction,
      ImageView exploreItemLogo,
      TextView exploreItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.exploreItemLogo = exploreItemLogo;
    this.exploreItemTitle = exploreItemTitle;
  }

  @NonNull
  public static SearchablesItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, the same one the other non-deprecated overloads pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchablesItemChildBinding>inflateInternal(inflater, R.layout.searchables_item_child, root, attachToRoot, component);
  }

  @NonNull
  public static SearchablesItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the result is unattached, and the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<SearchablesItemChildBinding>inflateInternal(inflater, R.layout.searchables_item_child, null, false, component);
  }

  public static SearchablesItemChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchablesItemChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of searchables_item_child so the cast and slot layout agree.
    return (SearchablesItemChildBinding)bind(component, view, R.layout.searchables_item_child);
  }
}
