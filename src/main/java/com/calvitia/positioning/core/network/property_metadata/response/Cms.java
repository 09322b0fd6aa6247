/*
 * Gson data model for the CMS responses. Property and building responses carry an info Entity and
 * a list of entities, and a categories response carries two category lists. Entities hold many
 * maps keyed by language code, read through getLocalized, which falls back to English. After
 * deserialization, Entity.init must run to derive the light and dark icon styles from iconStyle
 * and to replace a null category. Style types store location and extent as number lists and turn
 * them into Mercator points through MapCalc. The destination-instruction types keep private
 * capitalised fields behind getters and setters.
 */
package com.calvitia.positioning.core.network.property_metadata.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.core.utils.calcs.MapCalc;
import com.calvitia.positioning.core.utils.common.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves only as a namespace for the nested response types and the shared getLocalized helper.
 */
public class Cms
{

    // ====================================
    //              PROPERTY
    // ====================================

    /**
     * Property descriptor with its entities, app style and time zone.
     */
    public static class PropertyResponse extends MapDataResponse
    {
        /**
         * Both stay null when the response lacks them, so readers must check before use.
         */
        @Expose
        public AppStyle appStyle = null;
        @Expose
        public TimeZone timezone = null;
    }

    // ====================================
    //              BUILDING
    // ====================================

    /**
     * Building descriptor with its entities.
     */
    public static class BuildingResponse extends MapDataResponse
    { }

    // ====================================
    //              COMMON
    // ====================================

    /**
     * Building or property descriptor and its entities.
     */
    public static class MapDataResponse extends Response
    {
        /**
         * Starts as an empty Entity, so info.propertyId can be set without a null check, as
         * PropertyBulkResponse.createEmptyInstance does.
         */
        @Expose
        public Entity info = new Entity();
        @Expose
        public List<Entity> entities = new ArrayList<>();

        /**
         * Constructor.
         */
        public MapDataResponse()
        {
        }
    }

    /**
     * Categories and root categories.
     */
    public static class CategoriesResponse extends Response
    {
        /**
         * categories and roots are separate lists, and nothing here links one to the other.
         */
        @Expose
        public List<Category> categories = new ArrayList<>();
        @Expose
        public List<Category> roots = new ArrayList<>();

        /**
         * @return Instance with empty list.
         */
        @NonNull
        public static CategoriesResponse createEmptyInstance()
        {
            // Both lists are empty and syncId is "0" from the Response defaults.
            return new CategoriesResponse();
        }
    }

    // ====================================
    //              APP STYLE
    // ====================================

    /**
     * App style attributes of a property response.
     */
    public static class AppStyle
    {
        @Expose
        public List<DefaultIconStyle> mapIcons = new ArrayList<>();
    }

    /**
     * Default icon style for a combination of <code>type + entityType + subEntityType</code>.
     */
    public static class DefaultIconStyle extends MapIconStyle
    {
        /**
         * The empty type and the -1 entity values are what remain when the response leaves these
         * fields out.
         */
        @Expose
        public String childIconId = null;
        @Expose
        public String type = "";
        @Expose
        public int entityType = -1;
        @Expose
        public int subEntityType = -1;
    }

    // ====================================
    //           ENTITY (base)
    // ====================================

    /**
     * Represents any entity returned by CMS.
     */
    public static class Entity
    {
        /**
         * All four IDs stay -1 unless the response supplies them.
         */
        @Expose
        public int propertyId = -1;

        @Expose
        public int entityId = -1;

        @Expose
        public int buildingId = -1;

        @Expose
        public int floorId = -1;

        /**
         * Every field keeps its initializer: IDs are -1, maps and lists are empty, and category
         * and openingHours are fresh objects.
         */
        public static Entity createEmptyInstance()
        {
            return new Entity();
        }

