/*
 * Abstract binding for the choose_entity_in_a_building_dialog_fragment layout. It exposes nine
 * views as final fields: a logo, three text views, a list and four Guidelines used as margins. The
 * static inflate methods create the layout, and the bind methods wrap an inflated view, both
 * through ViewDataBinding. The overloads without a component fill in DataBindingUtil's default
 * component before delegating.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

public abstract class ChooseEntityInABuildingDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExploreLocationOptionLogo;

  @NonNull
  public final Guideline marginBottom;

  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final Guideline marginTop;

  @NonNull
  public final RecyclerView rvExploreLocationOptionList;

  @NonNull
  public final TextView tvExploreLocationOptionMsg;

  @NonNull
  public final TextView tvExploreLocationOptionNumLocations;

  @NonNull
  public final TextView tvExploreLocationPropertyName;

  /**
   * The subclass passes the views in this parameter order, which is alphabetical by field name
   * rather than in layout order. Each view is stored once and never reassigned.
   */
  protected ChooseEntityInABuildingDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExploreLocationOptionLogo, Guideline marginBottom,
      Guideline marginEnd, Guideline marginStart, Guideline marginTop,
      RecyclerView rvExploreLocationOptionList, TextView tvExploreLocationOptionMsg,
      TextView tvExploreLocationOptionNumLocations, TextView tvExploreLocationPropertyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExploreLocationOptionLogo = ivExploreLocationOptionLogo;
    this.marginBottom = marginBottom;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.marginTop = marginTop;
    this.rvExploreLocationOptionList = rvExploreLocationOptionList;
    this.tvExploreLocationOptionMsg = tvExploreLocationOptionMsg;
    this.tvExploreLocationOptionNumLocations = tvExploreLocationOptionNumLocations;
    this.tvExploreLocationPropertyName = tvExploreLocationPropertyName;
  }

  @NonNull
  public static ChooseEntityInABuildingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseEntityInABuildingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ChooseEntityInABuildingDialogFragmentBinding>inflateInternal(inflater, R.layout.choose_entity_in_a_building_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseEntityInABuildingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseEntityInABuildingDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and returned detached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ChooseEntityInABuildingDialogFragmentBinding>inflateInternal(inflater, R.layout.choose_entity_in_a_building_dialog_fragment, null, false, component);
  }

  public static ChooseEntityInABuildingDialogFragmentBinding bind(@NonNull View view) {
    // This variant wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseEntityInABuildingDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or creates the binding for this layout id on the view, and the result is
    // cast to this type.
    return (ChooseEntityInABuildingDialogFragmentBinding)bind(component, view, R.layout.choose_entity_in_a_building_dialog_fragment);
  }
}
