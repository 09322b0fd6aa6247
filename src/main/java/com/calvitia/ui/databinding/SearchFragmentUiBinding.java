package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * Holds typed references to nine views of R.layout.search_fragment_ui, including two RecyclerViews
 * and two Flow helpers.
 */
public abstract class SearchFragmentUiBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyRecentSearchesError;

  @NonNull
  public final TextView emptySearchResultsError;

  @NonNull
  public final Flow filteredCategoriesFlow;

  @NonNull
  public final ImageButton myLocation;

  @NonNull
  public final LinearLayout preSearchContainer;

  @NonNull
  public final RecyclerView rvRecentSearches;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final Flow tagsContainer;

  @NonNull
  public final TextView tvTitleTags;

  /**
   * Arguments are assigned in the order given, so callers must pass the views in field order.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected SearchFragmentUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyRecentSearchesError,
      TextView emptySearchResultsError,
      Flow filteredCategoriesFlow,
      ImageButton myLocation,
      LinearLayout preSearchContainer,
      RecyclerView rvRecentSearches,
      RecyclerView rvSearchResults,
      Flow tagsContainer,
      TextView tvTitleTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRecentSearchesError = emptyRecentSearchesError;
    this.emptySearchResultsError = emptySearchResultsError;
    this.filteredCategoriesFlow = filteredCategoriesFlow;
    this.myLocation = myLocation;
    this.preSearchContainer = preSearchContainer;
    this.rvRecentSearches = rvRecentSearches;
    this.rvSearchResults = rvSearchResults;
    this.tagsContainer = tagsContainer;
    this.tvTitleTags = tvTitleTags;
  }

  /**
   * When root is null, attachToRoot has no effect and the view is returned detached.
   */
  @NonNull
  public static SearchFragmentUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentUiBinding>inflateInternal(inflater, R.layout.search_fragment_ui, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the layout params on the layout's root
   * element.
   */
  @NonNull
  public static SearchFragmentUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentUiBinding>inflateInternal(inflater, R.layout.search_fragment_ui, null, false, component);
  }

  /**
   * The layout id is fixed to search_fragment_ui, so view must be that layout's root.
   */
  public static SearchFragmentUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentUiBinding)bind(component, view, R.layout.search_fragment_ui);
  }
}
