/*
 * Abstract typed holder for the version-update dialog layout. The constructor stores two buttons,
 * four guidelines and a text view as public final fields for callers to use directly. The static
 * bind and inflate overloads create a binding for version_update_dialog_fragment. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated forms.
 * Those forms delegate to ViewDataBinding and cast the result to this type. A concrete subclass
 * supplies the view instances.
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

public abstract class VersionUpdateDialogFragmentBinding extends ViewDataBinding {

  @NonNull public final Button btnAccept;

  @NonNull public final Button btnSkip;

  @NonNull public final Guideline marginBottom;

  @NonNull public final Guideline marginEnd;

  @NonNull public final Guideline marginStart;

  @NonNull public final Guideline marginTop;

  @NonNull public final TextView tvVersionUpgradeText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; it is the number of observable fields the
   * subclass tracks.
   */
  protected VersionUpdateDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnSkip, Guideline marginBottom,
      Guideline marginEnd, Guideline marginStart, Guideline marginTop,
      TextView tvVersionUpgradeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnSkip = btnSkip;
    this.marginBottom = marginBottom;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.marginTop = marginTop;
    this.tvVersionUpgradeText = tvVersionUpgradeText;
  }

  /**
   * Wraps an existing view hierarchy of the version_update_dialog_fragment layout, using the
   * default binding component.
   */
  public static VersionUpdateDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent follows LayoutInflater rules: with true the inflated root is added to parent,
   * and with false parent only supplies layout parameters.
   */
  public static VersionUpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VersionUpdateDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id resolving to a binding of this type.
    return (VersionUpdateDialogFragmentBinding)ViewDataBinding.bind(component, view, R.layout.version_update_dialog_fragment);
  }

  @Deprecated
  public static VersionUpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (VersionUpdateDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.version_update_dialog_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates with the default component, with no parent and without attaching.
   */
  public static VersionUpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VersionUpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is created detached and its layout parameters are not
    // resolved against any container.
    return (VersionUpdateDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.version_update_dialog_fragment, null, false, component);
  }
}
