/*
 * Callback contract that passes a chosen SearchEntity result to its implementer.
 */
package com.calvitia.ui.map.interfaces;

import com.calvitia.positioning.coreObjects.SearchEntity;

public interface ISearchListener {
    void onSearchResultSelected(SearchEntity result);
}
