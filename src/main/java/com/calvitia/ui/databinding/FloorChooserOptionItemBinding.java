/*
 * Gives typed access to the views of floor_chooser_option_item, which are a container and two text
 * views, for code that fills one floor option. The static inflate and bind factories hand the work
 * to ViewDataBinding, which builds the concrete subclass, and the protected constructor sets each
 * final field once.
 */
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

public abstract class FloorChooserOptionItemBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this from slot 0, the layout's root, so it is also the view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final TextView tvFloorLongName;

  @NonNull
  public final TextView tvFloorShortName;

  /**
   * The parameter order must match the order in which the subclass passes its array slots.
   */
  protected FloorChooserOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItemContainer, TextView tvFloorLongName,
      TextView tvFloorShortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemContainer = clItemContainer;
    this.tvFloorLongName = tvFloorLongName;
    this.tvFloorShortName = tvFloorShortName;
  }

  /**
   * When attachToRoot is true the item view is added to root; a non-null root also supplies its
   * LayoutParams.
   */
  @NonNull
  public static FloorChooserOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloorChooserOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloorChooserOptionItemBinding>inflateInternal(inflater, R.layout.floor_chooser_option_item, root, attachToRoot, component);
  }

  /**
   * Without a parent, the item view stays detached and gets no LayoutParams until it is attached.
   */
  @NonNull
  public static FloorChooserOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloorChooserOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloorChooserOptionItemBinding>inflateInternal(inflater, R.layout.floor_chooser_option_item, null, false, component);
  }

  /**
   * Wraps an existing view, which should be the root of floor_chooser_option_item.
   */
  public static FloorChooserOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloorChooserOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class by layout id, so the cast holds only for a view from
    // this layout.
    return (FloorChooserOptionItemBinding)bind(component, view, R.layout.floor_chooser_option_item);
  }
}
