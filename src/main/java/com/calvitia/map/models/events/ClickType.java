package com.calvitia.map.models.events;

/**
 * Map clicked event type
 */
public enum ClickType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes any value stored or
     * compared by ordinal.
     */
    CLICK_TYPE_SINGLE,
    CLICK_TYPE_LONG,
    CLICK_TYPE_DOUBLE,
    CLICK_TYPE_DUAL,
    CLICK_TYPE_DESELECT
}
