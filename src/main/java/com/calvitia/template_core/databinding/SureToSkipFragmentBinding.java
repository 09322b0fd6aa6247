/*
 * Exposes the views of the sure_to_skip_fragment layout: four guidelines, a heading text view, two
 * images and two buttons. The layout holds no variables, so the abstract class only stores the
 * view references its subclass hands in and offers factories. Every factory ends in a
 * ViewDataBinding call keyed on R.layout.sure_to_skip_fragment. The shorter forms only add the
 * default binding component.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;

public abstract class SureToSkipFragmentBinding extends ViewDataBinding {
  /**
   * Guidelines are layout helpers that position other views and show no content themselves.
   */
  @NonNull
  public final Guideline marginBottom;

  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final Guideline marginTop;

  @NonNull
  public final TextView sureSkipH3;

  @NonNull
  public final ImageView sureSkipImage;

  /**
   * This binding sets no click handlers on either button, so whoever inflates it must attach them.
   */
  @NonNull
  public final Button sureSkipLogin;

  @NonNull
  public final ImageView sureSkipLogo;

  @NonNull
  public final Button sureSkipSkip;

  /**
   * Stores the views in the order the subclass passes them. All four guidelines share one type, so
   * passing them in a swapped order would still compile but bind the wrong view to each field.
   */
  protected SureToSkipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline marginBottom, Guideline marginEnd, Guideline marginStart, Guideline marginTop,
      TextView sureSkipH3, ImageView sureSkipImage, Button sureSkipLogin, ImageView sureSkipLogo,
      Button sureSkipSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marginBottom = marginBottom;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.marginTop = marginTop;
    this.sureSkipH3 = sureSkipH3;
    this.sureSkipImage = sureSkipImage;
    this.sureSkipLogin = sureSkipLogin;
    this.sureSkipLogo = sureSkipLogo;
    this.sureSkipSkip = sureSkipSkip;
  }

  @NonNull
  public static SureToSkipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent must be non-null in this form. When attachToParent is false, the parent is used
    // only to supply layout parameters to the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SureToSkipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SureToSkipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SureToSkipFragmentBinding>inflateInternal(inflater, R.layout.sure_to_skip_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SureToSkipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SureToSkipFragmentBinding>inflateInternal(inflater, R.layout.sure_to_skip_fragment, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout.
   */
  public static SureToSkipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SureToSkipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SureToSkipFragmentBinding)bind(component, view, R.layout.sure_to_skip_fragment);
  }
}
