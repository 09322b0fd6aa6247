/*
 * Shared Gson model for alert payloads: an id read from the _id key, per-language name, message
 * and type maps, a property id, a status and an optional action payload of styles, routes and
 * modified locations. Localized getters pick the device language and fall back to English.
 * Location lists arrive as integer lists and become CmsZone or CmsEntityZone values only when they
 * have exactly three or four items, so malformed entries turn into null or are skipped.
 */
package com.calvitia.alerts.datasource.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class BaseAlert {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    private Map<String, String> name = new HashMap<>();

    @Expose
    private int propertyId;

    @Expose
    private String status;

    @Expose
    private Map<String, String> message = new HashMap<>();

    @Expose
    private Map<String, String> type = new HashMap<>();

    @Expose
    public ActionPayload actionPayload;

    public String getId() {
        return id;
    }

    /**
     * Looks up the language code of the default locale, then falls back to the en key; with device
     * language fr and map {en: Fire, fr: Feu} it returns Feu, with de it returns Fire, and with
     * neither key present it returns null, so callers must handle null text.
     */
    private static String getLocalized(Map<String, String> map) {
        String str = map.get(Locale.getDefault().getLanguage());
        if (str == null) str = map.get("en"); // default language
        return str;
    }

    public String getLocalizedName() {
        return getLocalized(this.name);
    }

    public String getLocalizedMessage() {
        return getLocalized(this.message);
    }

    public String getLocalizedType() {
        return getLocalized(this.type);
    }

    public String getStatus() {
        return status;
    }

    public int getPropertyId() {
        return propertyId;
    }

    /**
     * Display settings shared by both alert kinds; subclasses add their own fields, and Gson fills
     * these inherited fields from the same JSON object.
     */
    public static class BaseConfiguration {

        @Expose
        private boolean autoDismiss;

        @Expose
        public boolean listView;

        @Expose
        private boolean mapShowInternal;

        @Expose
        private boolean mapShowExternal;

        @Expose
        private int priority;
    }

    public static class ActionPayload {

        @Expose
        public List<Style> styles = new ArrayList<>();

        @Expose
        public List<RouteToLocation> routeToLocations = new ArrayList<>();

        @Expose
        public List<ModifiedLocation> modifiedLocations = new ArrayList<>();

        public static class Style {

            @Expose
            public Locations locations = new Locations();

            @Expose
            public EntityStyle entityStyle = new EntityStyle();

            @Expose
            public Map<String, IconStyleObject> iconStyle = new HashMap<>();

            /**
             * Same lookup rule as the text maps but over icon styles: device language first, then
             * en, else null.
             */
            public IconStyleObject getLocalizedIconStyle() {
                String localizedString = Locale.getDefault().getLanguage();
                IconStyleObject localizedIconStyleObject = iconStyle.get(localizedString);
                if (localizedIconStyleObject == null) localizedIconStyleObject = iconStyle.get("en");
                return localizedIconStyleObject;
            }

            public static class IconStyleObject {

                @Expose
                private Icons icons;

                public static class Icons {
                    @Expose
                    public String light;
                }
            }

            public static class EntityStyle {

                @Expose
                public Fill fill = new Fill();

                public static class Fill {

                    @Expose
                    public String color = "";

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        Fill fill = (Fill) o;
                        return Objects.equals(color, fill.color);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(color);
                    }
                }

                /**
                 * Two styles compare equal when their fills carry the same color string, including
                 * two default empty colors.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    EntityStyle that = (EntityStyle) o;
                    return Objects.equals(fill, that.fill);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(fill);
                }
            }
        }

        public static class RouteToLocation {

            @Expose
            public List<List<Integer>> entityZones = new ArrayList<>();

            @Expose
            public List<ArbitraryLocation> arbitraryLocations = new ArrayList<>();

            public static class ArbitraryLocation {

                @Expose
                private Map<String, String> name = new HashMap<>();

                @Expose
                public Shape shape = new Shape();

                @Expose
                private List<Integer> zone = new ArrayList<>();

                public String getLocalizedName() {
                    return BaseAlert.getLocalized(this.name);
                }

                /**
                 * Converts the stored list only when it has exactly three items, e.g. [1, 2, 3]
                 * gives CmsZone(1, 2, 3); any other length gives null.
                 */
                public CmsZone getZone() {
                    return convertToZone(zone);
                }

                /**
                 * Hands back the stored list itself, not a copy, so changes to it also change what
                 * getZone returns later.
                 */
                public List<Integer> getZoneAsArray() {
                    return zone;
                }

                public static class Shape {

                    @Expose
                    public String type;

                    @Expose
                    public List<Double> coordinates = new ArrayList<>();
                }
            }

        }


        public static class ModifiedLocation {

            @Expose
            public String modification = "";

            @Expose
            public Locations locations = new Locations();
        }

        public static class Locations {

            @Expose
            private List<List<Integer>> entityZones = new ArrayList<>();

            /**
             * Builds a new list on every call, skipping entries that are not exactly four long;
             * for [[1,2,3,4],[1,2,3]] it returns one CmsEntityZone(1,2,3,4).
             */
            public List<CmsEntityZone> getEntityZones() {
                List<CmsEntityZone> retList = new ArrayList<>();
                for (List<Integer> item : entityZones) {
                    CmsEntityZone cmsEntityZone = BaseAlert.convertToEntityZone(item);
                    if (cmsEntityZone != null)
                        retList.add(cmsEntityZone);
                }
                return retList;
            }
        }
    }

    /**
     * Returns null instead of throwing for a null list or any size other than four, letting
     * callers filter out bad entries.
     */
    public static CmsEntityZone convertToEntityZone(List<Integer> entityZone) {
        // pid, bid, fid, eid
        if (entityZone != null && entityZone.size() == 4) {
            return new CmsEntityZone(entityZone.get(0), entityZone.get(1), entityZone.get(2), entityZone.get(3));
        }
        else {
            return null;
        }
    }

    public static CmsZone convertToZone(List<Integer> entityZone) {
        // pid, bid, fid
        if (entityZone != null && entityZone.size() == 3) {
            return new CmsZone(entityZone.get(0), entityZone.get(1), entityZone.get(2));
        }
        else {
            return null;
        }
    }
}
