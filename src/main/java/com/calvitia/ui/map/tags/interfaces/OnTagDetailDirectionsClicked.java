/*
 * Callback for a directions request, given the start node id.
 */
package com.calvitia.ui.map.tags.interfaces;

public interface OnTagDetailDirectionsClicked {
    void onTagDirectionsClicked(int startNodeId);
}
