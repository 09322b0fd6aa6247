package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calvitia.template_core.R;

/**
 * Binding for the alerts_dialog_fragment layout; each field is the view with the matching id.
 */
public abstract class AlertsDialogFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set only in the constructor, in the order the subclass
   * passes them.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView noAlertMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAlertsList;

  /**
   * _localFieldCount is the number of observed fields; this layout has no variables, so 0 is
   * passed.
   */
  protected AlertsDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClose, TextView noAlertMessage, ProgressBar progress, RecyclerView rvAlertsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.noAlertMessage = noAlertMessage;
    this.progress = progress;
    this.rvAlertsList = rvAlertsList;
  }

  /**
   * Uses the app-wide default binding component. root and attachToRoot have the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static AlertsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that supply their own binding component; component may be null.
   */
  @NonNull
  @Deprecated
  public static AlertsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertsDialogFragmentBinding>inflateInternal(inflater, R.layout.alerts_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static AlertsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AlertsDialogFragmentBinding>inflateInternal(inflater, R.layout.alerts_dialog_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an alerts_dialog_fragment layout.
   */
  public static AlertsDialogFragmentBinding bind(@NonNull View view) {
    return (AlertsDialogFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alerts_dialog_fragment);
  }
}
