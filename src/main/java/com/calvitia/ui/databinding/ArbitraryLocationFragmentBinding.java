/*
 * Abstract binding for the arbitrary_location_fragment layout, which exposes its five views as
 * final fields set once in the constructor. The static inflate methods create the layout, and the
 * bind methods wrap a view that is already inflated, both through ViewDataBinding. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

public abstract class ArbitraryLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNavigate;

  @NonNull
  public final HorizontalScrollView buttonsContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views come from the concrete subclass, which finds them in the inflated tree.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ArbitraryLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNavigate, HorizontalScrollView buttonsContainer,
      ImageView ivLogo, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigate = btnNavigate;
    this.buttonsContainer = buttonsContainer;
    this.ivLogo = ivLogo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ArbitraryLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArbitraryLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent and adds the view to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ArbitraryLocationFragmentBinding>inflateInternal(inflater, R.layout.arbitrary_location_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ArbitraryLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArbitraryLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached and the caller must
    // add it.
    return ViewDataBinding.<ArbitraryLocationFragmentBinding>inflateInternal(inflater, R.layout.arbitrary_location_fragment, null, false, component);
  }

  public static ArbitraryLocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArbitraryLocationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the result is
    // cast to this type.
    return (ArbitraryLocationFragmentBinding)bind(component, view, R.layout.arbitrary_location_fragment);
  }
}