        /**
         * Keyed by language code, as getLocalizedLongName and getLocalizedShortName look them up.
         */
        @Expose
        public Map<String, String> longName = new HashMap<>();
        @Expose
        public Map<String, String> shortName = new HashMap<>();
        @Expose
        public Category category = new Category();
        @Expose
        public List<Category> subCategories = new ArrayList<>();
        @Expose
        public OpeningHours openingHours = new OpeningHours();
        @Expose
        public List<HolidayOpeningHours> holidayOpeningHours = new ArrayList<>();
        @Expose
        public Map<String, String> description = new HashMap<>();
        @Expose
        public Map<String, List<String>> coverImages = new HashMap<>();
        @Expose
        public Map<String, String> website = new HashMap<>();
        @Expose
        public Map<String, String> socialMedia = new HashMap<>();
        @Expose
        public Map<String, String> iconImage = new HashMap<>();
        @Expose
        public Map<String, String> iconLight = new HashMap<>();
        @Expose
        public Map<String, String> iconDark = new HashMap<>();
        @Expose
        public Map<String, String> keywords = new HashMap<>();
        @Expose
        public String phoneNumber = "";
        @Expose
        public String address = "";
        @Expose
        public Address addressComponents = new Address();
        @Expose
        public List<Level> levels = new ArrayList<>();
        @Expose
        public Map<String, TextStyle> textStyle = new HashMap<>();
        /**
         * lightIconStyle and darkIconStyle may arrive from the response, but init overwrites any
         * entry whose key also appears in iconLight or iconDark.
         */
        @Expose
        public Map<String, MapIconStyle> iconStyle = new HashMap<>();
        @Expose
        public Map<String, MapIconStyle> lightIconStyle = new HashMap<>();
        @Expose
        public Map<String, MapIconStyle> darkIconStyle = new HashMap<>();
        @Expose
        public Map<String, StyleOptions> style = new HashMap<>();
        @Expose
        public Map<String, MobileSettings> mobileSettings = new HashMap<>();

        /**
         * Fills in properties as needed after CMS data response is deserialized.
         */
        public void init()
        {
            // set lightIconStyle and darkIconStyle for all cases

            if (!iconStyle.isEmpty())
            {
                // Light styles are derived only when iconStyle is not empty; otherwise iconLight
                // is ignored.
                if (!iconLight.isEmpty())
                {
                    for (Map.Entry<String, String> iconLightIdEntry : iconLight.entrySet())
                    {
                        String lang = iconLightIdEntry.getKey();
                        String lightIconId = iconLightIdEntry.getValue();
                        // A key in iconLight with no matching key in iconStyle gets no light
                        // style. For example, iconLight {"en","fr"} with iconStyle {"en"} yields
                        // only an "en" light style.
                        MapIconStyle source = iconStyle.get(lang);
                        if (source != null)
                        {
                            MapIconStyle lightIconStyle = new MapIconStyle();
                            lightIconStyle.iconId = lightIconId;
                            // The raw size field is copied, not getSize(). A null size stays null
                            // here, and the derived style works out its own size later from the
                            // copied extent.
                            lightIconStyle.size = source.size;
                            lightIconStyle.rotation = source.rotation;
                            // Location and extent are copied into new lists so the derived style
                            // does not share them with its source; a null location or extent
                            // stays null.
                            lightIconStyle.location = source.location == null ? null : new ArrayList<>(source.location);
                            lightIconStyle.extent = source.extent == null ? null : new ArrayList<>(source.extent);
                            // Replaces any deserialized entry under the same key.
                            this.lightIconStyle.put(lang, lightIconStyle);
                        }
                    }
                }

                // Mirrors the light-style pass, with the dark icon ID in place of the light one.
                if (!iconDark.isEmpty())
                {
                    for (Map.Entry<String, String> iconDarkIdEntry : iconDark.entrySet())
                    {
                        String lang = iconDarkIdEntry.getKey();
                        String darkIconId = iconDarkIdEntry.getValue();

                        MapIconStyle source = iconStyle.get(lang);

                        if (source != null)
                        {
                            MapIconStyle darkIconStyle = new MapIconStyle();
                            darkIconStyle.iconId = darkIconId;
                            darkIconStyle.size = source.size;
                            darkIconStyle.rotation = source.rotation;
                            darkIconStyle.location = source.location == null ? null : new ArrayList<>(source.location);
                            darkIconStyle.extent = source.extent == null ? null : new ArrayList<>(source.extent);
                            this.darkIconStyle.put(lang, darkIconStyle);
                        }
                    }
                }
            }

            // A JSON null for category sets the field to null, so this restores an empty Category.
            // It runs even when iconStyle is empty.
            if (this.category == null)
            {
                this.category = new Category();
            }
        }

        /**
         * Finds local name by local code or - if it's not found - gets English version.
         */
        public String getLocalizedShortName()
        {
            // Returns null when neither the default-locale key nor "en" is present.
            return Cms.getLocalized(shortName);
        }

        /**
         * Finds local name by local code or - if it's not found - gets English version.
         */
        public String getLocalizedLongName()
        {
            return Cms.getLocalized(longName);
        }
    }

    // ====================================
    //          ENTITY (.info)
    // ====================================

