package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_core.R;

/**
 * Binding for the force_update_fragment layout; each field is the view with the matching id.
 */
public abstract class ForceUpdateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvForceUpdateTitle;

  @NonNull
  public final TextView tvForceUpdateMessage;

  @NonNull
  public final Button btnUpdate;

  /**
   * The subclass finds the views and passes them in slot order. The fields are final and never
   * change afterwards.
   */
  protected ForceUpdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvForceUpdateTitle, TextView tvForceUpdateMessage, Button btnUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvForceUpdateTitle = tvForceUpdateTitle;
    this.tvForceUpdateMessage = tvForceUpdateMessage;
    this.btnUpdate = btnUpdate;
  }

  @NonNull
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates force_update_fragment and returns its binding. When attachToRoot is true the new
    // view is added to root.
    return ViewDataBinding.<ForceUpdateFragmentBinding>inflateInternal(inflater, R.layout.force_update_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the layout_* attributes of the layout's root view are not resolved
    // against any parent.
    return ViewDataBinding.<ForceUpdateFragmentBinding>inflateInternal(inflater, R.layout.force_update_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ForceUpdateFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from force_update_fragment. The cast assumes the view came
    // from that layout.
    return (ForceUpdateFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.force_update_fragment);
  }
}
