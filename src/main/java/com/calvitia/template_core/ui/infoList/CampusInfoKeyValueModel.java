/*
 * Holds one titled group of working-hours rows with an icon id, as a plain mutable value object.
 * The list of WorkingHoursModel entries is stored and returned by reference, not copied.
 */
package com.calvitia.template_core.ui.infoList;

import java.util.List;

public class CampusInfoKeyValueModel {
    private int iconId;
    private String title;
    /**
     * Each entry is one day and hours pair, the same row type that CampusInfoListAdapter renders.
     */
    private List<WorkingHoursModel> info;

    public CampusInfoKeyValueModel(int iconId, String title, List<WorkingHoursModel> info) {
        this.iconId = iconId;
        this.title = title;
        this.info = info;
    }

    public int getIconId() {
        return iconId;
    }

    public List<WorkingHoursModel> getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setInfo(List<WorkingHoursModel> info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
