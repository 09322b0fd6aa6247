/*
 * String constants for four filter names. The class has no state, so an instance carries no data.
 */
package com.calvitia.template_core.data.models.category_list;

public class CategoryFilter {

    public static final String FOOD = "Food";
    public static final String SERVICE = "Service";
    public static final String STORE = "Store";
    public static final String ENTERTAINMENT = "Entertainment";

    public CategoryFilter() {
    }
}
