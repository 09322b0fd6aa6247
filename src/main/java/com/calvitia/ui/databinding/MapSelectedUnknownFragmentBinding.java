/*
 * Exposes the views of map_selected_unknown_fragment as typed fields: a slide indicator, a name
 * TextView, and two ImageButtons, one for tagging and one for starting navigation. Static methods
 * either inflate that layout or bind a root that is already inflated, and return it cast to this
 * type. There are no layout variables, so callers fill the name and attach click handlers directly
 * through these fields.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class MapSelectedUnknownFragmentBinding extends ViewDataBinding {

  /**
   * The parameter order is navigation button, name, tag button, indicator, and the subclass must
   * pass its slots in exactly that order.
   */
  protected MapSelectedUnknownFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton selectedUnknownGoNavigationButton,
      TextView selectedUnknownName, ImageButton selectedUnknownTagButton, View slideIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedUnknownGoNavigationButton = selectedUnknownGoNavigationButton;
    this.selectedUnknownName = selectedUnknownName;
    this.selectedUnknownTagButton = selectedUnknownTagButton;
    this.slideIndicator = slideIndicator;
  }

  @NonNull
  public final ImageButton selectedUnknownGoNavigationButton;

  @NonNull
  public final TextView selectedUnknownName;

  @NonNull
  public final ImageButton selectedUnknownTagButton;

  @NonNull
  public final View slideIndicator;

  @NonNull
  public static MapSelectedUnknownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSelectedUnknownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapSelectedUnknownFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_selected_unknown_fragment, null, false, component);
  }

  @NonNull
  public static MapSelectedUnknownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSelectedUnknownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root before the binding is returned.
    return (MapSelectedUnknownFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_selected_unknown_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapSelectedUnknownFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSelectedUnknownFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of map_selected_unknown_fragment, otherwise the cast to this type
    // cannot hold.
    return (MapSelectedUnknownFragmentBinding) bind(component, view, R.layout.map_selected_unknown_fragment);
  }
}
