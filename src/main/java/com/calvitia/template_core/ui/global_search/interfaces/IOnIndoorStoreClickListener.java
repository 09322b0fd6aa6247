/*
 * Callback that passes a clicked indoor SearchResult to its handler.
 */
package com.calvitia.template_core.ui.global_search.interfaces;

import com.calvitia.ui.models.beans.map.SearchResult;

public interface IOnIndoorStoreClickListener {
    void onIndoorStoreClicked(SearchResult searchResult);
}
