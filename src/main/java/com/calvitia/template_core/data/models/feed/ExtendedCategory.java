/*
 * Wraps either a full Category or a bare id and name pair, so one list can mix real categories
 * with entries such as all or favorite.
 */
package com.calvitia.template_core.data.models.feed;

import com.calvitia.positioning.core.network.property_metadata.model.Category;

public class ExtendedCategory {
    public static final String ALL_UID = "all";
    public static final String FAVORITE_UID = "favorite";

    private Category category = null;
    private String categoryUid = "";
    private String name = "";

    public ExtendedCategory(Category category) {
        this.category = category;
    }

    public ExtendedCategory(String categoryId, String name) {
        this.categoryUid = categoryId;
        this.name = name;
    }

    public Category getCategory() {
        return category;
    }

    public String getCategoryId() {
        // With no wrapped category, the stored id is used: new ExtendedCategory(ALL_UID, "All")
        // returns "all", while passing a null Category gives the empty string.
        return category != null ? category.getCategoryId() : categoryUid;
    }

    public String getName() {
        return category != null ? category.getName() : name;
    }
}
