/*
 * Holds the views of the favourite-malls screen, among them a header image, a next button, a list,
 * a search view and a progress bar, together with a bindable FavoriteMallsAdapter that the layout
 * feeds to the list. Static factories create or attach a binding for favorite_malls_fragment. The
 * short ones add DataBindingUtil's default component and forward to deprecated overloads, which
 * call ViewDataBinding's bind or inflateInternal and cast the result. Changing the adapter goes
 * through the abstract setAdapter so a subclass can flag it dirty and schedule a rebind, while
 * getAdapter reads the stored field.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteMallsAdapter;

public abstract class FavoriteMallsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseMallHeader;

  @NonNull
  public final Button chooseMallNext;

  @NonNull
  public final RecyclerView chooseMallRecycler;

  @NonNull
  public final View chooseMallSeparator;

  @NonNull
  public final TextView chooseMallSubtitle;

  @NonNull
  public final TextView chooseMallTitle;

  @NonNull
  public final TextView chooseMallType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @Bindable
  protected FavoriteMallsAdapter mAdapter;

  protected FavoriteMallsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chooseMallHeader, Button chooseMallNext, RecyclerView chooseMallRecycler,
      View chooseMallSeparator, TextView chooseMallSubtitle, TextView chooseMallTitle,
      TextView chooseMallType, ProgressBar progressBar, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseMallHeader = chooseMallHeader;
    this.chooseMallNext = chooseMallNext;
    this.chooseMallRecycler = chooseMallRecycler;
    this.chooseMallSeparator = chooseMallSeparator;
    this.chooseMallSubtitle = chooseMallSubtitle;
    this.chooseMallTitle = chooseMallTitle;
    this.chooseMallType = chooseMallType;
    this.progressBar = progressBar;
    this.searchView = searchView;
  }

  @NonNull
  public static FavoriteMallsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteMallsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation shown stores the value, flags it dirty and schedules a rebind that hands it
   * to the list. Null is accepted and clears the list's adapter.
   */
  public abstract void setAdapter(@Nullable FavoriteMallsAdapter adapter);

  @Nullable
  public FavoriteMallsAdapter getAdapter() {
    return mAdapter;
  }

  @Deprecated
  @NonNull
  public static FavoriteMallsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteMallsFragmentBinding)bind(component, view, R.layout.favorite_malls_fragment);
  }

  @Deprecated
  @NonNull
  public static FavoriteMallsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FavoriteMallsFragmentBinding)inflateInternal(inflater, R.layout.favorite_malls_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root and the root's XML layout
   * parameters are dropped.
   */
  @NonNull
  public static FavoriteMallsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteMallsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FavoriteMallsFragmentBinding)inflateInternal(inflater, R.layout.favorite_malls_fragment, null, false, component);
  }
}
