package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Exposes the map type RadioGroup, its default and dark RadioButtons, and the toggle3d CheckBox of
 * R.layout.layout_map_themes_popup.
 */
public abstract class LayoutMapThemesPopupBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup mapTypeRadioGroup;

  @NonNull
  public final RadioButton radioMapTypeDark;

  @NonNull
  public final RadioButton radioMapTypeDefault;

  @NonNull
  public final CheckBox toggle3d;

  /**
   * Parameters are in alphabetical field order: radioMapTypeDark comes before radioMapTypeDefault.
   * The subclass must pass the matching slots in this order.
   */
  protected LayoutMapThemesPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup mapTypeRadioGroup,
      RadioButton radioMapTypeDark,
      RadioButton radioMapTypeDefault,
      CheckBox toggle3d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapTypeRadioGroup = mapTypeRadioGroup;
    this.radioMapTypeDark = radioMapTypeDark;
    this.radioMapTypeDefault = radioMapTypeDefault;
    this.toggle3d = toggle3d;
  }

  @NonNull
  public static LayoutMapThemesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapThemesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot true only if the parent should receive the inflated root immediately.
    return ViewDataBinding.<LayoutMapThemesPopupBinding>inflateInternal(inflater, R.layout.layout_map_themes_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMapThemesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapThemesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root's layout_ attributes are ignored. The caller must supply layout
    // params when adding the view.
    return ViewDataBinding.<LayoutMapThemesPopupBinding>inflateInternal(inflater, R.layout.layout_map_themes_popup, null, false, component);
  }

  public static LayoutMapThemesPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMapThemesPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_map_themes_popup.
    return (LayoutMapThemesPopupBinding)bind(component, view, R.layout.layout_map_themes_popup);
  }
}
