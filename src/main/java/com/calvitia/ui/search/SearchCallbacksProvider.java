/*
 * Lets the search UI ask for three groups of callbacks: core SDK actions such as opening
 * categories and store lists, feed handling and alert handling. Each getter may return null, so
 * callers must check before use.
 */
package com.calvitia.ui.search;

import androidx.annotation.Nullable;

import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.coreObjects.ISearchable;

import java.util.List;

public interface SearchCallbacksProvider {

    @Nullable
    SearchCoreSdkCallback getSearchCoreSdkCallback();

    @Nullable
    SearchFeedCallback getSearchFeedCallback();

    @Nullable
    SearchAlertCallback getSearchAlertCallback();

    interface SearchFeedCallback {
        /**
         * Returns nothing, so any feed results must be added into the passed searchResultItems
         * list.
         */
        void updateSearchResultItemsWithFeeds(List<? extends ISearchable> searchResults, int propertyId, String constraint, List<SearchResultItem> searchResultItems);

        void openFeed(String feedId);
    }

    interface SearchAlertCallback {
        List<SearchResultItem> updateSearchResultItemsWithAlerts(List<SearchResultItem> searchResultItems, int propertyId);

        //alert id is passed as String
        void openAlertOnMap(String id);
    }

    interface SearchCoreSdkCallback {
        /**
         * Opens the category of the given id, name and type in the given property.
         */
        void openCategory(String categoryId, String categoryName, String categoryType, int propertyId);

        void openGlobalStorePropertyList(Poi poi, String name, String query, String analyticsScreen);

        /**
         * Takes a list of room ids and returns the matching categories.
         */
        List<Category> getCategories(List<Integer> roomsId);
    }

}
