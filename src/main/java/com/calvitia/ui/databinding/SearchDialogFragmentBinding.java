/*
 * Declares the search dialog layout's SearchView and the binding of its included search fragment
 * layout, plus static factories that inflate or bind the dialog layout. The included layout is
 * exposed as its own SearchFragmentUiBinding, so callers reach its views through
 * layoutSearchFragment. The overloads without a component fill in DataBindingUtil's default
 * component and end at inflateInternal or bind with the dialog's layout id.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class SearchDialogFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the subclass keeps it in step with this binding.
   */
  @NonNull
  public final SearchFragmentUiBinding layoutSearchFragment;

  @NonNull
  public final SearchView searchView;

  protected SearchDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchFragmentUiBinding layoutSearchFragment, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearchFragment = layoutSearchFragment;
    this.searchView = searchView;
  }

  @NonNull
  public static SearchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the result of inflateInternal; the layout id fixes which layout is inflated.
    return (SearchDialogFragmentBinding)androidx.databinding.ViewDataBinding.<SearchDialogFragmentBinding>inflateInternal(inflater, R.layout.search_dialog_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SearchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SearchDialogFragmentBinding)androidx.databinding.ViewDataBinding.<SearchDialogFragmentBinding>inflateInternal(inflater, R.layout.search_dialog_fragment, null, false, bindingComponent);
  }

  public static SearchDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the binding library choose the binding class for the view.
    return (SearchDialogFragmentBinding)bind(bindingComponent, view, R.layout.search_dialog_fragment);
  }
}
