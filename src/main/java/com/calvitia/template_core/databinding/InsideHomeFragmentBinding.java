/*
 * Exposes typed references to the views of the inside_home_fragment layout, plus static factories
 * for that layout. These include guidelines, a constraint group and a nested
 * LayoutHelpMeFindBinding for an included layout. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.inside_home_fragment. The bind overloads cast the
 * result of ViewDataBinding.bind for the same id. The subclass hands in the views already cast,
 * and this class only stores them in public final fields.
 */
package com.calvitia.template_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvitia.template_core.R;

public abstract class InsideHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnViewAllBuildings;

  @NonNull
  public final Button btnViewAllCategories;

  @NonNull
  public final RecyclerView categoryItemRecyclerView;

  /**
   * A Guideline positions other views through constraints and draws nothing itself.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final ConstraintLayout feedEmptyView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references.
   */
  @NonNull
  public final Group groupBuilding;

  @NonNull
  public final HorizontalScrollView helpMeFind;

  /**
   * A child binding, not a view, so reach its buttons through this object. Its root sits inside
   * the helpMeFind scroll view.
   */
  @NonNull
  public final LayoutHelpMeFindBinding helpMeFindInclude;

  @NonNull
  public final TextView helpMeFindTitle;

  @NonNull
  public final TextView homeBuildingsTitle;

  @NonNull
  public final TextView homeCategoriesTitle;

  @NonNull
  public final ConstraintLayout homeConstraint;

  @NonNull
  public final TextView homeFeedTitle;

  @NonNull
  public final Button homeFeedViewAll;

  @NonNull
  public final ConstraintLayout homePropertyLogoName;

  /**
   * marginBottom, marginLeft and marginRight are Guideline objects. They carry constraint
   * positions rather than visible content.
   */
  @NonNull
  public final Guideline marginBottom;

  @NonNull
  public final Guideline marginLeft;

  @NonNull
  public final Guideline marginRight;

  /**
   * Typed as ProgressBar, so its visibility and progress can be changed directly without a cast.
   */
  @NonNull
  public final ProgressBar progressFeeds;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final RecyclerView rvBuildingsFilters;

  @NonNull
  public final RecyclerView rvGridFeeds;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spacer1;

  @NonNull
  public final TabLayout tabLayoutCoverImages;

  @NonNull
  public final TextView todaysHour;

  @NonNull
  public final ViewPager2 viewPager2CoverImages;

  /**
   * Parameters follow field name order, not layout order. The subclass fills each one from its own
   * slot in the bindings array, and _localFieldCount tells the base class how many observed fields
   * to reserve.
   */
  protected InsideHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnViewAllBuildings, Button btnViewAllCategories, RecyclerView categoryItemRecyclerView,
      Guideline center, ConstraintLayout feedEmptyView, Group groupBuilding,
      HorizontalScrollView helpMeFind, LayoutHelpMeFindBinding helpMeFindInclude,
      TextView helpMeFindTitle, TextView homeBuildingsTitle, TextView homeCategoriesTitle,
      ConstraintLayout homeConstraint, TextView homeFeedTitle, Button homeFeedViewAll,
      ConstraintLayout homePropertyLogoName, Guideline marginBottom, Guideline marginLeft,
      Guideline marginRight, ProgressBar progressFeeds, TextView propertyName,
      RecyclerView rvBuildingsFilters, RecyclerView rvGridFeeds, View spacer1,
      TabLayout tabLayoutCoverImages, TextView todaysHour, ViewPager2 viewPager2CoverImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewAllBuildings = btnViewAllBuildings;
    this.btnViewAllCategories = btnViewAllCategories;
    this.categoryItemRecyclerView = categoryItemRecyclerView;
    this.center = center;
    this.feedEmptyView = feedEmptyView;
    this.groupBuilding = groupBuilding;
    this.helpMeFind = helpMeFind;
    this.helpMeFindInclude = helpMeFindInclude;
    this.helpMeFindTitle = helpMeFindTitle;
    this.homeBuildingsTitle = homeBuildingsTitle;
    this.homeCategoriesTitle = homeCategoriesTitle;
    this.homeConstraint = homeConstraint;
    this.homeFeedTitle = homeFeedTitle;
    this.homeFeedViewAll = homeFeedViewAll;
    this.homePropertyLogoName = homePropertyLogoName;
    this.marginBottom = marginBottom;
    this.marginLeft = marginLeft;
    this.marginRight = marginRight;
    this.progressFeeds = progressFeeds;
    this.propertyName = propertyName;
    this.rvBuildingsFilters = rvBuildingsFilters;
    this.rvGridFeeds = rvGridFeeds;
    this.spacer1 = spacer1;
    this.tabLayoutCoverImages = tabLayoutCoverImages;
    this.todaysHour = todaysHour;
    this.viewPager2CoverImages = viewPager2CoverImages;
  }

  @NonNull
  public static InsideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InsideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root where it
    // is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InsideHomeFragmentBinding>inflateInternal(inflater, R.layout.inside_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InsideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so this is the detached form of the
    // four-argument overload.
    return ViewDataBinding.<InsideHomeFragmentBinding>inflateInternal(inflater, R.layout.inside_home_fragment, null, false, component);
  }

  public static InsideHomeFragmentBinding bind(@NonNull View view) {
    // Attaches to a view that already exists. The view is expected to come from
    // inside_home_fragment, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsideHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InsideHomeFragmentBinding)bind(component, view, R.layout.inside_home_fragment);
  }
}
