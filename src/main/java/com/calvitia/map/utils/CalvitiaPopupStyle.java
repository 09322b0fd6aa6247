/*
 * Two constants, Normal and AddItinerary, that select a popup style.
 */
package com.calvitia.map.utils;

public enum CalvitiaPopupStyle {
Normal,
AddItinerary
}
