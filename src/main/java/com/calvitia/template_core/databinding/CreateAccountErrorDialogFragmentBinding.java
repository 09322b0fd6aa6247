/*
 * Gives typed access to the views of the create_account_error_dialog_fragment layout: an okay
 * button, an error message text and four guidelines for the margins. The binding is built either
 * by inflating that layout or by binding a view that is already inflated. The factories without a
 * component forward DataBindingUtil's default component to their overloads that take one. Those
 * overloads pass the layout resource to ViewDataBinding, which creates the concrete binding. The
 * fields are final and assigned once in the constructor.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class CreateAccountErrorDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Guideline marginBottom;

  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final Guideline marginTop;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * A subclass must pass the button, the bottom, end, start and top guidelines, and the message
   * text in this order, after the component, root and count of observed local fields.
   */
  protected CreateAccountErrorDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOkay, Guideline marginBottom, Guideline marginEnd,
      Guideline marginStart, Guideline marginTop, TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.marginBottom = marginBottom;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.marginTop = marginTop;
    this.tvErrorMessage = tvErrorMessage;
  }

  @NonNull
  public static CreateAccountErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates create_account_error_dialog_fragment and attaches it to root only when attachToRoot
    // is true; a null root returns the view unattached.
    return ViewDataBinding.<CreateAccountErrorDialogFragmentBinding>inflateInternal(inflater, R.layout.create_account_error_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreateAccountErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateAccountErrorDialogFragmentBinding>inflateInternal(inflater, R.layout.create_account_error_dialog_fragment, null, false, component);
  }

  public static CreateAccountErrorDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountErrorDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from create_account_error_dialog_fragment,
    // because bind looks the binding up by that layout id.
    return (CreateAccountErrorDialogFragmentBinding)bind(component, view, R.layout.create_account_error_dialog_fragment);
  }
}