    public static class MobileSettings
    {
        /**
         * Defaults to true when the response omits it.
         */
        @Expose
        public boolean freeRotation = true;
    }

    // ====================================
    //              ENTITY
    //               style
    // ====================================

    /**
     * Whether an entity is shown with an <b>icon</b> and/or <b>text</b>.
     */
    public static class StyleOptions
    {
        /**
         * Both flags default to false, so a missing entry means neither icon nor text is used.
         */
        @Expose
        public boolean useIcon = false;

        @Expose
        public boolean useText = false;
    }

    public static class TextStyle extends Style
    { }
    public static class MapIconStyle extends Style
    {
        /**
         * An icon style can come from the response or from init, which copies geometry from
         * iconStyle.
         */
        @Expose
        public String iconId = "";
        // Extent from SW to NE extremes
        // size defaults to the distance between the SW and NE points
        @Expose
        protected Float size = null;
        @Expose
        public List<Double> extent = null;

        /**
         * Works out the size lazily and stores it in the field, so later calls return the cached
         * value. A null or zero size is replaced by the extent distance. If that is also null or
         * zero, for example when extent has only three elements, 5 is stored.
         */
        public float getSize()
        {
            if (size == null || size == 0f)
            {
                size = getSizeFromExtent();
                if (size == null || size == 0f)
                {
                    size = 5f;
                }
            }
            return size == null ? 0f : size;
        }

        public boolean hasExtent()
        {
            // Fewer than four elements counts as no extent; elements after the fourth are ignored.
            return (null != extent) && (extent.size() >= 4);
        }

        @Nullable
        public Mercator getSouthWestExtent()
        {
            // Elements 1 and 0 are passed to MapCalc.toMercator in that order to give the
            // south-west corner.
            return hasExtent() ?
                   MapCalc.toMercator(extent.get(1), extent.get(0)) : null;
        }

        @Nullable
        public Mercator getNorthEastExtent()
        {
            // Elements 3 and 2 are passed to MapCalc.toMercator in that order to give the
            // north-east corner.
            return hasExtent() ?
                   MapCalc.toMercator(extent.get(3), extent.get(2)) : null;
        }

        private Float getSizeFromExtent()
        {
            Float size = null;
            Mercator ne = getNorthEastExtent();
            Mercator sw = getSouthWestExtent();
            if (null != ne && null != sw)
            {
                // Reached only when hasExtent held for both corners; the result is the MathCalc
                // distance between the two points.
                size = (float) MathCalc.distance(ne, sw);
            }
            return size;
        }
    }

    public static class Style
    {
        /**
         * Needs at least two elements; getLocation passes element 1, then element 0, to
         * MapCalc.toMercator.
         */
        @Expose
        protected List<Double> location = null;
        @Expose
        protected Float rotation = null;

        public Mercator getLocation()
        {
            Mercator loc = null;
            if (null != location && location.size() >= 2)
            {
                loc = MapCalc.toMercator(location.get(1), location.get(0));
            }

            return loc;
        }

        public Float getRotation()
        {
            // Returns the negated stored value, so a stored 90 comes back as -90; null stays null.
            return rotation == null ? null : -rotation;
        }

        public boolean hasLocation()
        {
            return (null != location) && (location.size() >= 2);
        }

        public boolean hasRotation()
        {
            return (null != rotation);
        }
    }

    // ====================================
    //          ENTITY: .category
    // ====================================

    public static class Category
    {
        /**
         * Gson reads the ID from either a "categoryId" or an "_id" key.
         */
        @SerializedName(value = "categoryId", alternate = {"_id"})
        @Expose
        public String categoryId = "";
        @Expose
        public HashMap<String, String> name = new HashMap<>();
        @Expose
        public List<String> subCategories = new ArrayList<>();
        @Expose
        public String iconImage = "";

        public String imageBaseUrl = Params.IMAGE_BASE_URL;
    }

    // ====================================
    //          ENTITY(buildings)
    //          .openingHours
    // ====================================
    public static class TimeZone
    {
        @Expose
        public String name = "";
        @Expose
        public int offset = 0;

        /**
         * @return GMT offset in hours.
         */
        public float getGMTOffsetHours()
        {
            // offset is divided by 60, so an offset of 330 gives 5.5 hours and -300 gives -5.0.
            return (float) offset / 60.f;
        }
    }

    public static class Address
    {
        @Expose
        public String street = "";
        @Expose
        public String city = "";
        @Expose
        public String province = "";
        @Expose
        public String country = "";
        @Expose
        public String postal = "";
    }

