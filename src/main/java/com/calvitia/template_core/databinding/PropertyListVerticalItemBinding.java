/*
 * Declares the typed view holder for the property_list_vertical_item layout. It holds ten view
 * references, assigned once in the constructor, and three bindable variables: image URL, list item
 * data and download status. The setters for those variables are left to the subclass, and the
 * getters only return the protected fields, so a value shows up there only after the subclass
 * setter has stored it. The static factories that take no component forward to the overloads that
 * take one, passing DataBindingUtil's default component. Those overloads hand the layout id to
 * ViewDataBinding, which builds the binding and returns it cast to this type.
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

import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;

public abstract class PropertyListVerticalItemBinding extends androidx.databinding.ViewDataBinding {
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
   * Logo URL that the subclass passes to the image loader; getImageUrl returns it as stored, and
   * it stays null until setImageUrl runs.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * Current list item; the subclass keeps a change listener on it, so later distance changes
   * redraw the row without a new setData call.
   */
  @Bindable
  protected PropertyListItem mData;

  @Bindable
  protected DownloadStatus mStatus;

  /**
   * _localFieldCount tells the base class how many observable objects this binding can watch for
   * changes; each view argument is stored unchanged in its final field.
   */
  protected PropertyListVerticalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline marginBottom, Guideline marginTop, ImageView propertyListItemAction,
      ImageView propertyListItemArrow, TextView propertyListItemInfo, ImageView propertyListItemLogo,
      TextView propertyListItemName, ConstraintLayout propertyListItemParent,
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
   * The subclass stores the URL, sets the logo's dirty bit and schedules a rebind that reloads
   * only the logo.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * The subclass also moves its change listener from the old item to this one before storing it.
   */
  public abstract void setData(@Nullable PropertyListItem data);

  @Nullable
  public PropertyListItem getData() {
    return mData;
  }

  public abstract void setStatus(@Nullable DownloadStatus status);

  @Nullable
  public DownloadStatus getStatus() {
    return mStatus;
  }

  /**
   * Inflates the layout under root, adding the new view to it only when attachToRoot is true.
   */
  @NonNull
  public static PropertyListVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static PropertyListVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static PropertyListVerticalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyListVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes this layout's id so the library builds the binding registered for it; the cast relies
    // on that binding being this type.
    return (PropertyListVerticalItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_list_vertical_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PropertyListVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above with a null parent and attachToRoot false.
    return (PropertyListVerticalItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_list_vertical_item, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PropertyListVerticalItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind looks up the binding for this layout id; the view has to come from this
    // layout for the result to be this type.
    return (PropertyListVerticalItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.property_list_vertical_item);
  }
}
