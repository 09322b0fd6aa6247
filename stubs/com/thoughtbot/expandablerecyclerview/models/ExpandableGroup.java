// Stands in for com.thoughtbot:expandablerecyclerview (not served): a titled group of child items.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String toString() {
        return "ExpandableGroup{title='" + title + "', items=" + items + '}';
    }
}
