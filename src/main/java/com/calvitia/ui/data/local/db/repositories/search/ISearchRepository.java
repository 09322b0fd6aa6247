package com.calvitia.ui.data.local.db.repositories.search;

import androidx.lifecycle.LiveData;

import com.calvitia.ui.models.beans.map.SearchResult;

import java.util.List;

/**
 * This interface defines contracts for the Search Repository which provides and filters search results.
 */
public interface ISearchRepository {

	/**
	 * Results are delivered through getUpdatedSearchResults rather than returned.
	 */
	void filterSearchResults(String constraints);

	/**
	 * Receives filtered, initial or cleared (null) result lists.
	 */
	LiveData<List<SearchResult>> getUpdatedSearchResults();

	List<SearchResult> getAllSearchResults();

	void clearSearchResults();
}
