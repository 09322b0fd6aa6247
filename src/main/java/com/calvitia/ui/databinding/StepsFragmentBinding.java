/*
 * Holds the views of the steps_fragment layout as public final fields. These are a pager with tabs
 * and previous/next labels, a step list, a minimize button, and an alerts area with a fragment
 * container. One field, layoutViewAlerts, is itself a binding for an included layout, so its own
 * views are reached through it. Every static inflate and bind overload routes to a ViewDataBinding
 * helper keyed by R.layout.steps_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvitia.ui.R;

public abstract class StepsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView alertsFragmentContainer;

  @NonNull
  public final ImageButton btnMinimize;

  @NonNull
  public final ConstraintLayout clStepsParent;

  @NonNull
  public final ConstraintLayout clStepsSummary;

  @NonNull
  public final Guideline guideline;

  /**
   * This is a nested binding for the included alerts layout, not a plain view. Its views are
   * reached as layoutViewAlerts.<field>.
   */
  @NonNull
  public final LayoutViewAlertsBinding layoutViewAlerts;

  @NonNull
  public final LinearLayout llAlerts;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStepsNext;

  @NonNull
  public final TextView tvStepsPrev;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks. The views
   * must arrive in this parameter order, because each one is stored straight into the matching
   * final field.
   */
  protected StepsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView alertsFragmentContainer, ImageButton btnMinimize,
      ConstraintLayout clStepsParent, ConstraintLayout clStepsSummary, Guideline guideline,
      LayoutViewAlertsBinding layoutViewAlerts, LinearLayout llAlerts, RecyclerView rvSteps,
      TabLayout tabLayout, TextView tvStepsNext, TextView tvStepsPrev, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertsFragmentContainer = alertsFragmentContainer;
    this.btnMinimize = btnMinimize;
    this.clStepsParent = clStepsParent;
    this.clStepsSummary = clStepsSummary;
    this.guideline = guideline;
    this.layoutViewAlerts = layoutViewAlerts;
    this.llAlerts = llAlerts;
    this.rvSteps = rvSteps;
    this.tabLayout = tabLayout;
    this.tvStepsNext = tvStepsNext;
    this.tvStepsPrev = tvStepsPrev;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static StepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used. With attachToRoot false, root only supplies layout params for
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the helper build the concrete binding, including the nested alerts
    // binding.
    return ViewDataBinding.<StepsFragmentBinding>inflateInternal(inflater, R.layout.steps_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are applied to the root view.
    return ViewDataBinding.<StepsFragmentBinding>inflateInternal(inflater, R.layout.steps_fragment, null, false, component);
  }

  public static StepsFragmentBinding bind(@NonNull View view) {
    // The view must come from steps_fragment. An existing binding recorded on the root can be
    // returned instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-keyed lookup result is cast to this type.
    return (StepsFragmentBinding)bind(component, view, R.layout.steps_fragment);
  }
}
