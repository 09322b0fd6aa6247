/*
 * Connects search actions to the core SDK's category metadata and to app navigation. Category
 * calls cast the view model's core API to CalvitiaCoreApi and catch
 * CalvitiaServiceNotInitException by logging it, so getCategories then returns an empty list and
 * openCategory does nothing. Opening a category or store serializes the object to JSON with Gson
 * and passes it as a navigation argument through NavigationHelper. Where a category opens depends
 * on whether the view model reports being inside a property.
 */
package com.calvitia.template_core.search;

import android.widget.Toast;

import androidx.navigation.NavController;

import com.google.gson.Gson;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.search.Poi;
import com.calvitia.ui.search.SearchCallbacksProvider;

import java.util.ArrayList;
import java.util.List;

public class SearchCoreSdkCallbackImpl implements SearchCallbacksProvider.SearchCoreSdkCallback {

  private MallmAppViewModel mViewModel;
  private NavController navController;

  public SearchCoreSdkCallbackImpl(MallmAppViewModel mViewModel, NavController navController) {
    this.mViewModel = mViewModel;
    this.navController = navController;
  }

  @Override
  public List<Category> getCategories(List<Integer> propertyIds) {
    List<Category> categories;
    try {
      CalvitiaCoreApi calvitiaCoreApi = (CalvitiaCoreApi) mViewModel.getCoreApi();
      categories = calvitiaCoreApi.getMetadataRepository().getRootCategories(propertyIds);
    } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException exception) {
      Logger.e(exception, "getCategories: ");
      categories = new ArrayList<>();
    }
    return categories;
  }

  @Override
  public void openCategory(
      String categoryId, String categoryName, String categoryType, int propertyId) {
    try {
      CalvitiaCoreApi api = (CalvitiaCoreApi) mViewModel.getCoreApi();
      Category category = api.getMetadataRepository().getCategory(categoryId);
      // An unknown category id shows a short error toast and returns without navigating.
      if (category == null) {
        Toast.makeText(
                mViewModel.getApplication(),
                mViewModel
                    .getApplication()
                    .getApplicationContext()
                    .getString(R.string.sorry_an_error_occurred),
                Toast.LENGTH_SHORT)
            .show();
        return;
      }
      String json = new Gson().toJson(category);
      Logger.d("onCategoryClick: categoryId %s, category %s", categoryId, category);
      // Inside a property the explore screen gets both the property id and the category JSON.
      // Outside one, the store list action receives the JSON with -1 as its second argument.
      if (mViewModel.isInsideAProperty()) {
        NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment =
            NavigationGraphDirections.actionGlobalExploreFragment();
        actionGlobalExploreFragment.setPropertyId(propertyId);
        actionGlobalExploreFragment.setCategoryJson(json);
        NavigationHelper.navigateSafelyToAction(navController, actionGlobalExploreFragment);
      } else {

        NavigationGraphDirections.ActionGlobalCategoryStoreListFragment action =
            NavigationGraphDirections.actionGlobalCategoryStoreListFragment(json, -1);
        NavigationHelper.navigateSafelyToAction(navController, action);
      }
    } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException exception) {
      Logger.e(exception, "openCategory: ");
    }
  }

  @Override
  public void openGlobalStorePropertyList(
      Poi store, String name, String query, String analyticsScreen) {
    String json = new Gson().toJson(store);
    NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment =
        NavigationGraphDirections.actionGlobalStorePropertyListFragment(json);
    String searchString =
        new Gson().toJson(new CalvitiaAnalyticsApi.SearchData(analyticsScreen, query, name));
    actionGlobalStorePropertyListFragment.setSearchDataJson(searchString);
    NavigationHelper.navigateSafelyToAction(navController, actionGlobalStorePropertyListFragment);
  }
}
