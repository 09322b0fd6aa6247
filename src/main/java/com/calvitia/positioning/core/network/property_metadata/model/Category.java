package com.calvitia.positioning.core.network.property_metadata.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class Category implements Comparable<Category>
{
    @Expose
    public String name;
    @Expose
    public String categoryId;

    @Expose
    public String imageId;

    @Expose
    public String imageBaseUrl;

    @Expose
    public Set<String> parentIds = new HashSet<>();

    @Expose
    public List<Category> children = new ArrayList<>();

    public String getName()
    {
        return name;
    }

    public String getCategoryId()
    {
        return categoryId;
    }

    /**
     * @return An image URL or empty string.
     */
    @NonNull
    public String getImageUrl()
    {
        // Returns the base URL with the image ID appended, or empty when there is no image ID; a
        // null base URL yields text starting with "null".
        return TextUtils.isEmpty(imageId) ? "" : imageBaseUrl + imageId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        { return true; }
        if (o == null || getClass() != o.getClass())
        { return false; }
        Category category = (Category) o;
        // Equality and hashCode rest on categoryId alone, so a null categoryId throws here.
        return categoryId.equals(category.categoryId);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(categoryId);
    }

    /**
     * @param category - potential ancestor
     * @return true if current category is a descendent of the given category.
     */
    public boolean isDescendentOf(@NonNull Category category)
    {
        if (category.children.contains(this))
        { return true; }

        // Only children and grandchildren are searched; a category three or more levels below is
        // not reported.
        return category.children.stream()
                                 .flatMap(cat -> cat.children.stream())
                                 .anyMatch(cat2 -> cat2.equals(this));
    }

    /**
     * @param category - category to compare to
     * @return true if current category is the immediate parent of the given category.
     */
    public boolean isParentOf(@NonNull Category category)
    { return children.contains(category); }

    /**
     * @param category - category to compare to
     * @return true if current category is a child (direct descendent) of the given category.
     */
    public boolean isChildOf(Category category)
    { return category.children.contains(this); }

    /**
     * @param category - category to compare to
     * @return true if current category is an ancestor of the given category.
     */
    public boolean isAncestorOf(@NonNull Category category)
    {
        // is immediate parent?
        if (children.contains(category))
        { return true; }

        // is grandparent?
        return children.stream()
                       .flatMap(cat -> cat.children.stream())
                       .anyMatch(cat2 -> cat2.equals(category));
    }

    /**
     * @return true if category is top parent in hierarchy.
     */
    public boolean isRootCategory()
    {
        return parentIds.isEmpty();
    }

    /**
     * @param categoryId - category ID to query.
     * @return true if the current category is a root category and the given categoryId is a direct or indirect child.
     */
    public boolean isRootCategoryOf(@NonNull String categoryId)
    {
        // A category with any parent is never a root, even if the ID lies in its subtree.
        if (!parentIds.isEmpty())
        {
            return false;
        }

        // immediate child?
        if (children.stream()
                    .map(Category::getCategoryId)
                    .collect(Collectors.toList())
                    .contains(categoryId))
        {
            return true;
        }

        // 2nd level down?
        return children.stream()
                       .flatMap(cat -> cat.children.stream())
                       .anyMatch(cat2 -> cat2.categoryId.equals(categoryId));
    }

    @Override
    public int compareTo(@NonNull Category category)
    {
        // Ordering is by name ignoring case, so it can disagree with equals: two IDs with the same
        // name compare as 0.
        return name.compareToIgnoreCase(category.name);
    }

    // ======================================
    // Category.from
    // ======================================

    public static Category from(@NonNull Cms.Category source, Set<String> parentIds, Map<String, Cms.Category> catMap)
    {
        Category category = new Category();
        category.categoryId = source.categoryId;
        category.imageId = source.iconImage;
        category.imageBaseUrl = source.imageBaseUrl;

        // localized name
        String name = source.name.get(Locale.getDefault().getLanguage());
        if (name == null)
        {
            // Falls back to English when the device language has no entry, then to an empty name.
            name = source.name.get(new Locale("en").getLanguage());
        }
        category.name = (name == null) ? "" : name;

        List<Category> children = new ArrayList<>();
        source.subCategories.forEach(subCatId -> {
            // A category listing itself as a subcategory is skipped so the recursion below cannot
            // loop on it at once; longer cycles are not guarded.
            if (category.categoryId.equals(subCatId))
            { return; } // Skip if parent and child have the same ID.
            Cms.Category subCategory = catMap.get(subCatId);
            if (subCategory != null)
            {
                // Each child gets exactly one parent ID, the category being built, whatever other
                // parents it has in the map.
                Set<String> parentId = new HashSet<>();
                parentId.add(category.getCategoryId());
                // Recursion builds the whole subtree; subcategory IDs missing from catMap are
                // dropped.
                children.add(from(subCategory, parentId, catMap));
            }
        });
        category.children = children;

        // A null parentIds leaves the set empty, which makes the result a root category.
        if (parentIds != null)
        { category.parentIds.addAll(parentIds); }

        return category;
    }

    /**
     * Creates categories without subcategories.
     */
    public static Category subCategoryFrom(@NonNull Cms.Category source)
    {
        Category category = new Category();
        category.categoryId = source.categoryId;
        category.imageId = source.iconImage;
        category.imageBaseUrl = source.imageBaseUrl;

        // localized name
        String name = source.name.get(Locale.getDefault().getLanguage());
        if (name == null)
        {
            name = source.name.get(new Locale("en").getLanguage());
        }
        category.name = (name == null) ? "" : name;

        return category;
    }
}
