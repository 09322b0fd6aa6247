package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Views of tag_item_view. Here btnDelete and btnEdit are ImageButtons, unlike the Buttons of the
 * same names in TagDetailFragmentBinding.
 */
public abstract class TagItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageView tagItemIcon;

  @NonNull
  public final TextView tagItemSubtitle;

  @NonNull
  public final TextView tagItemTitle;

  protected TagItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete,
      ImageButton btnEdit,
      ImageView tagItemIcon,
      TextView tagItemSubtitle,
      TextView tagItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tagItemIcon = tagItemIcon;
    this.tagItemSubtitle = tagItemSubtitle;
    this.tagItemTitle = tagItemTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static TagItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagItemViewBinding>inflateInternal(inflater, R.layout.tag_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TagItemViewBinding>inflateInternal(inflater, R.layout.tag_item_view, null, false, component);
  }

  /**
   * The view must be the root of a tag_item_view layout; each list row would hold its own binding.
   */
  public static TagItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagItemViewBinding)bind(component, view, R.layout.tag_item_view);
  }
}
