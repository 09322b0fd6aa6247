/*
 * Callback that passes a clicked PropertyListItem to its handler.
 */
package com.calvitia.template_core.ui.global_search.interfaces;

import com.calvitia.template_core.data.models.property.PropertyListItem;

public interface IOnPropertyClickListener {
    void onPropertyClicked(PropertyListItem propertyListItem);
}
