/*
 * Holds the lookup text, property IDs, radius, coordinates, category names and language for a
 * property metadata search. The constructor is private, so the nested Builder is the only way to
 * make one. The Builder constructor takes the two required values, its setters fill in the
 * optional ones, and build hands out the finished object.
 */
package com.calvitia.positioning.core.network.property_metadata.datasource;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container for search parameters.
 */
public class SearchParams
{
    String lookup;
    /**
     * Until a builder setter changes them, radius and coordinates stay 0, the category list stays
     * empty and lang stays null.
     */
    int radius = 0;
    double lat = 0;
    double lon = 0;
    List<Integer> propertyIds = new ArrayList<>();
    List<String> categoryNames = new ArrayList<>();
    String lang;

    /**
     * Constructor.
     */
    private SearchParams()
    { }

    @Override
    @NonNull
    public String toString()
    {
        return "SearchParams{" +
               ", lookup='" + lookup + '\'' +
               "radius=" + radius +
               ", lat=" + lat +
               ", lon=" + lon +
               ", propertyIds=" + propertyIds +
               ", categoryNames=" + categoryNames +
               ", lang='" + lang + '\'' +
               '}';
    }

    /**
     * Builder class for {@link SearchParams}.
     */
    public static class Builder
    {
        /**
         * Every setter writes into this one instance rather than a copy.
         */
        private final SearchParams searchParams;

        /**
         * Constructor.
         */
        public Builder(@NonNull String lookup, @NonNull List<Integer> propertyIds)
        {
            searchParams = new SearchParams();
            searchParams.lookup = lookup;
            searchParams.propertyIds = propertyIds;
            // The caller's own list is sorted in place, so the caller sees the new order too; an
            // unmodifiable list makes Collections.sort throw UnsupportedOperationException.
            Collections.sort(searchParams.propertyIds);
        }

        /**
         * @param radius - Search radius.
         */
        @NonNull
        public Builder setRadius(int radius)
        {
            searchParams.radius = radius;
            return this;
        }

        /**
         * @param categoryNames - Category names to search.
         */
        @NonNull
        public Builder setCategories(@NonNull List<String> categoryNames)
        {
            // The given list itself is stored, so later changes the caller makes to it show up in
            // these params.
            searchParams.categoryNames = categoryNames;
            return this;
        }

        /**
         * @param language - Language ("en").
         */
        @NonNull
        public Builder setLanguage(@NonNull String language)
        {
            searchParams.lang = language;
            return this;
        }

        /**
         * @param lat     - latitude
         * @param lon     - longitude
         */
        @NonNull
        public Builder setLatLon(double lat, double lon)
        {
            searchParams.lat = lat;
            searchParams.lon = lon;
            return this;
        }

        @NonNull
        public SearchParams build()
        {
            // Each call returns the same object, so setter calls made after build still change
            // params already handed out.
            return searchParams;
        }
    }
}
