package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the settings_fragment layout; each field is the view with the matching id.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  /**
   * The distance-unit choice. Its buttons are rbMeter and rbFeet.
   */
  @NonNull
  public final RadioGroup rgDistanceUnits;

  /**
   * The field name is the id rb_meter in camel case. The same holds for rbFeet, rb12h and rb24h.
   */
  @NonNull
  public final RadioButton rbMeter;

  @NonNull
  public final RadioButton rbFeet;

  /**
   * The time-format choice. Its buttons are rb12h and rb24h.
   */
  @NonNull
  public final RadioGroup rgTimeFormat;

  @NonNull
  public final RadioButton rb12h;

  @NonNull
  public final RadioButton rb24h;

  /**
   * The four route options are separate check boxes, so any mix of them can be on at once.
   */
  @NonNull
  public final CheckBox routeOptionsAccessibility;

  @NonNull
  public final CheckBox routeOptionsElevators;

  @NonNull
  public final CheckBox routeOptionsEscalators;

  @NonNull
  public final CheckBox routeOptionsStairs;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermOfUserPolicy;

  @NonNull
  public final TextView tvAttributions;

  @NonNull
  public final TextView tvSendFeedback;

  @NonNull
  public final TextView tvDeleteMyData;

  /**
   * The views come in slot order 1 to 15 from the subclass, radio groups before their buttons.
   * Each field is set only here.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup rgDistanceUnits, RadioButton rbMeter, RadioButton rbFeet, RadioGroup rgTimeFormat, RadioButton rb12h, RadioButton rb24h, CheckBox routeOptionsAccessibility, CheckBox routeOptionsElevators, CheckBox routeOptionsEscalators, CheckBox routeOptionsStairs, TextView tvPrivacyPolicy, TextView tvTermOfUserPolicy, TextView tvAttributions, TextView tvSendFeedback, TextView tvDeleteMyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgDistanceUnits = rgDistanceUnits;
    this.rbMeter = rbMeter;
    this.rbFeet = rbFeet;
    this.rgTimeFormat = rgTimeFormat;
    this.rb12h = rb12h;
    this.rb24h = rb24h;
    this.routeOptionsAccessibility = routeOptionsAccessibility;
    this.routeOptionsElevators = routeOptionsElevators;
    this.routeOptionsEscalators = routeOptionsEscalators;
    this.routeOptionsStairs = routeOptionsStairs;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermOfUserPolicy = tvTermOfUserPolicy;
    this.tvAttributions = tvAttributions;
    this.tvSendFeedback = tvSendFeedback;
    this.tvDeleteMyData = tvDeleteMyData;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect. When root is given but not attached, it still
    // supplies the layout params for the inflated root.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added to one.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated settings_fragment layout.
   */
  public static SettingsFragmentBinding bind(@NonNull View view) {
    return (SettingsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.settings_fragment);
  }
}
