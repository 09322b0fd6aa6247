package com.calvitia.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.map.R;

/**
 * Binding for R.layout.dialog_wifi_throttle_instruction; the fields are the layout's views with ids.
 */
public abstract class DialogWifiThrottleInstructionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Takes the views the implementing class looked up by id. The implementation passes 0 observed
   * fields, because the layout has no binding variables.
   */
  protected DialogWifiThrottleInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * With a null root, attachToRoot has no effect and the inflated views get no parent layout
   * params.
   */
  @NonNull
  public static DialogWifiThrottleInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated dialog_wifi_throttle_instruction.
   */
  @NonNull
  public static DialogWifiThrottleInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes a binding component; the three-argument form passes the default one.
   */
  @Deprecated
  @NonNull
  public static DialogWifiThrottleInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWifiThrottleInstructionBinding>inflateInternal(inflater, R.layout.dialog_wifi_throttle_instruction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWifiThrottleInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWifiThrottleInstructionBinding)bind(component, view, R.layout.dialog_wifi_throttle_instruction);
  }
}
