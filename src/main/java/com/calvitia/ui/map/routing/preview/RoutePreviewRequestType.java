/*
 * Distinguishes a route preview for one destination from an itinerary list.
 */
package com.calvitia.ui.map.routing.preview;

public enum RoutePreviewRequestType {
  SINGLE_DESTINATION,
  ITINERARY_LIST
}
