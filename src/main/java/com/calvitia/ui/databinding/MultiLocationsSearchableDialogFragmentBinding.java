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
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * Base binding for multi_locations_searchable_dialog_fragment: a closest-location button, a logo,
 * a location list and two text views.
 */
public abstract class MultiLocationsSearchableDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNavigateClosestLocation;

  @NonNull
  public final ImageView ivExploreLocationOptionLogo;

  /**
   * The list view is exposed as-is; any adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvExploreLocationOptionList;

  @NonNull
  public final TextView tvExploreLocationOptionNumLocations;

  @NonNull
  public final TextView tvExploreLocationPropertyName;

  /**
   * _localFieldCount counts observed fields; the subclass passes 0 because the layout binds no
   * variables.
   */
  protected MultiLocationsSearchableDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNavigateClosestLocation,
      ImageView ivExploreLocationOptionLogo,
      RecyclerView rvExploreLocationOptionList,
      TextView tvExploreLocationOptionNumLocations,
      TextView tvExploreLocationPropertyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigateClosestLocation = btnNavigateClosestLocation;
    this.ivExploreLocationOptionLogo = ivExploreLocationOptionLogo;
    this.rvExploreLocationOptionList = rvExploreLocationOptionList;
    this.tvExploreLocationOptionNumLocations = tvExploreLocationOptionNumLocations;
    this.tvExploreLocationPropertyName = tvExploreLocationPropertyName;
  }

  @NonNull
  public static MultiLocationsSearchableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default DataBindingComponent variant; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiLocationsSearchableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged; the non-deprecated overloads supply the
    // default.
    return ViewDataBinding.<MultiLocationsSearchableDialogFragmentBinding>inflateInternal(inflater, R.layout.multi_locations_searchable_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MultiLocationsSearchableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiLocationsSearchableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout params are not applied and the view stays
    // unattached.
    return ViewDataBinding.<MultiLocationsSearchableDialogFragmentBinding>inflateInternal(inflater, R.layout.multi_locations_searchable_dialog_fragment, null, false, component);
  }

  public static MultiLocationsSearchableDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiLocationsSearchableDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from multi_locations_searchable_dialog_fragment, since the result is cast
    // to this type.
    return (MultiLocationsSearchableDialogFragmentBinding)bind(component, view, R.layout.multi_locations_searchable_dialog_fragment);
  }
}
