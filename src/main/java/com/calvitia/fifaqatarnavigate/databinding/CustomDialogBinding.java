/*
 * Abstract binding for the custom dialog layout, exposing its sign-in button, title text and
 * password field as final fields set once by the constructor. The static inflate overloads build
 * the view tree from the layout resource and return its binding. The bind overloads attach a
 * binding to a view already inflated from that layout. Overloads without a component argument
 * supply the default binding component and delegate to the variants that take one.
 */
package com.calvitia.fifaqatarnavigate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.fifaqatarnavigate.R;

public abstract class CustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final EditText password;

  protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, TextView loginTitle, EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.loginTitle = loginTitle;
    this.password = password;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the inflated root is left unattached, as attachToRoot is false.
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }

  public static CustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed to the base class, and the result is cast to this binding type.
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }
}
