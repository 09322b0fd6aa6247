/*
 * Titled list of items for a horizontal row; items are typed as Object, so one list can hold mixed
 * item types.
 */
package com.calvitia.template_core.data.models.horizontallist;

import java.util.List;

public class HorizontalModule {

    private String title;
    private List<Object> items;

    public HorizontalModule(String title, List<Object> items) {
        this.title = title;
        // Keeps the caller's list reference.
        this.items = items;
    }

    public List<Object> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
