package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the campus_building_row layout; each field is the view with the matching id.
 */
public abstract class CampusBuildingRowBinding extends ViewDataBinding {
  /**
   * The layout has no views with ids and no variables, so only the root is held.
   */
  protected CampusBuildingRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CampusBuildingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusBuildingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampusBuildingRowBinding>inflateInternal(inflater, R.layout.campus_building_row, root, attachToRoot, component);
  }

  @NonNull
  public static CampusBuildingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no layout params from a container.
    return ViewDataBinding.<CampusBuildingRowBinding>inflateInternal(inflater, R.layout.campus_building_row, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a campus_building_row layout.
   */
  public static CampusBuildingRowBinding bind(@NonNull View view) {
    return (CampusBuildingRowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.campus_building_row);
  }
}