    public static class OpeningHours
    {
        /**
         * Has no initializer, so periods is null when the response omits it.
         */
        @Expose
        public List<OpeningPeriod> periods;
    }

    public static class HolidayOpeningHours
    {
        @Expose
        public String date = "";
        @Expose
        public String name = "";
        @Expose
        public List<OpeningPeriod> periods = null;
    }

    public static class OpeningPeriod
    {
        @Expose
        public TimeDay open = null;
        @Expose
        public TimeDay close = null;
        @Expose
        public String _id = "";

        public static class TimeDay
        {
            /**
             * Both default to 0 when absent.
             */
            @Expose
            public int day = 0;
            @Expose
            public int time = 0;
        }
    }

    // ====================================
    //          ENTITY(buildings)
    //              .level
    // ====================================

    public static class Level
    {
        /**
         * floorId defaults to -1 and floorNumber to 0 when absent.
         */
        @Expose
        public int floorId = -1;
        @Expose
        public int floorNumber = 0;


        @Expose
        public Map<String, String> longName = new HashMap<>();
        @Expose
        public Map<String, String> shortName = new HashMap<>();

        /**
         * Finds local name by local code or - if it's not found - gets English version.
         */
        public String getLocalizedShortName()
        {
            return Cms.getLocalized(shortName);
        }

        /**
         * Finds local name by local code or - if it's not found - gets English version.
         */
        public String getLocalizedLongName()
        {
            return Cms.getLocalized(longName);
        }
    }


    // ====================================
    //                COMMON
    // ====================================

    public static class Response
    {
        /**
         * Kept as a string and defaults to "0".
         */
        @Expose
        public String syncId = "0";

        public String imageBaseUrl = Params.IMAGE_BASE_URL;
    }

    /**
     * Looks up the default locale's language code first, then "en". With a French default locale,
     * {"en":"Hall"} yields "Hall", while {"de":"Halle"} yields null, so callers must handle null.
     */
    private static String getLocalized(Map<String, String> source)
    {
        String name = source.get(Locale.getDefault().getLanguage());
        if (name == null)
        {
            name = source.get(new Locale("en").getLanguage());
        }

        return name;
    }

    // ====================================
    //        destination instructions
    // ====================================

    public static class DestinationInstructionsResponse
    {

        /**
         * With Gson's default field naming, these private fields are read from JSON keys spelled
         * exactly as declared, capitals included.
         */
        @Expose
        private int PropertyId;
        @Expose
        private List<BuildingRoutingMessages> BuildingRoutingMessages;
        private int responseCode;

        public List<BuildingRoutingMessages> getBuildingRoutingMessages()
        {
            return BuildingRoutingMessages;
        }

        public void setBuildingRoutingMessages(List<BuildingRoutingMessages> buildingRoutingMessages)
        {
            this.BuildingRoutingMessages = buildingRoutingMessages;
        }

        public int getPropertyId()
        {
            return PropertyId;
        }

        public void setPropertyId(int propertyId)
        {
            this.PropertyId = propertyId;
        }

        public int getResponseCode()
        {
            return responseCode;
        }

        public void setResponseCode(int responseCode)
        {
            this.responseCode = responseCode;
        }
    }


    /**
     * Groups the routing messages for one building, with keys matched by the capitalised field
     * names.
     */
    public static class BuildingRoutingMessages
    {
        @Expose
        private int BuildingId;
        @Expose
        private List<RoutingMessages> RoutingMessages;

        public List<RoutingMessages> getRoutingMessages()
        {
            return RoutingMessages;
        }

        public void setRoutingMessages(List<RoutingMessages> routingMessages)
        {
            this.RoutingMessages = routingMessages;
        }

        public int getBuildingId()
        {
            return BuildingId;
        }

        public void setBuildingId(int buildingId)
        {
            this.BuildingId = buildingId;
        }
    }

    /**
     * Holds the start and end message text for one entity; either stays null if absent.
     */
    public static class RoutingMessages
    {
        @Expose
        private int EntityId;
        @Expose
        private String StartMsg;
        @Expose
        private String EndMsg;

        public int getEntityId()
        {
            return EntityId;
        }

        public void setEntityId(int entityId)
        {
            this.EntityId = entityId;
        }

        public String getStartMsg()
        {
            return StartMsg;
        }

        public void setStartMsg(String startMsg)
        {
            this.StartMsg = startMsg;
        }

        public String getEndMsg()
        {
            return EndMsg;
        }

        public void setEndMsg(String endMsg)
        {
            this.EndMsg = endMsg;
        }
    }
}
