/*
 * Loads the category hierarchy from the core API's metadata repository and turns it into a map
 * from each root category to its child groups, each group holding its own children as
 * ExpandableCategory items sorted by name. fetchExpandableParentCategoryGroups must succeed before
 * the keyword filters are useful, because it stores the root list and the map they search. Each
 * keyword filter puts names that start with the query first, sorted ascending, and then appends
 * names that only contain it, in their stored order. Names matching neither are dropped. Results
 * are either returned or posted to LiveData. The root-category LiveData methods run their lookup
 * on a new background thread and post the result.
 */
package com.calvitia.template_core.data.repositories;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.data.models.categories.ExpandableCategory;
import com.calvitia.template_core.data.models.categories.ExpandableCategoryGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Holds category data from the core API and exposes filtered views of it as LiveData; several
 * methods cast coreApi to CalvitiaCoreApi, so another CoreApi implementation fails with a
 * ClassCastException.
 */
public class CategoryRepository {

  /**
   * Read only by filterCategoriesFilterMapByKeyword, which posts nothing while this is null.
   */
  private HashMap<Category, ArrayList<Category>> mCategoryFilterHashMap;
  private ArrayList<Category> mRootOutsideCategories;
  /**
   * Null until fetchExpandableParentCategoryGroups succeeds; filterCategoriesByKeyword checks for
   * null, but getFilteredCategoriesByKeyword iterates it directly.
   */
  private ArrayList<Category> mCategories;

  private MutableLiveData<LinkedHashMap<Category, ArrayList<Category>>> categoriesFilterMapLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<Category>> rootCategoriesLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<Category>> categoriesMutableLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<Category>> allCategoriesMutableLiveData = new MutableLiveData<>();

  /**
   * Starts empty, so filterExpandableCategoriesMapByKeyword returns an empty map until a fetch
   * succeeds; a fetch replaces it with the very map returned to its caller.
   */
  private LinkedHashMap<Category, List<ExpandableCategoryGroup>> mFilteredExpandableCategoryGroups = new LinkedHashMap<>();
  private MutableLiveData<LinkedHashMap<Category, List<ExpandableCategoryGroup>>> mFilteredExpandableCategoryGroupsMapMutableLiveData
      = new MutableLiveData<>();

  private CoreApi coreApi;
  private boolean mIsInsideMap;

  public CategoryRepository(CoreApi coreApi) {
    this.coreApi = coreApi;
  }

  /**
   * As Calvitia Categories are Nested Category Classes, we need to map Children to
   * ExpandableCategory Objects.
   */
  private List<ExpandableCategory> fetchExpandableChildCategories(Category category) {
    // mapping children to the Expandable Category Objects
    List<ExpandableCategory> childCategoryNameList = new ArrayList<>();
    // Each child becomes one ExpandableCategory; a category with no children gives an empty list.
    for (Category childCategory : category.children) {
      ExpandableCategory expandableCategory = new ExpandableCategory(null);
      expandableCategory.setCategory(childCategory);
      childCategoryNameList.add(expandableCategory);
    }
    // by default sort it in ascending order (a-z)
    internalSortExpandableCategories(14, childCategoryNameList);
    return childCategoryNameList;
  }

  /**
   * Sorts the Category List: 13 = name descending, 14 = name ascending
   */
  private void internalSort(final int sortOrder, ArrayList<Category> filteredCategories) {
    // Any sortOrder other than 13 or 14 leaves the list as it was. String.compareTo is
    // case-sensitive, so "Zoo" sorts before "apple" because uppercase letters have lower code
    // points.
    switch (sortOrder) {
      case 13: {
        filteredCategories.sort((o1, o2) -> o2.getName().compareTo(o1.getName()));
        break;
      }
      case 14: {
        filteredCategories.sort((o1, o2) -> o1.getName().compareTo(o2.getName()));
        break;
      }
    }
  }

