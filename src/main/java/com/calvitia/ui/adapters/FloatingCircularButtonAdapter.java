/*
 * Holds a list of floating circular sub-item models and reports how many there are; the caller's
 * list is kept by reference, not copied.
 */
package com.calvitia.ui.adapters;

import com.calvitia.ui.models.widget.FloatingCircularSubItemModel;

import java.util.List;

public class FloatingCircularButtonAdapter {

    private List<FloatingCircularSubItemModel> list;

    public FloatingCircularButtonAdapter(List<FloatingCircularSubItemModel> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }
}
