/*
 * Holds a parent Category and a list of child categories, both set through setters. Extending
 * java.util.Observable lets observers register, but the setters neither mark a change nor notify
 * observers.
 */
package com.calvitia.template_core.data.models.category_list;

import com.calvitia.positioning.core.network.property_metadata.model.Category;

import java.util.ArrayList;
import java.util.Observable;

public class CategoryFilterItem extends Observable {

    private Category parentCategory;
    private ArrayList<Category> childCategories;

    /**
     * Both fields start as null, so the getters return null until their setters run.
     */
    public CategoryFilterItem() {
    }

    public ArrayList<Category> getChildCategories() {
        return childCategories;
    }

    public Category getParentCategory() {
        return parentCategory;
    }

    public void setChildCategories(ArrayList<Category> childCategories) {
        this.childCategories = childCategories;
    }

    public void setParentCategory(com.calvitia.positioning.core.network.property_metadata.model.Category parentCategory) {
        this.parentCategory = parentCategory;
    }
}
