/*
 * Callback that passes a clicked Category from the list to its handler.
 */
package com.calvitia.template_core.ui.global_search.interfaces;

import com.calvitia.positioning.core.network.property_metadata.model.Category;

public interface IOnCategoryClickListener {
    void onCategoryClicked(Category category);
}
