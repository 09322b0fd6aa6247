package com.calvitia.locmarketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.locmarketing.R;

/**
 * Binding for R.layout.location_option_fragment; the fields are the layout's views with ids.
 */
public abstract class LocationOptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNavigateClosestLocation;

  @NonNull
  public final ImageView ivLocationOptionLogo;

  @NonNull
  public final RecyclerView rvLocationOptionList;

  @NonNull
  public final TextView tvLocationPropertyName;

  protected LocationOptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNavigateClosestLocation,
      ImageView ivLocationOptionLogo,
      RecyclerView rvLocationOptionList,
      TextView tvLocationPropertyName) {
    // The views arrive already found and are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigateClosestLocation = btnNavigateClosestLocation;
    this.ivLocationOptionLogo = ivLocationOptionLogo;
    this.rvLocationOptionList = rvLocationOptionList;
    this.tvLocationPropertyName = tvLocationPropertyName;
  }

  @NonNull
  public static LocationOptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationOptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached and the layout attributes of the XML root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationOptionFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from location_option_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationOptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to location_option_fragment; renaming the layout file changes
    // that constant.
    return ViewDataBinding.<LocationOptionFragmentBinding>inflateInternal(inflater, R.layout.location_option_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationOptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.<LocationOptionFragmentBinding>inflateInternal(inflater, R.layout.location_option_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LocationOptionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocationOptionFragmentBinding)bind(component, view, R.layout.location_option_fragment);
  }
}
