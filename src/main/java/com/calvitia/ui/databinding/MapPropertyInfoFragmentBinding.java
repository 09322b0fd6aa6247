/*
 * Typed access to the navigate button and three text views of R.layout.map_property_info_fragment.
 * Instances come from an inflate overload that creates the view tree or a bind overload that wraps
 * an existing one. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call into ViewDataBinding.
 * A concrete subclass fills the fields through the protected constructor.
 */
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
* This class holds all of the variables in the layout as well
* as a direct reference to each view with an ID.
* You can use this instead of findViewById().
*/
@SuppressWarnings("unchecked")
public abstract class MapPropertyInfoFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button navigateBtn;
  
  @NonNull
  public final android.widget.TextView tvBuildingName;
  
  @NonNull
  public final android.widget.TextView tvPropertyName;
  
  @NonNull
  public final android.widget.TextView tvfloorName;

  /**
   * Parameters are in field-name order, with the lower-case tvfloorName after tvPropertyName; a
   * subclass must pass views in exactly this order.
   */
  protected MapPropertyInfoFragmentBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final Button navigateBtn,
      @NonNull final TextView tvBuildingName, @NonNull final TextView tvPropertyName,
      @NonNull final TextView tvfloorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigateBtn = navigateBtn;
    this.tvBuildingName = tvBuildingName;
    this.tvPropertyName = tvPropertyName;
    this.tvfloorName = tvfloorName;
  }

  @NonNull
  public static MapPropertyInfoFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Under LayoutInflater rules, root receives the tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPropertyInfoFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<MapPropertyInfoFragmentBinding>inflateInternal(inflater, R.layout.map_property_info_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MapPropertyInfoFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPropertyInfoFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    return ViewDataBinding.<MapPropertyInfoFragmentBinding>inflateInternal(inflater, R.layout.map_property_info_fragment, null, false, bindingComponent);
  }

  public static MapPropertyInfoFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapPropertyInfoFragmentBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The layout id selects the binding built for view; the cast narrows it to this type.
    return (MapPropertyInfoFragmentBinding)bind(bindingComponent, view, R.layout.map_property_info_fragment);
  }
}
