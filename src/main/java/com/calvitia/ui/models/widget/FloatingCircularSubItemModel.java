/*
 * Mutable pair of an int icon id and a title string, set in the constructor and changeable later
 * through setters.
 */
package com.calvitia.ui.models.widget;

public class FloatingCircularSubItemModel {
    private int iconId;
    private String title;

    /**
     * Neither value is checked, so title may be null.
     */
    public FloatingCircularSubItemModel(int iconId, String title) {
        super();
        this.iconId = iconId;
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
