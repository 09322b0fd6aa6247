/*
 * Gives typed access to the views of the floor_chooser_dialog layout, namely a close button, two
 * guidelines, a list and two text views. The static inflate and bind factories hand the work to
 * ViewDataBinding, which builds the concrete subclass and passes the views up to the protected
 * constructor, where each final field is set once.
 */
package com.calvitia.ui.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

public abstract class FloorChooserDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView rvFloorList;

  @NonNull
  public final TextView tvDialogInstruction;

  @NonNull
  public final TextView tvDialogMessage;

  /**
   * Views arrive in alphabetical order by field name, and the subclass passes its array slots in
   * this same order, so any change must keep the two in step.
   */
  protected FloorChooserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Guideline guidelineEnd, Guideline guidelineStart, RecyclerView rvFloorList,
      TextView tvDialogInstruction, TextView tvDialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rvFloorList = rvFloorList;
    this.tvDialogInstruction = tvDialogInstruction;
    this.tvDialogMessage = tvDialogMessage;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; a non-null root also supplies
   * its LayoutParams.
   */
  @NonNull
  public static FloorChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloorChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloorChooserDialogBinding>inflateInternal(inflater, R.layout.floor_chooser_dialog, root, attachToRoot, component);
  }

  /**
   * Without a parent, the inflated root stays detached and gets no LayoutParams until the caller
   * adds it to a container.
   */
  @NonNull
  public static FloorChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloorChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloorChooserDialogBinding>inflateInternal(inflater, R.layout.floor_chooser_dialog, null, false, component);
  }

  /**
   * Wraps an already inflated view, which should be the root of floor_chooser_dialog.
   */
  public static FloorChooserDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloorChooserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id, so the cast holds only for a view from
    // this layout.
    return (FloorChooserDialogBinding)bind(component, view, R.layout.floor_chooser_dialog);
  }
}
