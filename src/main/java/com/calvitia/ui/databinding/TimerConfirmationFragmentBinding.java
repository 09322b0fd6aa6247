/*
 * Provides typed access to the four views of the timer_confirmation_fragment layout (a plain
 * negative button, a TimerButton for the positive action, the root ConstraintLayout and the
 * question text) and static factories that either inflate that layout or wrap a view already
 * inflated from it. Every overload without a component argument forwards to its component-taking
 * twin using DataBindingUtil's default component. The actual inflation and binding are delegated
 * to ViewDataBinding, and a concrete subclass supplies the view references through the protected
 * constructor.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;
import com.calvitia.ui.views.widgets.TimerButton;

@SuppressWarnings("PMD.FieldNamingConventions")
public abstract class TimerConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btNegativeButton;

  @NonNull
  public final TimerButton btPositiveButton;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvChangeFloorQuestion;

  /**
   * The view references are final and assigned once here, so a binding object always points at the
   * views of the one layout instance it was built for.
   */
  protected TimerConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btNegativeButton, TimerButton btPositiveButton,
      ConstraintLayout clContainer, TextView tvChangeFloorQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegativeButton = btNegativeButton;
    this.btPositiveButton = btPositiveButton;
    this.clContainer = clContainer;
    this.tvChangeFloorQuestion = tvChangeFloorQuestion;
  }

  @NonNull
  public static TimerConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimerConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters and the caller must add the view.
    return ViewDataBinding.<TimerConfirmationFragmentBinding>inflateInternal(inflater, R.layout.timer_confirmation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TimerConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimerConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved and the caller must add the returned root view somewhere.
    return ViewDataBinding.<TimerConfirmationFragmentBinding>inflateInternal(inflater, R.layout.timer_confirmation_fragment, null, false, component);
  }

  public static TimerConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimerConfirmationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this binding type.
    return (TimerConfirmationFragmentBinding)bind(component, view, R.layout.timer_confirmation_fragment);
  }
}
