/*
 * Maps Android layout resource ids and view tags to the binding classes for this module's layouts,
 * so the androidx data binding runtime can build a ViewDataBinding for an inflated view. A static
 * sparse table first turns a layout resource id into an internal number from 1 to 57.
 * getDataBinder then requires the root view to carry a tag and splits on that number: ids 1–50 go
 * to one helper switch and 51–57 to a second. Each helper checks for the exact "layout/<name>_0"
 * tag before constructing the matching binding. A separate overload takes an array of root views
 * and serves only the two layouts whose bindings are built from view arrays. Two lazily
 * initialised holder classes supply the reverse lookups, tag string to layout id and numeric
 * variable id to name, and collectDependencies names seven further mappers from other packages.
 */
package com.calvitia.template_core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.databinding.AlertsDialogFragmentBindingImpl;
import com.calvitia.template_core.databinding.AlertsFragmentBindingImpl;
import com.calvitia.template_core.databinding.AlertsItemBindingImpl;
import com.calvitia.template_core.databinding.BuildingsFragmentBindingImpl;
import com.calvitia.template_core.databinding.BuildingsItemBindingImpl;
import com.calvitia.template_core.databinding.CampusBuildingRowBindingImpl;
import com.calvitia.template_core.databinding.CategoryListFragmentBindingImpl;
import com.calvitia.template_core.databinding.CategoryListItemBindingImpl;
import com.calvitia.template_core.databinding.CategorySmallItemBindingImpl;
import com.calvitia.template_core.databinding.CategoryStoreItemBindingImpl;
import com.calvitia.template_core.databinding.CategoryStoreListFragmentBindingImpl;
import com.calvitia.template_core.databinding.ChildCategoryListItemBindingImpl;
import com.calvitia.template_core.databinding.ChooseDesignatedSafeAreaDialogFragmentBindingImpl;
import com.calvitia.template_core.databinding.ChooseDesignatedSafeAreaRowItemBindingImpl;
import com.calvitia.template_core.databinding.ChooseMallItemBindingImpl;
import com.calvitia.template_core.databinding.ChooseStoreItemBindingImpl;
import com.calvitia.template_core.databinding.CoverImagesItemViewBindingImpl;
import com.calvitia.template_core.databinding.CreateAccountErrorDialogFragmentBindingImpl;
import com.calvitia.template_core.databinding.CreateAccountFragmentBindingImpl;
import com.calvitia.template_core.databinding.CustomToolbarBindingImpl;
import com.calvitia.template_core.databinding.EmptyParentCategoryListItemBindingImpl;
import com.calvitia.template_core.databinding.EmptyViewLayoutBindingImpl;
import com.calvitia.template_core.databinding.EntitiesDialogFragmentBindingImpl;
import com.calvitia.template_core.databinding.EntitiyItemBindingImpl;
import com.calvitia.template_core.databinding.ExploreFragmentBindingImpl;
import com.calvitia.template_core.databinding.ExploreItemBindingImpl;
import com.calvitia.template_core.databinding.ExploreItemChildBindingImpl;
import com.calvitia.template_core.databinding.ExploreItemGroupWithChildrenBindingImpl;
import com.calvitia.template_core.databinding.ExploreItemGroupWithoutChildrenBindingImpl;
import com.calvitia.template_core.databinding.FavoriteMallsFragmentBindingImpl;
import com.calvitia.template_core.databinding.FavoriteStoresFragmentBindingImpl;
import com.calvitia.template_core.databinding.FavoritesFragmentBindingImpl;
import com.calvitia.template_mall.databinding.ForceUpdateActivityBindingImpl;
import com.calvitia.template_core.databinding.ForceUpdateFragmentBindingImpl;
import com.calvitia.template_core.databinding.ForgotPasswordFragmentBindingImpl;
import com.calvitia.template_core.databinding.GridFeedItemBindingImpl;
import com.calvitia.template_core.databinding.InsideHomeFragmentBindingImpl;
import com.calvitia.template_core.databinding.LayoutCategoryListBindingImpl;
import com.calvitia.template_core.databinding.LayoutHelpMeFindBindingImpl;
import com.calvitia.template_core.databinding.LayoutStoreListBindingImpl;
import com.calvitia.template_core.databinding.LoginFragmentBindingImpl;
import com.calvitia.template_core.databinding.OutsideHomeFragmentBindingImpl;
import com.calvitia.template_core.databinding.ProfileFragmentBindingImpl;
import com.calvitia.template_core.databinding.PropertyListFragmentBindingImpl;
import com.calvitia.template_core.databinding.PropertyListHorizontalItemBindingImpl;
import com.calvitia.template_core.databinding.PropertyListHorizontalItemTestBindingImpl;
import com.calvitia.template_core.databinding.PropertyListVerticalItemBindingImpl;
import com.calvitia.template_core.databinding.PropertyListVerticalItemTestBindingImpl;
import com.calvitia.template_core.databinding.RadiusFilterLayoutBindingImpl;
import com.calvitia.template_core.databinding.RecentFragmentBindingImpl;
import com.calvitia.template_core.databinding.SearchFragmentBindingImpl;
import com.calvitia.template_core.databinding.SettingsFragmentBindingImpl;
import com.calvitia.template_core.databinding.SplashScreenFragmentBindingImpl;
import com.calvitia.template_core.databinding.StorePropertyListFragmentBindingImpl;
import com.calvitia.template_core.databinding.SureToSkipFragmentBindingImpl;
import com.calvitia.template_core.databinding.TimeTableFragmentBindingImpl;
import com.calvitia.template_core.databinding.VersionUpdateDialogFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's abstract DataBinderMapper. All lookup state is static and filled once
 * during class initialisation, so instances hold no fields of their own and any number of them
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of these layouts". Each constant must stay unique and
   * positive for that test to work.
   */
  private static final int LAYOUT_ALERTSDIALOGFRAGMENT = 1;

  private static final int LAYOUT_ALERTSFRAGMENT = 2;

  private static final int LAYOUT_ALERTSITEM = 3;

  private static final int LAYOUT_BUILDINGSFRAGMENT = 4;

  private static final int LAYOUT_BUILDINGSITEM = 5;

  private static final int LAYOUT_CAMPUSBUILDINGROW = 6;

  private static final int LAYOUT_CATEGORYLISTFRAGMENT = 7;

  private static final int LAYOUT_CATEGORYLISTITEM = 8;

  private static final int LAYOUT_CATEGORYSMALLITEM = 9;

  private static final int LAYOUT_CATEGORYSTOREITEM = 10;

  private static final int LAYOUT_CATEGORYSTORELISTFRAGMENT = 11;

  private static final int LAYOUT_CHILDCATEGORYLISTITEM = 12;

  private static final int LAYOUT_CHOOSEDESIGNATEDSAFEAREADIALOGFRAGMENT = 13;

  private static final int LAYOUT_CHOOSEDESIGNATEDSAFEAREAROWITEM = 14;

  private static final int LAYOUT_CHOOSEMALLITEM = 15;

  private static final int LAYOUT_CHOOSESTOREITEM = 16;

  private static final int LAYOUT_COVERIMAGESITEMVIEW = 17;

  private static final int LAYOUT_CREATEACCOUNTERRORDIALOGFRAGMENT = 18;

  private static final int LAYOUT_CREATEACCOUNTFRAGMENT = 19;

  private static final int LAYOUT_CUSTOMTOOLBAR = 20;

  private static final int LAYOUT_EMPTYPARENTCATEGORYLISTITEM = 21;

  private static final int LAYOUT_EMPTYVIEWLAYOUT = 22;

  private static final int LAYOUT_ENTITIESDIALOGFRAGMENT = 23;

  private static final int LAYOUT_ENTITIYITEM = 24;

  private static final int LAYOUT_EXPLOREFRAGMENT = 25;

  private static final int LAYOUT_EXPLOREITEM = 26;

  private static final int LAYOUT_EXPLOREITEMCHILD = 27;

  private static final int LAYOUT_EXPLOREITEMGROUPWITHCHILDREN = 28;

  private static final int LAYOUT_EXPLOREITEMGROUPWITHOUTCHILDREN = 29;

  private static final int LAYOUT_FAVORITEMALLSFRAGMENT = 30;

  /**
   * The value 32 here and 31 on the next constant do not follow declaration order; only the
   * numeric value matters. Both fall in the 1–50 range served by internalGetViewDataBinding0, so
   * the switch there routes them by value wherever they are declared.
   */
  private static final int LAYOUT_FAVORITESFRAGMENT = 32;

  private static final int LAYOUT_FAVORITESTORESFRAGMENT = 31;

  private static final int LAYOUT_FORCEUPDATEACTIVITY = 33;

  private static final int LAYOUT_FORCEUPDATEFRAGMENT = 34;

  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 35;

  private static final int LAYOUT_GRIDFEEDITEM = 36;

  private static final int LAYOUT_INSIDEHOMEFRAGMENT = 37;

  private static final int LAYOUT_LAYOUTCATEGORYLIST = 38;

  private static final int LAYOUT_LAYOUTHELPMEFIND = 39;

  private static final int LAYOUT_LAYOUTSTORELIST = 40;

  private static final int LAYOUT_LOGINFRAGMENT = 41;

  private static final int LAYOUT_OUTSIDEHOMEFRAGMENT = 42;

  private static final int LAYOUT_PROFILEFRAGMENT = 43;

  private static final int LAYOUT_PROPERTYLISTFRAGMENT = 44;

  private static final int LAYOUT_PROPERTYLISTHORIZONTALITEM = 45;

  private static final int LAYOUT_PROPERTYLISTHORIZONTALITEMTEST = 46;

  private static final int LAYOUT_PROPERTYLISTVERTICALITEM = 47;

  private static final int LAYOUT_PROPERTYLISTVERTICALITEMTEST = 48;

  private static final int LAYOUT_RADIUSFILTERLAYOUT = 49;

  private static final int LAYOUT_RECENTFRAGMENT = 50;

  private static final int LAYOUT_SEARCHFRAGMENT = 51;

  private static final int LAYOUT_SETTINGSFRAGMENT = 52;

  private static final int LAYOUT_SPLASHSCREENFRAGMENT = 53;

  private static final int LAYOUT_STOREPROPERTYLISTFRAGMENT = 54;

  private static final int LAYOUT_SURETOSKIPFRAGMENT = 55;

  private static final int LAYOUT_TIMETABLEFRAGMENT = 56;

  private static final int LAYOUT_VERSIONUPDATEDIALOGFRAGMENT = 57;

  /**
   * Keyed by R.layout resource id and valued by the internal constants above. The initial capacity
   * of 57 matches the number of put calls, so the table need not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table. A
    // layout missing from this block yields 0 on lookup, and getDataBinder then returns null for
    // it even if a case for it exists in the switches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alerts_dialog_fragment, LAYOUT_ALERTSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alerts_fragment, LAYOUT_ALERTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alerts_item, LAYOUT_ALERTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buildings_fragment, LAYOUT_BUILDINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buildings_item, LAYOUT_BUILDINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_building_row, LAYOUT_CAMPUSBUILDINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list_fragment, LAYOUT_CATEGORYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list_item, LAYOUT_CATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_small_item, LAYOUT_CATEGORYSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_store_item, LAYOUT_CATEGORYSTOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_store_list_fragment, LAYOUT_CATEGORYSTORELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_category_list_item, LAYOUT_CHILDCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_designated_safe_area_dialog_fragment, LAYOUT_CHOOSEDESIGNATEDSAFEAREADIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_designated_safe_area_row_item, LAYOUT_CHOOSEDESIGNATEDSAFEAREAROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_mall_item, LAYOUT_CHOOSEMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_store_item, LAYOUT_CHOOSESTOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cover_images_item_view, LAYOUT_COVERIMAGESITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_error_dialog_fragment, LAYOUT_CREATEACCOUNTERRORDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_fragment, LAYOUT_CREATEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_parent_category_list_item, LAYOUT_EMPTYPARENTCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_layout, LAYOUT_EMPTYVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entities_dialog_fragment, LAYOUT_ENTITIESDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.entitiy_item, LAYOUT_ENTITIYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_fragment, LAYOUT_EXPLOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_item, LAYOUT_EXPLOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_item_child, LAYOUT_EXPLOREITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_item_group_with_children, LAYOUT_EXPLOREITEMGROUPWITHCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_item_group_without_children, LAYOUT_EXPLOREITEMGROUPWITHOUTCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_malls_fragment, LAYOUT_FAVORITEMALLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_stores_fragment, LAYOUT_FAVORITESTORESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorites_fragment, LAYOUT_FAVORITESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_activity, LAYOUT_FORCEUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_fragment, LAYOUT_FORCEUPDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_fragment, LAYOUT_FORGOTPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_feed_item, LAYOUT_GRIDFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inside_home_fragment, LAYOUT_INSIDEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_category_list, LAYOUT_LAYOUTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_help_me_find, LAYOUT_LAYOUTHELPMEFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_list, LAYOUT_LAYOUTSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outside_home_fragment, LAYOUT_OUTSIDEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_fragment, LAYOUT_PROPERTYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_horizontal_item, LAYOUT_PROPERTYLISTHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_horizontal_item_test, LAYOUT_PROPERTYLISTHORIZONTALITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_vertical_item, LAYOUT_PROPERTYLISTVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_vertical_item_test, LAYOUT_PROPERTYLISTVERTICALITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radius_filter_layout, LAYOUT_RADIUSFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_fragment, LAYOUT_RECENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen_fragment, LAYOUT_SPLASHSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_property_list_fragment, LAYOUT_STOREPROPERTYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sure_to_skip_fragment, LAYOUT_SURETOSKIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_table_fragment, LAYOUT_TIMETABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.version_update_dialog_fragment, LAYOUT_VERSIONUPDATEDIALOGFRAGMENT);
  }

  /**
   * Handles internal ids 1 through 50, the first of the two buckets chosen by (internalId - 1) /
   * 50 in getDataBinder. For each id it compares the tag against the one exact string expected for
   * that layout. It then either constructs the binding from the given component and view, or
   * throws IllegalArgumentException naming the layout and the tag it received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch only sees ids already produced by INTERNAL_LAYOUT_ID_LOOKUP. Every case block
    // ends in either a return or a throw, so control never falls from one case into the next.
    switch(internalId) {
      case  LAYOUT_ALERTSDIALOGFRAGMENT: {
        // Putting the literal first means a tag of any type, including a non-String object, simply
        // compares false instead of failing. getDataBinder has already rejected a null tag before
        // this point.
        if ("layout/alerts_dialog_fragment_0".equals(tag)) {
          return new AlertsDialogFragmentBindingImpl(component, view);
        }
        // Reaching here means the layout id was recognised but the root view carries some other
        // tag value. The message includes the received value so the mismatch is visible in the
        // exception.
        throw new IllegalArgumentException("The tag for alerts_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTSFRAGMENT: {
        if ("layout/alerts_fragment_0".equals(tag)) {
          return new AlertsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alerts_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTSITEM: {
        if ("layout/alerts_item_0".equals(tag)) {
          return new AlertsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alerts_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BUILDINGSFRAGMENT: {
        if ("layout/buildings_fragment_0".equals(tag)) {
          return new BuildingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buildings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUILDINGSITEM: {
        if ("layout/buildings_item_0".equals(tag)) {
          return new BuildingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buildings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPUSBUILDINGROW: {
        if ("layout/campus_building_row_0".equals(tag)) {
          return new CampusBuildingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campus_building_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYLISTFRAGMENT: {
        if ("layout/category_list_fragment_0".equals(tag)) {
          return new CategoryListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYLISTITEM: {
        if ("layout/category_list_item_0".equals(tag)) {
          return new CategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYSMALLITEM: {
        if ("layout/category_small_item_0".equals(tag)) {
          return new CategorySmallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_small_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYSTOREITEM: {
        if ("layout/category_store_item_0".equals(tag)) {
          return new CategoryStoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_store_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYSTORELISTFRAGMENT: {
        if ("layout/category_store_list_fragment_0".equals(tag)) {
          return new CategoryStoreListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_store_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDCATEGORYLISTITEM: {
        if ("layout/child_category_list_item_0".equals(tag)) {
          return new ChildCategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEDESIGNATEDSAFEAREADIALOGFRAGMENT: {
        if ("layout/choose_designated_safe_area_dialog_fragment_0".equals(tag)) {
          return new ChooseDesignatedSafeAreaDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_designated_safe_area_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEDESIGNATEDSAFEAREAROWITEM: {
        if ("layout/choose_designated_safe_area_row_item_0".equals(tag)) {
          return new ChooseDesignatedSafeAreaRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_designated_safe_area_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEMALLITEM: {
        if ("layout/choose_mall_item_0".equals(tag)) {
          return new ChooseMallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_mall_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSESTOREITEM: {
        if ("layout/choose_store_item_0".equals(tag)) {
          return new ChooseStoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_store_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COVERIMAGESITEMVIEW: {
        if ("layout/cover_images_item_view_0".equals(tag)) {
          return new CoverImagesItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cover_images_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNTERRORDIALOGFRAGMENT: {
        if ("layout/create_account_error_dialog_fragment_0".equals(tag)) {
          return new CreateAccountErrorDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_error_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNTFRAGMENT: {
        if ("layout/create_account_fragment_0".equals(tag)) {
          return new CreateAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOOLBAR: {
        if ("layout/custom_toolbar_0".equals(tag)) {
          return new CustomToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPARENTCATEGORYLISTITEM: {
        if ("layout/empty_parent_category_list_item_0".equals(tag)) {
          return new EmptyParentCategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_parent_category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYVIEWLAYOUT: {
        if ("layout/empty_view_layout_0".equals(tag)) {
          // Unlike its neighbours, this binding's constructor takes an array of views, so the
          // single root view is wrapped in a one-element array. The View[] overload of
          // getDataBinder builds the same binding directly from the caller's array.
          return new EmptyViewLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for empty_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTITIESDIALOGFRAGMENT: {
        if ("layout/entities_dialog_fragment_0".equals(tag)) {
          return new EntitiesDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for entities_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTITIYITEM: {
        if ("layout/entitiy_item_0".equals(tag)) {
          return new EntitiyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for entitiy_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPLOREFRAGMENT: {
        if ("layout/explore_fragment_0".equals(tag)) {
          return new ExploreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPLOREITEM: {
        if ("layout/explore_item_0".equals(tag)) {
          return new ExploreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPLOREITEMCHILD: {
        if ("layout/explore_item_child_0".equals(tag)) {
          return new ExploreItemChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_item_child is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPLOREITEMGROUPWITHCHILDREN: {
        if ("layout/explore_item_group_with_children_0".equals(tag)) {
          return new ExploreItemGroupWithChildrenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_item_group_with_children is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPLOREITEMGROUPWITHOUTCHILDREN: {
        if ("layout/explore_item_group_without_children_0".equals(tag)) {
          return new ExploreItemGroupWithoutChildrenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_item_group_without_children is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEMALLSFRAGMENT: {
        if ("layout/favorite_malls_fragment_0".equals(tag)) {
          return new FavoriteMallsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_malls_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESTORESFRAGMENT: {
        if ("layout/favorite_stores_fragment_0".equals(tag)) {
          return new FavoriteStoresFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_stores_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESFRAGMENT: {
        if ("layout/favorites_fragment_0".equals(tag)) {
          return new FavoritesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORCEUPDATEACTIVITY: {
        if ("layout/force_update_activity_0".equals(tag)) {
          return new ForceUpdateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for force_update_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FORCEUPDATEFRAGMENT: {
        if ("layout/force_update_fragment_0".equals(tag)) {
          return new ForceUpdateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for force_update_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDFRAGMENT: {
        if ("layout/forgot_password_fragment_0".equals(tag)) {
          return new ForgotPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDFEEDITEM: {
        if ("layout/grid_feed_item_0".equals(tag)) {
          return new GridFeedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_feed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INSIDEHOMEFRAGMENT: {
        if ("layout/inside_home_fragment_0".equals(tag)) {
          return new InsideHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inside_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCATEGORYLIST: {
        if ("layout/layout_category_list_0".equals(tag)) {
          return new LayoutCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHELPMEFIND: {
        if ("layout/layout_help_me_find_0".equals(tag)) {
          return new LayoutHelpMeFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_help_me_find is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTORELIST: {
        if ("layout/layout_store_list_0".equals(tag)) {
          return new LayoutStoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OUTSIDEHOMEFRAGMENT: {
        if ("layout/outside_home_fragment_0".equals(tag)) {
          return new OutsideHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for outside_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYLISTFRAGMENT: {
        if ("layout/property_list_fragment_0".equals(tag)) {
          return new PropertyListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYLISTHORIZONTALITEM: {
        if ("layout/property_list_horizontal_item_0".equals(tag)) {
          return new PropertyListHorizontalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_list_horizontal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYLISTHORIZONTALITEMTEST: {
        if ("layout/property_list_horizontal_item_test_0".equals(tag)) {
          return new PropertyListHorizontalItemTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_list_horizontal_item_test is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYLISTVERTICALITEM: {
        if ("layout/property_list_vertical_item_0".equals(tag)) {
          return new PropertyListVerticalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_list_vertical_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPERTYLISTVERTICALITEMTEST: {
        if ("layout/property_list_vertical_item_test_0".equals(tag)) {
          return new PropertyListVerticalItemTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for property_list_vertical_item_test is invalid. Received: " + tag);
      }
      case  LAYOUT_RADIUSFILTERLAYOUT: {
        if ("layout/radius_filter_layout_0".equals(tag)) {
          // Same one-element wrapping as for empty_view_layout: this binding is constructed from a
          // View array even when only one root view is supplied.
          return new RadiusFilterLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for radius_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTFRAGMENT: {
        if ("layout/recent_fragment_0".equals(tag)) {
          return new RecentFragmentBindingImpl(component, view);
        }
        // Id 50 is the last id this helper covers, since (50 - 1) / 50 = 0 while (51 - 1) / 50 = 1
        // sends the next id to internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for recent_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. With the current constants every id from 1 to 50
    // has a case, so a layout present in the lookup table never gets null from this path.
    return null;
  }

  /**
   * Second bucket, for internal ids 51 through 57, following the same tag check and construction
   * pattern as internalGetViewDataBinding0. A new layout numbered 58 would still compute (58 - 1)
   * / 50 = 1 and land here. One numbered 101 would give 2 and need a third helper plus a matching
   * case in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51 is the first in this bucket: (51 - 1) / 50 = 1.
      case  LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREENFRAGMENT: {
        if ("layout/splash_screen_fragment_0".equals(tag)) {
          return new SplashScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREPROPERTYLISTFRAGMENT: {
        if ("layout/store_property_list_fragment_0".equals(tag)) {
          return new StorePropertyListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_property_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SURETOSKIPFRAGMENT: {
        if ("layout/sure_to_skip_fragment_0".equals(tag)) {
          return new SureToSkipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sure_to_skip_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMETABLEFRAGMENT: {
        if ("layout/time_table_fragment_0".equals(tag)) {
          return new TimeTableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_table_fragment is invalid. Received: " + tag);
      }
      // Id 57 is the highest internal id, matching the capacity of 57 given to both layout lookup
      // tables.
      case  LAYOUT_VERSIONUPDATEDIALOGFRAGMENT: {
        if ("layout/version_update_dialog_fragment_0".equals(tag)) {
          return new VersionUpdateDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for version_update_dialog_fragment is invalid. Received: " + tag);
      }
    }
    // As in the first helper, null here means the id had no case in this bucket.
    return null;
  }

  /**
   * Lists the mappers of other modules that the data binding runtime consults alongside this one.
   * The returned list keeps the order of the add calls, and each call creates new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The library's own base-adapters mapper comes first, followed by six more from other
    // packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvitia.alerts.DataBinderMapperImpl());
    result.add(new com.calvitia.inapp_notification.DataBinderMapperImpl());
    result.add(new com.calvitia.locmarketing.DataBinderMapperImpl());
    result.add(new com.calvitia.map.DataBinderMapperImpl());
    result.add(new com.calvitia.ui.DataBinderMapperImpl());
    result.add(new com.calvitia.ui_components.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. There is no range
   * check: SparseArray.get returns null for any int without an entry, so ids outside 0–25 or
   * negative ids come back as null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Entry point for a single root view. It maps the resource id to the internal id, requires the
   * view to carry a tag, then picks a helper by bucket. A layout id this mapper does not know
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, and no internal constant uses 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive id means the layout belongs to this mapper, and only then is the view's tag read.
    // Views of unknown layouts are therefore not required to carry a tag here.
    if(internalId > 0) {
      // The tag is read once before the switch, so both helpers receive the same value. It is the
      // only thing used to confirm that the view came from the expected layout.
      Object tag = view.getTag();
      // A missing tag fails fast with RuntimeException before any bucket is chosen, so the helpers
      // never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the 1-based ids into buckets of 50: id 1 gives 0 / 50 = 0, id 50
      // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1 and id 57 gives 56 / 50 = 1. Subtracting 1
      // first is what keeps id 50 in the first bucket.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 57 arrive here; the cases live in internalGetViewDataBinding1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Covers an unknown layout id. A bucket number other than 0 or 1 would also fall through to
    // here, but none arises from ids up to 57.
    return null;
  }

  /**
   * Looks up the resource id for a tag such as "layout/login_fragment_0". The result is 0 both for
   * a null tag and for any string not in InnerLayoutIdLookup, so callers cannot tell those two
   * cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means InnerLayoutIdLookup is not accessed, and so not initialised, when
    // the tag is null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. Converting it to 0 here avoids the NullPointerException
    // that auto-unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts whose binding is built from several root views, and it handles only the
   * empty_view_layout and radius_filter_layout cases. Any other known layout passes the non-null
   * tag check and then returns null. An unknown layout returns null straight away.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same rule as the single-view overload: 0 from the sparse table means the layout is unknown,
    // and the method returns null without reading any tag.
    if(internalId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views are not inspected here,
      // and the whole array goes to the binding constructor as given.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly rather than by bucket, because only two ids, 22 and
      // 49, are handled here.
      switch(internalId) {
        case  LAYOUT_EMPTYVIEWLAYOUT: {
          if ("layout/empty_view_layout_0".equals(tag)) {
            // The caller's array is passed on unchanged, so its length and order are what the
            // binding receives.
            return new EmptyViewLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIUSFILTERLAYOUT: {
          if ("layout/radius_filter_layout_0".equals(tag)) {
            return new RadiusFilterLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for radius_filter_layout is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for a recognised layout that is not built from a view array, for example
    // login_fragment, even when its root view has a non-null tag.
    return null;
  }

  /**
   * Holder for the binding-variable names. As a nested static class, its static initializer runs
   * on the first access to sKeys, which happens in convertBrIdToString, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by the numeric variable id; the capacity of 26 matches the ids 0 to 25 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is "_all", the name the data binding library reserves for id 0, which stands for all
      // variables at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "baseUrl");
      sKeys.put(3, "bio");
      sKeys.put(4, "buildingInfo");
      sKeys.put(5, "data");
      sKeys.put(6, "distance");
      sKeys.put(7, "distanceTime");
      sKeys.put(8, "downloadStatus");
      sKeys.put(9, "email");
      sKeys.put(10, "imageUrl");
      sKeys.put(11, "keepEditData");
      sKeys.put(12, "listener");
      sKeys.put(13, "mall");
      sKeys.put(14, "name");
      sKeys.put(15, "navgraph");
      sKeys.put(16, "phoneNumber");
      sKeys.put(17, "photo");
      sKeys.put(18, "profileImageUrl");
      sKeys.put(19, "propertyImageUrl");
      sKeys.put(20, "selectedCategory");
      sKeys.put(21, "selectedRoute");
      sKeys.put(22, "status");
      sKeys.put(23, "surname");
      // "viewModel" and "viewmodel" are distinct names with ids 24 and 25. convertBrIdToString
      // returns whichever spelling matches the id, so code that compares the returned names must
      // respect the case.
      sKeys.put(24, "viewModel");
      sKeys.put(25, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Like InnerBrLookup it is
   * initialised on first access, independently of INTERNAL_LAYOUT_ID_LOOKUP in the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings the getDataBinder helpers compare against. Each
     * key must equal the string checked in the matching case, or getLayoutId and getDataBinder
     * would disagree about the same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each entry inverts one tag check. "layout/alerts_dialog_fragment_0" maps to
      // R.layout.alerts_dialog_fragment, which INTERNAL_LAYOUT_ID_LOOKUP maps to internal id 1,
      // and the case for id 1 expects exactly this tag.
      sKeys.put("layout/alerts_dialog_fragment_0", R.layout.alerts_dialog_fragment);
      sKeys.put("layout/alerts_fragment_0", R.layout.alerts_fragment);
      sKeys.put("layout/alerts_item_0", R.layout.alerts_item);
      sKeys.put("layout/buildings_fragment_0", R.layout.buildings_fragment);
      sKeys.put("layout/buildings_item_0", R.layout.buildings_item);
      sKeys.put("layout/campus_building_row_0", R.layout.campus_building_row);
      sKeys.put("layout/category_list_fragment_0", R.layout.category_list_fragment);
      sKeys.put("layout/category_list_item_0", R.layout.category_list_item);
      sKeys.put("layout/category_small_item_0", R.layout.category_small_item);
      sKeys.put("layout/category_store_item_0", R.layout.category_store_item);
      sKeys.put("layout/category_store_list_fragment_0", R.layout.category_store_list_fragment);
      sKeys.put("layout/child_category_list_item_0", R.layout.child_category_list_item);
      sKeys.put("layout/choose_designated_safe_area_dialog_fragment_0", R.layout.choose_designated_safe_area_dialog_fragment);
      sKeys.put("layout/choose_designated_safe_area_row_item_0", R.layout.choose_designated_safe_area_row_item);
      sKeys.put("layout/choose_mall_item_0", R.layout.choose_mall_item);
      sKeys.put("layout/choose_store_item_0", R.layout.choose_store_item);
      sKeys.put("layout/cover_images_item_view_0", R.layout.cover_images_item_view);
      sKeys.put("layout/create_account_error_dialog_fragment_0", R.layout.create_account_error_dialog_fragment);
      sKeys.put("layout/create_account_fragment_0", R.layout.create_account_fragment);
      sKeys.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
      sKeys.put("layout/empty_parent_category_list_item_0", R.layout.empty_parent_category_list_item);
      sKeys.put("layout/empty_view_layout_0", R.layout.empty_view_layout);
      sKeys.put("layout/entities_dialog_fragment_0", R.layout.entities_dialog_fragment);
      sKeys.put("layout/entitiy_item_0", R.layout.entitiy_item);
      sKeys.put("layout/explore_fragment_0", R.layout.explore_fragment);
      sKeys.put("layout/explore_item_0", R.layout.explore_item);
      sKeys.put("layout/explore_item_child_0", R.layout.explore_item_child);
      sKeys.put("layout/explore_item_group_with_children_0", R.layout.explore_item_group_with_children);
      sKeys.put("layout/explore_item_group_without_children_0", R.layout.explore_item_group_without_children);
      sKeys.put("layout/favorite_malls_fragment_0", R.layout.favorite_malls_fragment);
      sKeys.put("layout/favorite_stores_fragment_0", R.layout.favorite_stores_fragment);
      sKeys.put("layout/favorites_fragment_0", R.layout.favorites_fragment);
      sKeys.put("layout/force_update_activity_0", R.layout.force_update_activity);
      sKeys.put("layout/force_update_fragment_0", R.layout.force_update_fragment);
      sKeys.put("layout/forgot_password_fragment_0", R.layout.forgot_password_fragment);
      sKeys.put("layout/grid_feed_item_0", R.layout.grid_feed_item);
      sKeys.put("layout/inside_home_fragment_0", R.layout.inside_home_fragment);
      sKeys.put("layout/layout_category_list_0", R.layout.layout_category_list);
      sKeys.put("layout/layout_help_me_find_0", R.layout.layout_help_me_find);
      sKeys.put("layout/layout_store_list_0", R.layout.layout_store_list);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/outside_home_fragment_0", R.layout.outside_home_fragment);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/property_list_fragment_0", R.layout.property_list_fragment);
      sKeys.put("layout/property_list_horizontal_item_0", R.layout.property_list_horizontal_item);
      sKeys.put("layout/property_list_horizontal_item_test_0", R.layout.property_list_horizontal_item_test);
      sKeys.put("layout/property_list_vertical_item_0", R.layout.property_list_vertical_item);
      sKeys.put("layout/property_list_vertical_item_test_0", R.layout.property_list_vertical_item_test);
      sKeys.put("layout/radius_filter_layout_0", R.layout.radius_filter_layout);
      sKeys.put("layout/recent_fragment_0", R.layout.recent_fragment);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/splash_screen_fragment_0", R.layout.splash_screen_fragment);
      sKeys.put("layout/store_property_list_fragment_0", R.layout.store_property_list_fragment);
      sKeys.put("layout/sure_to_skip_fragment_0", R.layout.sure_to_skip_fragment);
      sKeys.put("layout/time_table_fragment_0", R.layout.time_table_fragment);
      sKeys.put("layout/version_update_dialog_fragment_0", R.layout.version_update_dialog_fragment);
    }
  }
}
