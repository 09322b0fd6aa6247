package com.calvitia.ui.interfaces.property_list;

import com.calvitia.ui.views.adapters.property_lists.PropertyListSearchCountryCityGridAdapter;

/**
 * Callback from the country and city grid; type tells which kind of item sits at the given
 * position.
 */
public interface PropertySearchCountryCityButtonOnClickListener {

    /**
     * Countries and cities grid button was clicked at position
     *
     * @param position the selected position of the country or city item
     */
    void onButtonClicked(int position, PropertyListSearchCountryCityGridAdapter.Type type);
}
