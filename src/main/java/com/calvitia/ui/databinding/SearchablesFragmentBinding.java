package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * Binding type for searchables_fragment. It holds the four views that carry ids; the root is not a
 * field and is reached through getRoot().
 */
public abstract class SearchablesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView exploreNoItems;

  @NonNull
  public final RecyclerView exploreRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Each field is final and assigned once here. Every argument must be the view with the matching
   * id, or callers get the wrong widget under that name.
   */
  protected SearchablesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exploreNoItems,
      RecyclerView exploreRecycler,
      ProgressBar progressBar,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreNoItems = exploreNoItems;
    this.exploreRecycler = exploreRecycler;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public static SearchablesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, the same one every non-deprecated overload here passes
    // on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchablesFragmentBinding>inflateInternal(inflater, R.layout.searchables_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchablesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchablesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is returned unattached, and its root layout params are not applied
    // against any container.
    return ViewDataBinding.<SearchablesFragmentBinding>inflateInternal(inflater, R.layout.searchables_fragment, null, false, component);
  }

  public static SearchablesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchablesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of searchables_fragment for the cast and the slot lookup to match.
    return (SearchablesFragmentBinding)bind(component, view, R.layout.searchables_fragment);
  }
}
