package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Binding for the search_fragment layout; each field is the view with the matching id.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView myLocation;

  @NonNull
  public final ConstraintLayout preSearchContainer;

  /**
   * A Flow lays out the views it references. It does not hold them as children.
   */
  @NonNull
  public final Flow tagsContainer;

  @NonNull
  public final TextView emptyRecentSearchesError;

  /**
   * Shown before a search. Its empty state is emptyRecentSearchesError.
   */
  @NonNull
  public final RecyclerView rvRecentSearches;

  @NonNull
  public final TextView emptySearchResultsError;

  /**
   * Holds results. Its empty state is emptySearchResultsError.
   */
  @NonNull
  public final RecyclerView rvSearchResults;

  /**
   * The views come in slot order 1 to 7 from the subclass. Each field is set only here.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView myLocation, ConstraintLayout preSearchContainer, Flow tagsContainer, TextView emptyRecentSearchesError, RecyclerView rvRecentSearches, TextView emptySearchResultsError, RecyclerView rvSearchResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myLocation = myLocation;
    this.preSearchContainer = preSearchContainer;
    this.tagsContainer = tagsContainer;
    this.emptyRecentSearchesError = emptyRecentSearchesError;
    this.rvRecentSearches = rvRecentSearches;
    this.emptySearchResultsError = emptySearchResultsError;
    this.rvSearchResults = rvSearchResults;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect. When root is given but not attached, it still
    // supplies the layout params.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added to one.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated search_fragment layout.
   */
  public static SearchFragmentBinding bind(@NonNull View view) {
    return (SearchFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_fragment);
  }
}
