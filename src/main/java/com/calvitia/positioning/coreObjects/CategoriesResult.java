package com.calvitia.positioning.coreObjects;

import android.text.TextUtils;

import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Category tree with lazy flattened lookup. Only three levels are indexed: roots, children and
 * grandchildren.
 */
public class CategoriesResult {
    private List<Category> rootCategories = new ArrayList<>();
    private List<Category> _flattenedAllCategories = null;


    /**
     * A null argument leaves the empty default list in place.
     */
    public CategoriesResult(List<Category> rootCategories) {
        if (rootCategories != null) {
            this.rootCategories = rootCategories;
        }
    }

    /**
     * @return List of Categories
     */

    public List<Category> getRootCategories() {
        return rootCategories;
    }

    /**
     * @param categoryId - is referred to the id associated to the category
     * @return the {@link Category} object associated to the given categoryId. If no category is found, null is returned.
     */

    public Category findById(String categoryId) {
        // Linear scan over the flattened list. A category listed more than once resolves to its
        // first occurrence.
        return getAllCategories().stream().filter(
                (category) -> category.getCategoryId().equals(categoryId))
                .findFirst().orElse(null);
    }

    /**
     * @param name - refers to the name of category(ies)
     * @return List of Category(ies) that match the provided name parameter
     */

    public List<Category> findByName(String name) {
        // Case-insensitive substring match. A null name throws.
        return getAllCategories().stream().filter(
                category -> category.getName().toLowerCase().contains(name.toLowerCase())).collect(Collectors.toList());
    }

    /**
     * @param categoryId - is the id associated to the category
     * @return List of child Category(ies) of the provided categoryId.  If no category is found with the provided
     * category, an empty list will be returned.
     */

    public List<Category> getChildCategories(String categoryId) {

        // Null and empty ids both return an empty list.
        if (TextUtils.isEmpty(categoryId)) {
            return new ArrayList<>();
        }

        var curCategory = getAllCategories().stream().filter((category -> categoryId.equals(category.categoryId))).findFirst().orElse(null);


        if (curCategory == null) {
            return new ArrayList<>();
        }
        // Returns the category's own children list, not a copy.
        return curCategory.children;
    }

    /**
     * @param categoryId - is the ID associated to the category
     * @return List of parent Category(ies) of the provided categoryId. If the provided categoryId does not have a parent(s)
     * an empty list will be returned.
     */


    public List<Category> getParentCategories(String categoryId) {


        var curCategory = getAllCategories().stream().filter(category -> category.categoryId.equals(categoryId)).findFirst().orElse(null);

        if (curCategory != null) {
            var parentIds = curCategory.parentIds;


            // Only parents present in the flattened three-level list are returned.
            return getAllCategories().stream().filter(category -> parentIds.contains(category.categoryId)).collect(Collectors.toList());
        }

        return new ArrayList<Category>();
    }

    /**
     * @param categoryId - is the id associated to the category
     * @return List of child and grandchild Category(ies) of the provided categoryId.  If the provided categoryId does
     * not have a descendant, an empty list will be returned.
     */


    public List<Category> getDescendentCategories(String categoryId) {


        // Collects children and grandchildren only, so deeper levels are omitted.
        var curCategory = getAllCategories().stream().filter(category -> category.categoryId.equals(categoryId)).findFirst().orElse(null);


        var descendantCategories = new ArrayList<Category>();
        if (curCategory != null) {

            curCategory.children.forEach(category -> {

                descendantCategories.add(category);
                if (!category.children.isEmpty()) {
                    descendantCategories.addAll(category.children);
                }
            });


        }
        return descendantCategories;
    }

    /**
     * @param categoryId - is the id associated to the category
     * @return List of parent and grandparent Category(ies) of the provided categoryId.  If the provided
     * categoryId does not have an ancestor, an empty list will be returned.
     */


    public List<Category> getAncestorCategories(String categoryId) {

        //find current category
        var curCategory = getAllCategories().stream().filter(category -> category.categoryId.equals(categoryId)).findFirst().orElse(null);

        var ancestorCategories = new ArrayList<Category>();
        if (curCategory != null) {
            // Parent ids that do not resolve are dropped, and two levels are walked. A shared
            // grandparent is added once per path, so duplicates can appear.
            var parentIds = curCategory.parentIds.stream().map(this::findById).filter(Objects::nonNull).
                    collect(Collectors.toList());

            parentIds.forEach(parent -> {

                if (parent != null) {
                    ancestorCategories.add(parent);
                    if (!parent.parentIds.isEmpty()) {
                        var parents = parent.parentIds.stream().map(this::findById).filter(Objects::nonNull).collect(Collectors.toList());
                        ancestorCategories.addAll(parents);
                    }
                }
            });
        }
        return ancestorCategories;
    }

    /**
     * Method will create a consolidated list of categories including all children of child categories
     * @return List of Category(ies)
     */

    public List<Category> getAllCategories() {
        Logger.vv("getAllCategories:  ");
        // Flattened once and cached, so later changes to the root list are not reflected. A
        // category reached through several parents is listed several times.
        if (_flattenedAllCategories == null) {
            var categories = new ArrayList<Category>();
            rootCategories.forEach((category -> {
                categories.add(category);
                category.children.forEach((child) -> {
                    categories.add(child);
                    categories.addAll(child.children);
                });


            }));
            _flattenedAllCategories = categories;
        }


        return _flattenedAllCategories;
    }

}
