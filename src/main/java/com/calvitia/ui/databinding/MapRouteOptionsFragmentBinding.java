/*
 * Typed access to the twelve id-bearing views of R.layout.map_route_options_fragment: four
 * switches, a radio group with two radio buttons, an apply button, two text views, a guideline and
 * a plain view. Instances come from inflate, which creates the view tree, or from bind, which
 * wraps one that exists. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that call into
 * ViewDataBinding. A concrete subclass passes the views into the protected constructor, which
 * stores each in its final field.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
* This class holds all of the variables in the layout as well
* as a direct reference to each view with an ID.
* You can use this instead of findViewById().
*/
@SuppressWarnings("unchecked")
public abstract class MapRouteOptionsFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A ConstraintLayout Guideline, so it can be moved with Guideline methods rather than by
   * changing its own size.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline marginBottom;
  
  @NonNull
  public final android.widget.Switch routeOptionsAccessibility;
  
  @NonNull
  public final android.widget.Button routeOptionsApply;
  
  @NonNull
  public final android.widget.Switch routeOptionsElevators;
  
  @NonNull
  public final android.widget.Switch routeOptionsEscalators;
  
  @NonNull
  public final android.widget.RadioGroup routeOptionsSetRoute;
  
  @NonNull
  public final android.widget.RadioButton routeOptionsSetRouteOrder;
  
  @NonNull
  public final android.widget.RadioButton routeOptionsSetRouteShortest;
  
  @NonNull
  public final android.widget.Switch routeOptionsStairs;
  
  @NonNull
  public final android.widget.TextView routeOptionsSubtitle;
  
  @NonNull
  public final android.widget.TextView routeOptionsTitle;
  
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View slideIndicator;

  /**
   * Views are passed in alphabetical field order, marginBottom first and slideIndicator last; a
   * subclass must follow that order, since each argument is stored unchanged.
   */
  protected MapRouteOptionsFragmentBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final Guideline marginBottom, @NonNull final Switch routeOptionsAccessibility,
      @NonNull final Button routeOptionsApply, @NonNull final Switch routeOptionsElevators,
      @NonNull final Switch routeOptionsEscalators,
      @NonNull final RadioGroup routeOptionsSetRoute,
      @NonNull final RadioButton routeOptionsSetRouteOrder,
      @NonNull final RadioButton routeOptionsSetRouteShortest,
      @NonNull final Switch routeOptionsStairs, @NonNull final TextView routeOptionsSubtitle,
      @NonNull final TextView routeOptionsTitle, @NonNull final View slideIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marginBottom = marginBottom;
    this.routeOptionsAccessibility = routeOptionsAccessibility;
    this.routeOptionsApply = routeOptionsApply;
    this.routeOptionsElevators = routeOptionsElevators;
    this.routeOptionsEscalators = routeOptionsEscalators;
    this.routeOptionsSetRoute = routeOptionsSetRoute;
    this.routeOptionsSetRouteOrder = routeOptionsSetRouteOrder;
    this.routeOptionsSetRouteShortest = routeOptionsSetRouteShortest;
    this.routeOptionsStairs = routeOptionsStairs;
    this.routeOptionsSubtitle = routeOptionsSubtitle;
    this.routeOptionsTitle = routeOptionsTitle;
    this.slideIndicator = slideIndicator;
  }

  @NonNull
  public static MapRouteOptionsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Parent root supplies layout parameters and receives the new tree only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapRouteOptionsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // inflateInternal inflates the layout by id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<MapRouteOptionsFragmentBinding>inflateInternal(inflater, R.layout.map_route_options_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MapRouteOptionsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapRouteOptionsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // Returns a detached tree: no parent and attachToRoot false.
    return ViewDataBinding.<MapRouteOptionsFragmentBinding>inflateInternal(inflater, R.layout.map_route_options_fragment, null, false, bindingComponent);
  }

  public static MapRouteOptionsFragmentBinding bind(@NonNull final View view) {
    // Forwards with the default component, set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapRouteOptionsFragmentBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // ViewDataBinding.bind builds the binding for this layout id on view; the cast narrows it to
    // this type.
    return (MapRouteOptionsFragmentBinding)bind(bindingComponent, view, R.layout.map_route_options_fragment);
  }
}
