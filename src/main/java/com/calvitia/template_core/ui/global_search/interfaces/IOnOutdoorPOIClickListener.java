/*
 * Callback that passes a clicked outdoor POI object to its handler.
 */
package com.calvitia.template_core.ui.global_search.interfaces;

import com.calvitia.template_core.data.models.global_search.POI;

public interface IOnOutdoorPOIClickListener {
    void onOutdoorPOIClicked(POI poi);
}
