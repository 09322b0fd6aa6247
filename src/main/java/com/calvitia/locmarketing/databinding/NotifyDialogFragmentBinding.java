package com.calvitia.locmarketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvitia.locmarketing.R;

/**
 * Binding for R.layout.notify_dialog_fragment; the fields are the layout's views with ids.
 */
public abstract class NotifyDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btNegative;

  @NonNull
  public final Button btPositive;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views must be passed in this order. The subclass passes 0 for _localFieldCount, as it has
   * no observable fields.
   */
  protected NotifyDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNegative,
      Button btPositive,
      ImageView ivImage,
      ImageView ivLogo,
      TextView tvBody,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.ivImage = ivImage;
    this.ivLogo = ivLogo;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NotifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout params from a parent are not applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the layout fixed to R.layout.notify_dialog_fragment.
    return ViewDataBinding.<NotifyDialogFragmentBinding>inflateInternal(inflater, R.layout.notify_dialog_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifyDialogFragmentBinding>inflateInternal(inflater, R.layout.notify_dialog_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NotifyDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding to create for view. The result is cast
    // to this type.
    return (NotifyDialogFragmentBinding)bind(component, view, R.layout.notify_dialog_fragment);
  }
}
