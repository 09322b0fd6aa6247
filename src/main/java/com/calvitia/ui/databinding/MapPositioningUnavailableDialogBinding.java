/*
 * Typed access to four views of the positioning-unavailable dialog layout: a close button and
 * three text views. Callers inflate R.layout.map_positioning_unavailable_dialog through an inflate
 * overload or wrap an existing tree with bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that carry out the
 * work. The concrete subclass supplies the views through the protected constructor.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
* This class holds all of the variables in the layout as well
* as a direct reference to each view with an ID.
* You can use this instead of findViewById().
*/
@SuppressWarnings("unchecked")
public abstract class MapPositioningUnavailableDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnClose;
  
  @NonNull
  public final android.widget.TextView tvMissingSensorLists;
  
  @NonNull
  public final android.widget.TextView tvNotifyingHeader;
  
  @NonNull
  public final android.widget.TextView tvNotifyingMessage;

  /**
   * Views arrive in field-name order; a subclass must match that order exactly, since each
   * argument is stored unchanged in the field of the same position.
   */
  protected MapPositioningUnavailableDialogBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final Button btnClose,
      @NonNull final TextView tvMissingSensorLists, @NonNull final TextView tvNotifyingHeader,
      @NonNull final TextView tvNotifyingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvMissingSensorLists = tvMissingSensorLists;
    this.tvNotifyingHeader = tvNotifyingHeader;
    this.tvNotifyingMessage = tvNotifyingMessage;
  }

  @NonNull
  public static MapPositioningUnavailableDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPositioningUnavailableDialogBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<MapPositioningUnavailableDialogBinding>inflateInternal(inflater, R.layout.map_positioning_unavailable_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MapPositioningUnavailableDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPositioningUnavailableDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // No parent and attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<MapPositioningUnavailableDialogBinding>inflateInternal(inflater, R.layout.map_positioning_unavailable_dialog, null, false, bindingComponent);
  }

  public static MapPositioningUnavailableDialogBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapPositioningUnavailableDialogBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id on view.
    return (MapPositioningUnavailableDialogBinding)bind(bindingComponent, view, R.layout.map_positioning_unavailable_dialog);
  }
}
