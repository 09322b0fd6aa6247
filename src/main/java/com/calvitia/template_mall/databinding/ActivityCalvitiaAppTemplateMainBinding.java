/*
 * Declares the typed binding for the main activity layout: the views it exposes, two bindable
 * variables, and static inflate and bind entry points. The subclass supplies the setters and the
 * view lookup. The inflate overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal with this layout's
 * resource id. bind goes through the binder mappers, which check the root tag before building the
 * implementation.
 */
package com.calvitia.template_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.template_mall.R;

/**
 * The typed binding for activity_calvitia_app_template_main. Each public field is a view with an
 * id, or the included side menu.
 */
public abstract class ActivityCalvitiaAppTemplateMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout flMapContainer;

  @NonNull
  public final FrameLayout flMapContent;

  @NonNull
  public final FragmentContainerView inAppNotificationsContainer;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final TextView progressMessage;

  /**
   * A nested binding for the included side menu layout, not a view; the side menu's own views are
   * reached through it.
   */
  @NonNull
  public final SideMenuFragmentBinding sideMenu;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDebug;

  /**
   * Backing fields for the bindable variables. The subclass setters assign them and the getters
   * here read them back; each is null until set.
   */
  @Bindable
  protected Integer mNavgraph;

  @Bindable
  protected MallmAppViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 1, for the included side menu.
   */
  protected ActivityCalvitiaAppTemplateMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, BottomNavigationView bottomNavigationView,
      CoordinatorLayout coordinator, LinearLayout flMapContainer, FrameLayout flMapContent,
      FragmentContainerView inAppNotificationsContainer, ConstraintLayout motionLayout,
      ConstraintLayout progressBarContainer, TextView progressMessage, SideMenuFragmentBinding sideMenu,
      MaterialToolbar toolbar, TextView tvDebug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.coordinator = coordinator;
    this.flMapContainer = flMapContainer;
    this.flMapContent = flMapContent;
    this.inAppNotificationsContainer = inAppNotificationsContainer;
    this.motionLayout = motionLayout;
    this.progressBarContainer = progressBarContainer;
    this.progressMessage = progressMessage;
    this.sideMenu = sideMenu;
    this.toolbar = toolbar;
    this.tvDebug = tvDebug;
  }

  /**
   * Implemented in the subclass, which also reaches it through setVariable with BR.navgraph.
   */
  public abstract void setNavgraph(@Nullable Integer navgraph);

  @Nullable
  public Integer getNavgraph() {
    return mNavgraph;
  }

  public abstract void setViewmodel(@Nullable MallmAppViewModel viewmodel);

  @Nullable
  public MallmAppViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * is not added to it.
   */
  @NonNull
  public static ActivityCalvitiaAppTemplateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking the component as Object; the non-deprecated forms pass the default
   * component here.
   */
  @NonNull
  @Deprecated
  public static ActivityCalvitiaAppTemplateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalvitiaAppTemplateMainBinding>inflateInternal(inflater, R.layout.activity_calvitia_app_template_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static ActivityCalvitiaAppTemplateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalvitiaAppTemplateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalvitiaAppTemplateMainBinding>inflateInternal(inflater, R.layout.activity_calvitia_app_template_main, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be this layout's root and carry the expected tag,
   * or the mapper throws.
   */
  public static ActivityCalvitiaAppTemplateMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalvitiaAppTemplateMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Dispatches through ViewDataBinding.bind with the layout id, which reaches a mapper such as
    // DataBinderMapperImpl. The cast holds because that mapper returns
    // ActivityCalvitiaAppTemplateMainBindingImpl for this id.
    return (ActivityCalvitiaAppTemplateMainBinding)bind(component, view, R.layout.activity_calvitia_app_template_main);
  }
}
