// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

/** The kind of tap. */
public enum ClickType {
    CLICK_TYPE_SINGLE, CLICK_TYPE_LONG, CLICK_TYPE_DOUBLE, CLICK_TYPE_DUAL
}
