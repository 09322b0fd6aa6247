package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Binding for the fragment_delete_data layout; each field is the view with the matching id.
 */
public abstract class FragmentDeleteDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteData;

  @NonNull
  public final TextView tvDeleteData3UserId;

  /**
   * Parameters follow the field order; the implementation passes slot 2 (the button) before slot 1
   * (the text view).
   */
  protected FragmentDeleteDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteData,
      TextView tvDeleteData3UserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteData = btnDeleteData;
    this.tvDeleteData3UserId = tvDeleteData3UserId;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentDeleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteDataBinding>inflateInternal(inflater, R.layout.fragment_delete_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not applied.
   */
  @NonNull
  public static FragmentDeleteDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteDataBinding>inflateInternal(inflater, R.layout.fragment_delete_data, null, false, component);
  }

  /**
   * For a view already inflated from fragment_delete_data, using the default component.
   */
  public static FragmentDeleteDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeleteDataBinding)bind(component, view, R.layout.fragment_delete_data);
  }
}
