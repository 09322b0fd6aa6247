package com.calvitia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvitia.ui.R;

/**
 * Views of tag_detail_fragment. Fields are in alphabetical order, and the constructor takes them
 * in that same order. Swapping two arguments of one type, such as two of the four Buttons or the
 * four TextViews, still compiles.
 */
public abstract class TagDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToItinerary;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnNavigate;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSingleCover;

  @NonNull
  public final HorizontalScrollView tagDetailButtons;

  @NonNull
  public final LinearLayout tagDetailSubtitle2;

  @NonNull
  public final TextView tvSubTitle2a;

  @NonNull
  public final TextView tvSubTitle2b;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvTitle;

  protected TagDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddToItinerary,
      Button btnDelete,
      Button btnEdit,
      Button btnNavigate,
      CheckBox cbFavorite,
      ImageView ivLogo,
      ImageView ivSingleCover,
      HorizontalScrollView tagDetailButtons,
      LinearLayout tagDetailSubtitle2,
      TextView tvSubTitle2a,
      TextView tvSubTitle2b,
      TextView tvSubtitle1,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToItinerary = btnAddToItinerary;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnNavigate = btnNavigate;
    this.cbFavorite = cbFavorite;
    this.ivLogo = ivLogo;
    this.ivSingleCover = ivSingleCover;
    this.tagDetailButtons = tagDetailButtons;
    this.tagDetailSubtitle2 = tagDetailSubtitle2;
    this.tvSubTitle2a = tvSubTitle2a;
    this.tvSubTitle2b = tvSubTitle2b;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static TagDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagDetailFragmentBinding>inflateInternal(inflater, R.layout.tag_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TagDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters from the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TagDetailFragmentBinding>inflateInternal(inflater, R.layout.tag_detail_fragment, null, false, component);
  }

  /**
   * The view must be the root of a tag_detail_fragment layout.
   */
  public static TagDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagDetailFragmentBinding)bind(component, view, R.layout.tag_detail_fragment);
  }
}
