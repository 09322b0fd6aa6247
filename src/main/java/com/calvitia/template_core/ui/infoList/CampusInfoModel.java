/*
 * Holds an icon id, a title and a single info string as a plain mutable value object. It is the
 * single-string counterpart of CampusInfoKeyValueModel, whose info is a list of working-hours
 * rows.
 */
package com.calvitia.template_core.ui.infoList;

public class CampusInfoModel {
    private int iconId;
    private String title;
    private String info;

    public CampusInfoModel(int iconId, String title, String info) {
        this.iconId = iconId;
        this.title = title;
        this.info = info;
    }

    public int getIconId() {
        return iconId;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
