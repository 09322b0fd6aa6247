package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Binding for the calvitia_notify_dialog_fragment_new layout; each field is the view with the
 * matching id.
 */
public abstract class CalvitiaNotifyDialogFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView calvitiaNotifyFlag;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView endMsg;

  /**
   * Parameters follow the field order, not the slot order, so the implementation passes slot 4
   * (cancelButton) before slot 3 (endMsg).
   */
  protected CalvitiaNotifyDialogFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose,
      ImageView calvitiaNotifyFlag,
      Button cancelButton,
      TextView endMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.calvitiaNotifyFlag = calvitiaNotifyFlag;
    this.cancelButton = cancelButton;
    this.endMsg = endMsg;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static CalvitiaNotifyDialogFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalvitiaNotifyDialogFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalvitiaNotifyDialogFragmentNewBinding>inflateInternal(inflater, R.layout.calvitia_notify_dialog_fragment_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not applied.
   */
  @NonNull
  public static CalvitiaNotifyDialogFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalvitiaNotifyDialogFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CalvitiaNotifyDialogFragmentNewBinding>inflateInternal(inflater, R.layout.calvitia_notify_dialog_fragment_new, null, false, component);
  }

  /**
   * For a view already inflated from calvitia_notify_dialog_fragment_new, using the default
   * component.
   */
  public static CalvitiaNotifyDialogFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalvitiaNotifyDialogFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalvitiaNotifyDialogFragmentNewBinding)bind(component, view, R.layout.calvitia_notify_dialog_fragment_new);
  }
}
