package com.calvitia.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.map.R;

/**
 * Binding for R.layout.map_compass_instruction_dialog; the fields are the layout's views with ids.
 */
public abstract class MapCompassInstructionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivCompassAccuracyImage;

  @NonNull
  public final TextView tvCompassAccuracyStatus;

  /**
   * Takes the views the implementing class looked up by id. The implementation passes 0 observed
   * fields, because this layout declares no variables.
   */
  protected MapCompassInstructionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone,
      ImageView ivCompassAccuracyImage,
      TextView tvCompassAccuracyStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.ivCompassAccuracyImage = ivCompassAccuracyImage;
    this.tvCompassAccuracyStatus = tvCompassAccuracyStatus;
  }

  /**
   * With a null root, attachToRoot has no effect and the inflated views carry no parent layout
   * params.
   */
  @NonNull
  public static MapCompassInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated map_compass_instruction_dialog.
   */
  @NonNull
  public static MapCompassInstructionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes a binding component; the three-argument form supplies the default one.
   */
  @Deprecated
  @NonNull
  public static MapCompassInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapCompassInstructionDialogBinding>inflateInternal(inflater, R.layout.map_compass_instruction_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapCompassInstructionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapCompassInstructionDialogBinding)bind(component, view, R.layout.map_compass_instruction_dialog);
  }
}
