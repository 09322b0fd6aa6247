/*
 * Decides whether a searchable POI passes a set of intersection filters. A POI passes when at
 * least one intersection filter matches it. Within a filter, the building and floor lists must
 * each contain the POI's value when they are non-empty, and categories are checked against both
 * the POI's category and its tags. Both filter types are built through nested builders that add to
 * the lists of a single instance.
 */
package com.calvitia.positioning.coreObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * POI filter.
 */
public class PoiFilter {
    /**
     * The getter returns this list itself, so adding to it changes the filter.
     */
    private final List<PoiIntersectionFilter> poiIntersectionFilters = new ArrayList<>();

    private PoiFilter() {}

    public List<PoiIntersectionFilter> getIntersectionFilters() {
        return poiIntersectionFilters;
    }

    /**
     * Any-match over the intersection filters: a filter with no intersection filters excludes
     * every POI.
     */
    public static boolean includePoi(PoiFilter filter, ISearchable searchable) {
        return filter.getIntersectionFilters()
                .stream()
                .anyMatch(poiIntersectionFilter -> PoiIntersectionFilter.matches(poiIntersectionFilter, searchable));
    }

    @Override
    public String toString() {
        return "PoiFilter{" +
                ", intersectionFilters=" + poiIntersectionFilters +
                '}';
    }

    public static class Builder {
        /**
         * build returns this same instance, so addFilter calls made after build still change the
         * built filter.
         */
        private PoiFilter poiFilter;

        public Builder() {
            this.poiFilter = new PoiFilter();
        }

        public Builder addFilter(PoiIntersectionFilter poiIntersectionFilter) {
            this.poiFilter.poiIntersectionFilters.add(poiIntersectionFilter);
            return this;
        }

        public PoiFilter build() {
            return this.poiFilter;
        }
    }

    public static class PoiIntersectionFilter {
        private final List<Integer> buildingIds = new ArrayList<>();
        private final List<Integer> floorIds = new ArrayList<>();
        private final List<String> categoryIds = new ArrayList<>();

        private PoiIntersectionFilter() {}

        /**
         * Building and floor lists act as hard conditions only when non-empty. The category list
         * sets the result from the POI's category uid, and then any tag found in the list sets it
         * to true. For example, with buildings [2] and categories ["a"], a POI in building 2 with
         * category "b" and tag "a" matches.
         */
        static boolean matches(PoiIntersectionFilter filter, ISearchable searchable) {
            boolean matches = true;

            if (!filter.getBuildingIds().isEmpty()) {
                matches = filter.getBuildingIds().contains(searchable.getBuildingId());
                if (!matches) {
                    return false;
                }
            }

            if (!filter.getFloorIds().isEmpty()) {
                matches = filter.getFloorIds().contains(searchable.getFloorId());
                if (!matches) {
                    return false;
                }
            }

            if (!filter.getCategoryIds().isEmpty()) {
                matches = filter.getCategoryIds().contains(searchable.getCategoryUid());
            }
            // Runs even when the category list is empty. Nothing is contained in an empty list, so
            // the result from the building and floor checks stands.
            for (String tagUid : searchable.getCategoryTagUIDs()) {
                if (filter.getCategoryIds().contains(tagUid)) {
                    matches = true;
                    break;
                }
            }

            return matches;
        }

        @Override
        public String toString() {
            return "IntersectionFilter{" +
                    "buildingIds=" + buildingIds +
                    ", floorIds=" + floorIds +
                    ", categoryNames='" + categoryIds + '\'' +
                    '}';
        }

        public List<Integer> getBuildingIds() {
            return buildingIds;
        }

        public List<Integer> getFloorIds() {
            return floorIds;
        }

        public List<String> getCategoryIds() {
            return categoryIds;
        }

        public static class Builder {
            /**
             * build hands out this instance, so further add calls affect the filter already
             * returned.
             */
            private final PoiIntersectionFilter filter;

            public Builder() {
                this.filter = new PoiIntersectionFilter();
            }

            public Builder addBuilding(int buildingId) {
                this.filter.buildingIds.add(buildingId);
                return this;
            }

            public Builder addFloor(int floorId) {
                this.filter.floorIds.add(floorId);
                return this;
            }

            public Builder addCategory(String categoryId) {
                this.filter.categoryIds.add(categoryId);
                return this;
            }

            public PoiIntersectionFilter build() {
                return this.filter;
            }
        }
    }
}
