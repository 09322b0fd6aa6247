package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the alerts_item layout; each field is the view with the matching id.
 */
public abstract class AlertsItemBinding extends ViewDataBinding {
  /**
   * The views are set once from the id lookup and stay fixed for the binding's life.
   */
  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The view arguments come in slot order 1 to 3. _localFieldCount is 0 because nothing observable
   * is bound.
   */
  protected AlertsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAlertIcon, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlertIcon = ivAlertIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Uses the default binding component. root and attachToRoot have the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static AlertsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that supply their own binding component; component may be null.
   */
  @NonNull
  @Deprecated
  public static AlertsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertsItemBinding>inflateInternal(inflater, R.layout.alerts_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are ignored.
   */
  @NonNull
  public static AlertsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AlertsItemBinding>inflateInternal(inflater, R.layout.alerts_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an alerts_item layout.
   */
  public static AlertsItemBinding bind(@NonNull View view) {
    return (AlertsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alerts_item);
  }
}
