/*
 * Immutable pair of a logo url and a name, set once by the constructor and read only through
 * getters.
 */
package com.calvitia.template_core.data.models.horizontallist;

public class HorizontalItem {

    private String logoUrl;
    private String name;

    public HorizontalItem(String logoUrl, String name) {
        this.logoUrl = logoUrl;
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }
}
