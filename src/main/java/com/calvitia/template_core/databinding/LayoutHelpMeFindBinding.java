/*
 * Holds the five buttons of the layout_help_me_find layout and static factories that inflate it or
 * bind to an existing view. With no bindable variables, the binding only gives typed access to
 * these buttons. inside_home_fragment includes this layout and exposes its binding as a child
 * field. Each inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.layout_help_me_find, and bind casts the result of ViewDataBinding.bind for that id.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class LayoutHelpMeFindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAlerts;

  @NonNull
  public final Button btnFavorites;

  @NonNull
  public final Button btnMyTags;

  @NonNull
  public final Button btnRecent;

  @NonNull
  public final Button btnShareApp;

  /**
   * Stores the already-cast buttons handed over by the subclass. The fields are final and are set
   * only here.
   */
  protected LayoutHelpMeFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAlerts, Button btnFavorites, Button btnMyTags, Button btnRecent, Button btnShareApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlerts = btnAlerts;
    this.btnFavorites = btnFavorites;
    this.btnMyTags = btnMyTags;
    this.btnRecent = btnRecent;
    this.btnShareApp = btnShareApp;
  }

  @NonNull
  public static LayoutHelpMeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHelpMeFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHelpMeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHelpMeFindBinding>inflateInternal(inflater, R.layout.layout_help_me_find, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHelpMeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHelpMeFindBinding>inflateInternal(inflater, R.layout.layout_help_me_find, null, false, component);
  }

  public static LayoutHelpMeFindBinding bind(@NonNull View view) {
    // Attaches to a view that already exists. The view is expected to come from
    // layout_help_me_find, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHelpMeFindBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHelpMeFindBinding)bind(component, view, R.layout.layout_help_me_find);
  }
}
