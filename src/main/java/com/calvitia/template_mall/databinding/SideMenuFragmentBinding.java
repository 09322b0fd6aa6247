package com.calvitia.template_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvitia.template_mall.IOnSideMenuItemClicked;
import com.calvitia.template_mall.R;

/**
 * Binding for the side_menu_fragment layout; each field is the view with the matching id.
 */
public abstract class SideMenuFragmentBinding extends ViewDataBinding {
  /**
   * The MotionLayout with id sideMenuParent; it is not the binding root, which the implementation
   * keeps separately.
   */
  @NonNull
  public final MotionLayout sideMenuParent;

  @NonNull
  public final View sideMenuBackgroundClickable;

  @NonNull
  public final ImageView sideMenuClose;

  @NonNull
  public final TextView tvSideMenuHome;

  @NonNull
  public final TextView tvSideMenuMap;

  @NonNull
  public final TextView tvSideMenuNewsFeed;

  @NonNull
  public final TextView tvSideMenuExplore;

  @NonNull
  public final TextView tvSideMenuChangeBuilding;

  @NonNull
  public final TextView tvSideMenuSettings;

  @NonNull
  public final TextView tvSideMenuProfile;

  @NonNull
  public final TextView tvSideMenuWelcome;

  @NonNull
  public final TextView tvSideMenuLogout;

  /**
   * Null until setListener is called; the click handlers call whatever this holds when bindings
   * last ran.
   */
  @Nullable
  protected IOnSideMenuItemClicked mListener;

  /**
   * The implementation passes the views from their slots in its id table; _localFieldCount is the
   * number of watched observable fields.
   */
  protected SideMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MotionLayout sideMenuParent, View sideMenuBackgroundClickable, ImageView sideMenuClose, TextView tvSideMenuHome, TextView tvSideMenuMap, TextView tvSideMenuNewsFeed, TextView tvSideMenuExplore, TextView tvSideMenuChangeBuilding, TextView tvSideMenuSettings, TextView tvSideMenuProfile, TextView tvSideMenuWelcome, TextView tvSideMenuLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sideMenuParent = sideMenuParent;
    this.sideMenuBackgroundClickable = sideMenuBackgroundClickable;
    this.sideMenuClose = sideMenuClose;
    this.tvSideMenuHome = tvSideMenuHome;
    this.tvSideMenuMap = tvSideMenuMap;
    this.tvSideMenuNewsFeed = tvSideMenuNewsFeed;
    this.tvSideMenuExplore = tvSideMenuExplore;
    this.tvSideMenuChangeBuilding = tvSideMenuChangeBuilding;
    this.tvSideMenuSettings = tvSideMenuSettings;
    this.tvSideMenuProfile = tvSideMenuProfile;
    this.tvSideMenuWelcome = tvSideMenuWelcome;
    this.tvSideMenuLogout = tvSideMenuLogout;
  }

  /**
   * Implemented in the generated subclass, which also marks the listener dirty and schedules a
   * rebind.
   */
  public abstract void setListener(@Nullable IOnSideMenuItemClicked listener);

  @Nullable
  public IOnSideMenuItemClicked getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuFragmentBinding>inflateInternal(inflater, R.layout.side_menu_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not applied.
   */
  @NonNull
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SideMenuFragmentBinding>inflateInternal(inflater, R.layout.side_menu_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from side_menu_fragment; the result is cast to this type.
   */
  public static SideMenuFragmentBinding bind(@NonNull View view) {
    return (SideMenuFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.side_menu_fragment);
  }
}
