/*
 * Declares the typed view holder for the property_list_vertical_item_test layout. It has the same
 * ten views as the other row binding but only two bindable variables, the list item and a property
 * image URL. Views are assigned once in the constructor, the setters are left to the subclass, and
 * the getters return the protected fields as stored. The factories without a component forward to
 * the overloads that take one, using DataBindingUtil's default component. Those overloads ask
 * ViewDataBinding to inflate or bind R.layout.property_list_vertical_item_test and cast the result
 * to this type.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;

public abstract class PropertyListVerticalItemTestBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Guideline marginBottom;

  @NonNull
  public final Guideline marginTop;

  @NonNull
  public final ImageView propertyListItemAction;

  @NonNull
  public final ImageView propertyListItemArrow;

  @NonNull
  public final TextView propertyListItemInfo;

  @NonNull
  public final ImageView propertyListItemLogo;

  @NonNull
  public final TextView propertyListItemName;

  @NonNull
  public final ConstraintLayout propertyListItemParent;

  @NonNull
  public final ProgressBar propertyListItemProgressBar;

  @NonNull
  public final TextView propertyListItemStatus;

  /**
   * Logo URL read by the subclass's executeBindings; it stays null until setPropertyImageUrl
   * stores a value.
   */
  @Bindable
  protected String mPropertyImageUrl;

  /**
   * Current list item; its distance, download status and property info feed the info text, the
   * progress bar visibility and the name in the subclass.
   */
  @Bindable
  protected PropertyListItem mData;

  /**
   * The local field count sets how many observable objects the base class can watch; each view is
   * stored unchanged.
   */
  protected PropertyListVerticalItemTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline marginBottom, Guideline marginTop,
      ImageView propertyListItemAction, ImageView propertyListItemArrow, TextView propertyListItemInfo,
      ImageView propertyListItemLogo, TextView propertyListItemName, ConstraintLayout propertyListItemParent,
      ProgressBar propertyListItemProgressBar, TextView propertyListItemStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marginBottom = marginBottom;
    this.marginTop = marginTop;
    this.propertyListItemAction = propertyListItemAction;
    this.propertyListItemArrow = propertyListItemArrow;
    this.propertyListItemInfo = propertyListItemInfo;
    this.propertyListItemLogo = propertyListItemLogo;
    this.propertyListItemName = propertyListItemName;
    this.propertyListItemParent = propertyListItemParent;
    this.propertyListItemProgressBar = propertyListItemProgressBar;
    this.propertyListItemStatus = propertyListItemStatus;
  }

  /**
   * The subclass stores the URL, sets its own dirty bit and schedules a rebind that reloads only
   * the logo.
   */
  public abstract void setPropertyImageUrl(@Nullable String propertyImageUrl);

  @Nullable
  public String getPropertyImageUrl() {
    return mPropertyImageUrl;
  }

  /**
   * The subclass also moves its change listener to the new item, so later property changes redraw
   * the row.
   */
  public abstract void setData(@Nullable PropertyListItem data);

  @Nullable
  public PropertyListItem getData() {
    return mData;
  }

  /**
   * Inflates under root, adding the view to it only when attachToRoot is true.
   */
  @NonNull
  public static PropertyListVerticalItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root view.
   */
  @NonNull
  public static PropertyListVerticalItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  @NonNull
  public static PropertyListVerticalItemTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyListVerticalItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes this layout's id so the library builds the binding registered for it.
    return (PropertyListVerticalItemTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_list_vertical_item_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PropertyListVerticalItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above with a null parent and attachToRoot false.
    return (PropertyListVerticalItemTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_list_vertical_item_test, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PropertyListVerticalItemTestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to come from the test layout for the cast to this type to succeed.
    return (PropertyListVerticalItemTestBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.property_list_vertical_item_test);
  }
}
