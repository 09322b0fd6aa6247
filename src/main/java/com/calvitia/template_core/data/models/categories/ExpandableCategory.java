package com.calvitia.template_core.data.models.categories;

import com.calvitia.positioning.core.network.property_metadata.model.Category;

/**
 * One child row of an expandable category group: a subcategory of the group's parent category.
 */
public class ExpandableCategory {
    private Category category;

    /**
     * The reference is kept as given, so later changes to that Category object show through
     * getCategory.
     */
    public ExpandableCategory(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
