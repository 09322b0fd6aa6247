package com.calvitia.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.map.R;

/**
 * Binding for R.layout.map_top_notification_explanation_dialog; the fields are the layout's views with ids.
 */
public abstract class MapTopNotificationExplanationDialogBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically, not in layout order. The constructor takes them in this same
   * order.
   */
  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlMissingSensorError;

  @NonNull
  public final RelativeLayout rlMissingSensorWarning;

  @NonNull
  public final RelativeLayout rlMissingSensorWarningChangingFloorDelay;

  @NonNull
  public final RelativeLayout rlMissingSensorWarningPositioningDelay;

  @NonNull
  public final RelativeLayout rlUnreliableDataError;

  @NonNull
  public final TextView tvChangingFloorDelayHeader;

  @NonNull
  public final TextView tvChangingFloorDelayMessage;

  @NonNull
  public final TextView tvChangingFloorDelayMissingSensors;

  @NonNull
  public final TextView tvErrorMissingSensorList;

  @NonNull
  public final TextView tvMsgMissingSensorError;

  @NonNull
  public final TextView tvMsgUnreliableDataError;

  @NonNull
  public final TextView tvPositioningDelayHeader;

  @NonNull
  public final TextView tvPositioningDelayMessage;

  @NonNull
  public final TextView tvPositioningDelaySensorLists;

  @NonNull
  public final TextView tvTitleMissingSensorError;

  @NonNull
  public final TextView tvTitleUnreliableDataError;

  /**
   * These four are typed only as View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View viewChangingFloorDelayContentSeparator;

  @NonNull
  public final View viewMissingSensorError;

  @NonNull
  public final View viewPositioningDelayContentSeparator;

  @NonNull
  public final View viewUnreliableDataError;

  /**
   * All arguments are positional, in runs of one type: six RelativeLayouts, eleven TextViews and
   * four plain Views. Swapping two within a run still compiles but binds the wrong view. Keep this
   * list, the fields and the implementing class in step.
   */
  protected MapTopNotificationExplanationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDismiss,
      RelativeLayout rlContent,
      RelativeLayout rlMissingSensorError,
      RelativeLayout rlMissingSensorWarning,
      RelativeLayout rlMissingSensorWarningChangingFloorDelay,
      RelativeLayout rlMissingSensorWarningPositioningDelay,
      RelativeLayout rlUnreliableDataError,
      TextView tvChangingFloorDelayHeader,
      TextView tvChangingFloorDelayMessage,
      TextView tvChangingFloorDelayMissingSensors,
      TextView tvErrorMissingSensorList,
      TextView tvMsgMissingSensorError,
      TextView tvMsgUnreliableDataError,
      TextView tvPositioningDelayHeader,
      TextView tvPositioningDelayMessage,
      TextView tvPositioningDelaySensorLists,
      TextView tvTitleMissingSensorError,
      TextView tvTitleUnreliableDataError,
      View viewChangingFloorDelayContentSeparator,
      View viewMissingSensorError,
      View viewPositioningDelayContentSeparator,
      View viewUnreliableDataError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.rlContent = rlContent;
    this.rlMissingSensorError = rlMissingSensorError;
    this.rlMissingSensorWarning = rlMissingSensorWarning;
    this.rlMissingSensorWarningChangingFloorDelay = rlMissingSensorWarningChangingFloorDelay;
    this.rlMissingSensorWarningPositioningDelay = rlMissingSensorWarningPositioningDelay;
    this.rlUnreliableDataError = rlUnreliableDataError;
    this.tvChangingFloorDelayHeader = tvChangingFloorDelayHeader;
    this.tvChangingFloorDelayMessage = tvChangingFloorDelayMessage;
    this.tvChangingFloorDelayMissingSensors = tvChangingFloorDelayMissingSensors;
    this.tvErrorMissingSensorList = tvErrorMissingSensorList;
    this.tvMsgMissingSensorError = tvMsgMissingSensorError;
    this.tvMsgUnreliableDataError = tvMsgUnreliableDataError;
    this.tvPositioningDelayHeader = tvPositioningDelayHeader;
    this.tvPositioningDelayMessage = tvPositioningDelayMessage;
    this.tvPositioningDelaySensorLists = tvPositioningDelaySensorLists;
    this.tvTitleMissingSensorError = tvTitleMissingSensorError;
    this.tvTitleUnreliableDataError = tvTitleUnreliableDataError;
    this.viewChangingFloorDelayContentSeparator = viewChangingFloorDelayContentSeparator;
    this.viewMissingSensorError = viewMissingSensorError;
    this.viewPositioningDelayContentSeparator = viewPositioningDelayContentSeparator;
    this.viewUnreliableDataError = viewUnreliableDataError;
  }

  /**
   * A null root means attachToRoot has no effect and the inflated views get no parent layout
   * params.
   */
  @NonNull
  public static MapTopNotificationExplanationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapTopNotificationExplanationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is for callers passing their own binding component; the three-argument form uses
   * the default one.
   */
  @Deprecated
  @NonNull
  public static MapTopNotificationExplanationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapTopNotificationExplanationDialogBinding>inflateInternal(inflater, R.layout.map_top_notification_explanation_dialog, root, attachToRoot, component);
  }

  /**
   * Same as the one-argument bind, but with an explicit component instead of the default.
   */
  @Deprecated
  @NonNull
  public static MapTopNotificationExplanationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapTopNotificationExplanationDialogBinding)bind(component, view, R.layout.map_top_notification_explanation_dialog);
  }
}
