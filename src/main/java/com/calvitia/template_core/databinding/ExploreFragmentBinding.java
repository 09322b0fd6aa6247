package com.calvitia.template_core.databinding;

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
import com.calvitia.template_core.R;

/**
 * Binding for the explore_fragment layout; each field is the view with the matching id.
 */
public abstract class ExploreFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the view with the matching id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView exploreRecycler;

  @NonNull
  public final TextView exploreNoItems;

  /**
   * title and exploreNoItems are both TextViews, so swapping their arguments compiles but binds
   * the wrong views.
   */
  protected ExploreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ProgressBar progressBar, RecyclerView exploreRecycler, TextView exploreNoItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.progressBar = progressBar;
    this.exploreRecycler = exploreRecycler;
    this.exploreNoItems = exploreNoItems;
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreFragmentBinding>inflateInternal(inflater, R.layout.explore_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams until the view is attached.
    return ViewDataBinding.<ExploreFragmentBinding>inflateInternal(inflater, R.layout.explore_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from explore_fragment.
   */
  public static ExploreFragmentBinding bind(@NonNull View view) {
    return (ExploreFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.explore_fragment);
  }
}
