/*
 * Holds the views of the favourite-stores screen, among them a list, a search view, a progress bar
 * and a button, plus a bindable FavoriteStoresAdapter. Static factories create or attach a binding
 * for the favorite_stores_fragment layout. The overloads without a component add DataBindingUtil's
 * default component and forward to deprecated overloads, which call ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. The adapter is changed through the abstract
 * setAdapter, left to a subclass, and read back by getAdapter from the protected field. The view
 * fields are fixed once by the protected constructor.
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
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteStoresAdapter;

public abstract class FavoriteStoresFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextDone;

  @NonNull
  public final RecyclerView chooseStoreRecycler;

  @NonNull
  public final View chooseStoreSeparator;

  @NonNull
  public final TextView chooseStoreSubtitle;

  @NonNull
  public final TextView chooseStoreTitle;

  @NonNull
  public final TextView chooseStoreType;

  @NonNull
  public final ImageView chooseStoresHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @Bindable
  protected FavoriteStoresAdapter mAdapter;

  /**
   * Parameter order matches the field order. The three TextView parameters share a type, so
   * swapping them compiles but binds the wrong view.
   */
  protected FavoriteStoresFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNextDone, RecyclerView chooseStoreRecycler,
      View chooseStoreSeparator, TextView chooseStoreSubtitle, TextView chooseStoreTitle,
      TextView chooseStoreType, ImageView chooseStoresHeader, ProgressBar progressBar,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextDone = btnNextDone;
    this.chooseStoreRecycler = chooseStoreRecycler;
    this.chooseStoreSeparator = chooseStoreSeparator;
    this.chooseStoreSubtitle = chooseStoreSubtitle;
    this.chooseStoreTitle = chooseStoreTitle;
    this.chooseStoreType = chooseStoreType;
    this.chooseStoresHeader = chooseStoresHeader;
    this.progressBar = progressBar;
    this.searchView = searchView;
  }

  @NonNull
  public static FavoriteStoresFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteStoresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setAdapter(@Nullable FavoriteStoresAdapter adapter);

  /**
   * Returns whatever was last stored, which may be null before any setAdapter call.
   */
  @Nullable
  public FavoriteStoresAdapter getAdapter() {
    return mAdapter;
  }

  @Deprecated
  @NonNull
  public static FavoriteStoresFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteStoresFragmentBinding)bind(component, view, R.layout.favorite_stores_fragment);
  }

  @Deprecated
  @NonNull
  public static FavoriteStoresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FavoriteStoresFragmentBinding)inflateInternal(inflater, R.layout.favorite_stores_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteStoresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the other inflate overloads without a parent, passes null and false, so the caller adds
   * the returned root to a container itself.
   */
  @Deprecated
  @NonNull
  public static FavoriteStoresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FavoriteStoresFragmentBinding)inflateInternal(inflater, R.layout.favorite_stores_fragment, null, false, component);
  }
}
