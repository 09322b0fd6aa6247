package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Row binding for R.layout.location_chooser_option_item. clItemContainer is the row's root view;
 * the three TextViews show the entity name, category and floor.
 */
public abstract class LocationChooserOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final TextView tvEntityCategory;

  @NonNull
  public final TextView tvEntityName;

  @NonNull
  public final TextView tvFloor;

  /**
   * Parameters are in alphabetical field order, with clItemContainer first. Subclasses pass slots
   * 0, 2, 1, 3 to match.
   */
  protected LocationChooserOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemContainer,
      TextView tvEntityCategory,
      TextView tvEntityName,
      TextView tvFloor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemContainer = clItemContainer;
    this.tvEntityCategory = tvEntityCategory;
    this.tvEntityName = tvEntityName;
    this.tvFloor = tvFloor;
  }

  @NonNull
  public static LocationChooserOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false. The row then gets the parent's
    // layout params but is not added to it here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationChooserOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationChooserOptionItemBinding>inflateInternal(inflater, R.layout.location_chooser_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocationChooserOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationChooserOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, width and height set on the row root are not applied.
    return ViewDataBinding.<LocationChooserOptionItemBinding>inflateInternal(inflater, R.layout.location_chooser_option_item, null, false, component);
  }

  public static LocationChooserOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationChooserOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a location_chooser_option_item layout.
    return (LocationChooserOptionItemBinding)bind(component, view, R.layout.location_chooser_option_item);
  }
}
