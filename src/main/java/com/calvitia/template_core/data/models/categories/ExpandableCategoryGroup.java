/*
 * Wraps a parent Category and its child list as an ExpandableGroup from the expandable recycler
 * view library, using the parent's name as the group title.
 */
package com.calvitia.template_core.data.models.categories;

import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ExpandableCategoryGroup extends ExpandableGroup<ExpandableCategory> {

    private Category parentCategory;
    private List<ExpandableCategory> expandableChildCategories;

    public ExpandableCategoryGroup(Category parentCategory, List<ExpandableCategory> items) {
        // parentCategory must be non-null, because getName is called on it before any field is
        // assigned. The same items list goes to the superclass and into this class's own field.
        super(parentCategory.getName(), items);
        this.parentCategory = parentCategory;
        this.expandableChildCategories = items;
    }

    public List<ExpandableCategory> getExpandableChildCategories() {
        return expandableChildCategories;
    }

    public Category getParentCategory() {
        return parentCategory;
    }

    /**
     * Only this field changes. The list and title given to the superclass in the constructor are
     * not updated.
     */
    public void setExpandableChildCategories(List<ExpandableCategory> expandableChildCategories) {
        this.expandableChildCategories = expandableChildCategories;
    }

    /**
     * The group title taken from the old parent's name is left unchanged.
     */
    public void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;
    }
}
