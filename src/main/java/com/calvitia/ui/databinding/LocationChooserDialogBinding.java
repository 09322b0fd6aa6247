package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * Exposes the close button, message text, search field, location list and manual-location button
 * of R.layout.location_chooser_dialog.
 */
public abstract class LocationChooserDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetLocationManually;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final SearchView svSearchLocation;

  @NonNull
  public final TextView tvDialogMessage;

  /**
   * Parameters are in alphabetical field order. btnSetLocationManually comes first even though its
   * slot is 5, so the subclass passes bindings[5] first.
   */
  protected LocationChooserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetLocationManually,
      ImageButton ibClose,
      RecyclerView rvLocationList,
      SearchView svSearchLocation,
      TextView tvDialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetLocationManually = btnSetLocationManually;
    this.ibClose = ibClose;
    this.rvLocationList = rvLocationList;
    this.svSearchLocation = svSearchLocation;
    this.tvDialogMessage = tvDialogMessage;
  }

  @NonNull
  public static LocationChooserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationChooserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent's layout params are applied but the view is
    // not added.
    return ViewDataBinding.<LocationChooserDialogBinding>inflateInternal(inflater, R.layout.location_chooser_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LocationChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationChooserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root are not applied.
    return ViewDataBinding.<LocationChooserDialogBinding>inflateInternal(inflater, R.layout.location_chooser_dialog, null, false, component);
  }

  public static LocationChooserDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationChooserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from location_chooser_dialog.
    return (LocationChooserDialogBinding)bind(component, view, R.layout.location_chooser_dialog);
  }
}
