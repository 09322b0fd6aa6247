package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Binding for the recent_fragment layout; each field is the view with the matching id.
 */
public abstract class RecentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final Button btnAllBuildings;

  @NonNull
  public final RecyclerView recyclerViewBuildings;

  @NonNull
  public final TextView emptyBuildingsView;

  @NonNull
  public final Button btnAllPOI;

  /**
   * The field follows the view id recylerViewPoi as spelled. Renaming only the field breaks the
   * match with the id.
   */
  @NonNull
  public final RecyclerView recylerViewPoi;

  @NonNull
  public final TextView emptyPoisView;

  /**
   * The views come in slot order 1 to 7 from the subclass. Each field is set only here.
   */
  protected RecentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPropertyName, Button btnAllBuildings, RecyclerView recyclerViewBuildings, TextView emptyBuildingsView, Button btnAllPOI, RecyclerView recylerViewPoi, TextView emptyPoisView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPropertyName = tvPropertyName;
    this.btnAllBuildings = btnAllBuildings;
    this.recyclerViewBuildings = recyclerViewBuildings;
    this.emptyBuildingsView = emptyBuildingsView;
    this.btnAllPOI = btnAllPOI;
    this.recylerViewPoi = recylerViewPoi;
    this.emptyPoisView = emptyPoisView;
  }

  @NonNull
  public static RecentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect. When root is given but not attached, it still
    // supplies the layout params for the inflated root.
    return ViewDataBinding.<RecentFragmentBinding>inflateInternal(inflater, R.layout.recent_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added to one.
    return ViewDataBinding.<RecentFragmentBinding>inflateInternal(inflater, R.layout.recent_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated recent_fragment layout.
   */
  public static RecentFragmentBinding bind(@NonNull View view) {
    return (RecentFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recent_fragment);
  }
}