  /**
   * Returns the root parent categories and their one level children categories.
   *
   * @return LinkedHashMap where Key = Root Parent Categories,
   * Values = Child Category Groups Taken from Each Root Parent
   */
  public LinkedHashMap<Category, List<ExpandableCategoryGroup>> fetchExpandableParentCategoryGroups(List<Integer> parentIdFilter) {
    try {
      // If the service is not initialised, this throws and the method returns an empty map,
      // leaving mCategories and the stored map as they were.
      List<Category> rootCategoryList = ((CalvitiaCoreApi) coreApi).getMetadataRepository().
          getRootCategories(parentIdFilter);
      LinkedHashMap<Category, List<ExpandableCategoryGroup>> mMapParentChildCategories = new LinkedHashMap<>();
      for (Category parentCategory : rootCategoryList) {
        // mapping parent -> child and child -> parent category
        List<ExpandableCategoryGroup> expandableCategoryGroupList = new ArrayList<>();

        // Builds two levels below each root. For example, root "Food" with child "Cafes" whose
        // children are "Coffee" and "Bakery" gives Food -> [group Cafes with [Bakery, Coffee]].
        for (Category childGroup : parentCategory.children) {
          List<ExpandableCategory> expandableChildCategoryList = fetchExpandableChildCategories(childGroup);
          expandableCategoryGroupList.add(new ExpandableCategoryGroup(childGroup, expandableChildCategoryList));
        }
        // by default sort it in ascending order (a-z)
        internalSortExpandableCategoryGroups(14, expandableCategoryGroupList);
        // The LinkedHashMap keeps roots in the order the metadata repository returned them; only
        // the groups inside each root are sorted.
        mMapParentChildCategories.put(parentCategory, expandableCategoryGroupList);
      }
      Logger.d("fetchExpandableParentCategoryGroups: " +
              "expandableCategoryGroupList size=%s", mMapParentChildCategories.size());
      // The root categories are the list the keyword filters search.
      mCategories = new ArrayList<>(rootCategoryList);
      // The search bar's filter reads this map.
      mFilteredExpandableCategoryGroups = mMapParentChildCategories;
      return mMapParentChildCategories;

    } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
      Logger.e(e, "fetchExpandableParentCategoryGroups: ");
      return new LinkedHashMap<>();
    }
  }

  /**
   * For searching the stores.
   *
   * @param filterString Store Name String
   */
  public void filterCategoriesByKeyword(String filterString) {
    // When nothing has been fetched yet, nothing is posted, so observers keep whatever value they
    // last had.
    if (mCategories != null) {
      ArrayList<Category> filteredCategoryList = getFilteredCategoriesByKeyword(filterString);
      categoriesMutableLiveData.postValue(filteredCategoryList);
    }
  }

  /**
   * Filter Category Hashmap by using Category Keyword.
   *
   * @param filterString Category Name String
   */
  public void filterCategoriesFilterMapByKeyword(String filterString) {
    if (mCategoryFilterHashMap != null) {
      LinkedHashMap<Category, ArrayList<Category>> hashMapSet = new LinkedHashMap<>();
      Set<Category> keySet = mCategoryFilterHashMap.keySet();
      // Keys whose list is null are left out of the result, while keys whose filtered list comes
      // out empty are kept.
      for (Category mapCategory : keySet) {

        ArrayList<Category> categoryArrayList = mCategoryFilterHashMap.get(mapCategory);
        ArrayList<Category> parentPriority = new ArrayList<>();
        ArrayList<Category> childPriority = new ArrayList<>();

        if (categoryArrayList != null) {
          for (Category category : categoryArrayList) {
            // An empty filter puts every entry in the first bucket, so the whole list comes back
            // sorted ascending.
            if (category.getName().toLowerCase().startsWith(filterString.toLowerCase())
                || filterString.equals("")) {
              parentPriority.add(category);
            } else {
              childPriority.add(category);
            }
          }
          // Only the prefix matches are sorted; contains-only matches are then appended unsorted.
          // With query "co" over [Tacos, Cola, Coffee, Bank], the prefix bucket sorts to [Coffee,
          // Cola], "tacos" contains "co" and is appended, and Bank is dropped, giving [Coffee,
          // Cola, Tacos].
          internalSort(14, parentPriority);
          for (Category category : childPriority) {
            if (category.getName().toLowerCase().contains(filterString.toLowerCase())) {
              parentPriority.add(category);
            }
          }

          hashMapSet.put(mapCategory, parentPriority);
        }
      }
      // postValue delivers on the main thread later, so observers may see only the last of several
      // quick calls.
      categoriesFilterMapLiveData.postValue(hashMapSet);
    }
  }

  /**
   * Filtering Categories Filter Map For Search Bar
   */
  public LinkedHashMap<Category, List<ExpandableCategoryGroup>> filterExpandableCategoriesMapByKeyword
  (String filterString) {
    LinkedHashMap<Category, List<ExpandableCategoryGroup>> filteredHashMapSet = new LinkedHashMap<>();
    // Matching looks only at each group's own name, never at the root keys or the group's
    // children.
    Set<Category> keySet = mFilteredExpandableCategoryGroups.keySet();
    for (Category mapCategory : keySet) {

      List<ExpandableCategoryGroup> expandableCategoryGroupList = mFilteredExpandableCategoryGroups.get(mapCategory);
      ArrayList<ExpandableCategoryGroup> parentPriority = new ArrayList<>();
      ArrayList<ExpandableCategoryGroup> childPriority = new ArrayList<>();

      if (expandableCategoryGroupList != null) {
        for (ExpandableCategoryGroup filteredCategoryGroupWithFilters : expandableCategoryGroupList) {
          String groupName = filteredCategoryGroupWithFilters.getParentCategory().getName();
          if (groupName.toLowerCase().startsWith(filterString.toLowerCase())
              || filterString.equals("")) {
            parentPriority.add(filteredCategoryGroupWithFilters);
          } else {
            childPriority.add(filteredCategoryGroupWithFilters);
          }
        }
        internalSortExpandableCategoryGroups(14, parentPriority);
        for (ExpandableCategoryGroup expandableCategoryGroupWithFilters : childPriority) {
          if (expandableCategoryGroupWithFilters.getParentCategory().getName().toLowerCase().contains(filterString.toLowerCase())) {
            parentPriority.add(expandableCategoryGroupWithFilters);
          }
        }

        // The result holds the same ExpandableCategoryGroup objects as the stored map, not copies,
        // so changes to a group show in both.
        filteredHashMapSet.put(mapCategory, parentPriority);
      }
    }
    return filteredHashMapSet;
  }

  /**
   * @return All Categories as Live Data
   */
  public MutableLiveData<ArrayList<Category>> getAllCategories() {
    return allCategoriesMutableLiveData;
  }

  /**
   * @return Filtered Categories
   */
  public MutableLiveData<ArrayList<Category>> getCategories() {
    return categoriesMutableLiveData;
  }

  /**
   * Returns null when the service is not initialised; otherwise it returns whatever the metadata
   * repository's getCategory returns for the uid.
   */
  public Category getCategoryByUid(String categoryUid) {
    try {
      return ((CalvitiaCoreApi) coreApi).getMetadataRepository().getCategory(categoryUid);
    } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
      Logger.e(e, "getCategoryByUid: ");
      return null;
    }
  }

  /**
   * Runs synchronously on the caller's thread and returns a new list; mCategories must already be
   * set by a successful fetch.
   */
  public ArrayList<Category> getFilteredCategoriesByKeyword(String filterString) {
    ArrayList<Category> parentPriority = new ArrayList<>();
    ArrayList<Category> childPriority = new ArrayList<>();
    for (Category category : mCategories) {
      if (category.getName().toLowerCase().startsWith(filterString.toLowerCase())
          || filterString.equals("")) {
        parentPriority.add(category);
      } else {
        childPriority.add(category);
      }
    }

    internalSort(14, parentPriority);
    for (Category category : childPriority) {
      if (category.getName().toLowerCase().contains(filterString.toLowerCase())) {
        parentPriority.add(category);
      }
    }
    return parentPriority;
  }

  /**
   * Fetches Root Categories
   */
  public LiveData<List<Category>> getRootCategoriesLiveData(List<Integer> parentIds) {
    MutableLiveData<List<Category>> rootCategoryList = new MutableLiveData<>();
    // Each call starts its own single-thread executor. If the lookup throws, nothing is posted and
    // the returned LiveData never gets a value.
    Executors.newSingleThreadExecutor().execute(() -> {
      try {
        List<Category> categories = ((CalvitiaCoreApi) coreApi).getMetadataRepository().
            getRootCategories(parentIds);
        Logger.d("getRootCategoriesLiveData: categories size=%s,  ", categories.size());
        rootCategoryList.postValue(categories);
      } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
        Logger.e(e, "getRootCategoriesLiveData: ");
      }
    });
    return rootCategoryList;
  }

  /**
   * gets Child Categories & return them as one String with delimiter ,
   *
   * @param parentUid
   * @return the parent uid followed by ", " and the comma-joined child category ids,
   * or only the parent uid if there are none
   */
  public String getSubCategoriesByUidAsString(String parentUid) {
    Logger.d("getSubCategoriesByUidAsString: categoryUid = %s", parentUid);
    try {
      // With parentUid "5" and children whose ids are "7" and "9", the result is "5, 7,9": ", "
      // follows the parent and "," separates the children. If the category is missing or has no
      // children, only "5" is returned; if the service is not initialised, "" is returned.
      Category category = ((CalvitiaCoreApi) coreApi).getMetadataRepository().getCategory(parentUid);
      if (category == null) {
        return parentUid;
      }
      String subCategories = category.children.stream().map(cat -> cat.categoryId).collect(Collectors.joining(","));
      if (TextUtils.isEmpty(subCategories)) {
        return parentUid;
      }
      return parentUid + ", " + subCategories;
    } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
      Logger.e(e, "getSubCategoriesByUidAsString: ");
      return "";
    }
  }

  /**
   * Same background lookup as the list overload, but for a single root category id and without the
   * size log.
   */
  public LiveData<List<Category>> getRootCategoriesLiveData(int rootCategoryId) {

    MutableLiveData<List<Category>> rootCategoryList = new MutableLiveData<>();
    Executors.newSingleThreadExecutor().execute(() -> {
      try {
        List<Category> categories = ((CalvitiaCoreApi) coreApi).getMetadataRepository().
            getRootCategories(rootCategoryId);
        rootCategoryList.postValue(categories);
      } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
        Logger.e(e, "getRootCategoriesLiveData: ");
      }
    });
    return rootCategoryList;
  }

  /**
   * Sorts the Expandable Category List: 13 = name descending, 14 = name ascending
   */
  private void internalSortExpandableCategories(int sortOrder, List<ExpandableCategory> expandableCategories) {
    // Same ordering rules as internalSort, applied to each item's wrapped category name.
    switch (sortOrder) {
      case 13: {
        expandableCategories.sort((o1, o2) -> o2.getCategory().getName().compareTo(o1.getCategory().getName()));
        break;
      }
      case 14: {
        expandableCategories.sort((o1, o2) -> o1.getCategory().getName().compareTo(o2.getCategory().getName()));
        break;
      }
    }
  }

  /**
   * Sorts the Expandable Category Group List: 13 = name descending, 14 = name ascending
   */
  private void internalSortExpandableCategoryGroups(int sortOrder, List<ExpandableCategoryGroup> expandableCategoryGroups) {
    // Same ordering rules as internalSort, applied to the group's own category name.
    switch (sortOrder) {
      case 13: {
        expandableCategoryGroups.sort((o1, o2) -> o2.getParentCategory().getName().compareTo(o1.getParentCategory().getName()));
        break;
      }
      case 14: {
        expandableCategoryGroups.sort((o1, o2) -> o1.getParentCategory().getName().compareTo(o2.getParentCategory().getName()));
        break;
      }
    }
  }
}
