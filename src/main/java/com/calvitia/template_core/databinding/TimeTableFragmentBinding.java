/*
 * Exposes the views of the time_table_fragment layout: a container, a guideline, a place-name text
 * view, a date text view and seven numbered pairs of day and time text views. The class only
 * stores references, with no variables or bound values declared. Any text in these views must
 * therefore be set by the code holding the binding. Factories inflate or bind
 * R.layout.time_table_fragment, and the shorter ones add the default binding component.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class TimeTableFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityCountryName;

  /**
   * day1 to day7 and time1 to time7 are separate fields rather than arrays, so code that fills
   * them by index has to pick each field by name.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  @NonNull
  public final TextView time5;

  @NonNull
  public final TextView time6;

  @NonNull
  public final TextView time7;

  @NonNull
  public final ConstraintLayout timeTableContainer;

  @NonNull
  public final TextView todayDate;

  /**
   * Eighteen view arguments arrive in this fixed order. Since most are TextViews, swapping two
   * would still compile and show text in the wrong place.
   */
  protected TimeTableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityCountryName, TextView day1, TextView day2, TextView day3, TextView day4,
      TextView day5, TextView day6, TextView day7, Guideline guide, TextView time1, TextView time2,
      TextView time3, TextView time4, TextView time5, TextView time6, TextView time7,
      ConstraintLayout timeTableContainer, TextView todayDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityCountryName = cityCountryName;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.guide = guide;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.time5 = time5;
    this.time6 = time6;
    this.time7 = time7;
    this.timeTableContainer = timeTableContainer;
    this.todayDate = todayDate;
  }

  @NonNull
  public static TimeTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent must be non-null here. With attachToParent true, the root is added to it
    // immediately.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeTableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate form ends here, where the library inflates the layout and creates the binding
    // for it.
    return ViewDataBinding.<TimeTableFragmentBinding>inflateInternal(inflater, R.layout.time_table_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TimeTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimeTableFragmentBinding>inflateInternal(inflater, R.layout.time_table_fragment, null, false, component);
  }

  public static TimeTableFragmentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeTableFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the time_table_fragment layout.
    return (TimeTableFragmentBinding)bind(component, view, R.layout.time_table_fragment);
  }
}
