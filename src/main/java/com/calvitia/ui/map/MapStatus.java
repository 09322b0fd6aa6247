/*
 * Declares the MapStatus enum type without any constants.
 */
package com.calvitia.ui.map;

public enum MapStatus {

}
