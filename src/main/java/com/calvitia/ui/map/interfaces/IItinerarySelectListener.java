/*
 * Callback contract that hands a selected PlanMyRouteItem to its implementer.
 */
package com.calvitia.ui.map.interfaces;

import com.calvitia.ui.models.internal.PlanMyRouteItem;

public interface  IItinerarySelectListener{
    void onItemSelected(PlanMyRouteItem route);
}
