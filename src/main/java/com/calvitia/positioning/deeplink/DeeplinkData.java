/*
 * Parses a deep-link Uri once, in the constructor, into ids, destinations and a feature path, and
 * then serves them through getters. The query parameters property, building, floor and entity
 * become ints that stay -1 when absent or not numeric. The destinations parameter is split on
 * commas, and each piece goes to the tag parser or the entity parser; both stamp the already
 * parsed property id into the Destination they build. The path loses its /deeplink/<segment>/
 * prefix to give the feature path, and the constructor throws when that leaves nothing.
 */
package com.calvitia.positioning.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Pojo model to wrap the deeplink url
 * <p>
 * url format
 * [baseurl]/deeplink/[target]?property=[propertyId]&building=[buildingId]&floor=[floorId]&entity=[entityId]&destinations=[entityId:entityId,entityId:entityId]&[optional query params...]
 * destinations containing '!' are parsed as tags (with latitude/longitude), all others as entity destinations.
 */
public class DeeplinkData {

    /**
     * One route target: an entity destination sets entityId, while a tag destination sets floorId,
     * lat and lon; unset ids stay -1 and unset coordinates stay empty.
     */
    public static class Destination {

        @Expose
        public static String TYPE_TAG = "tag";
        @Expose
        public static final String TYPE_ENTITY = "entity";

        @Expose
        public int propertyId = -1;

        @Expose
        public int buildingId = -1;

        @Expose
        public int entityId = -1;

        @Expose
        public int floorId = -1;

        @Expose
        public String lat = "";

        @Expose
        public String lon = "";

        public Destination(int propertyId, int buildingId, int entityId) {
            this.propertyId = propertyId;
            this.buildingId = buildingId;
            this.entityId = entityId;
        }
        public Destination(int propertyId, int buildingId, int floorId, String lat, String lon) {
            this.propertyId = propertyId;
            this.buildingId = buildingId;
            this.floorId = floorId;
            this.lat = lat;
            this.lon = lon;
        }

        /**
         * Any non-empty coordinate makes a tag; for example, lon "4.5" with an empty lat still
         * returns TYPE_TAG.
         */
        public String getType() {
            return lat.length() > 0 || lon.length() > 0 ? TYPE_TAG : TYPE_ENTITY;
        }

        @Override
        public String toString() {
            return "Destination{" +
                    "propertyId=" + propertyId +
                    ", buildingId=" + buildingId +
                    ", entityId=" + entityId +
                    ", floorId=" + floorId +
                    ", lat='" + lat + '\'' +
                    ", lon='" + lon + '\'' +
                    '}';
        }
    }

    @Expose
    private final String url;

    @Expose
    private int propertyId = -1;

    @Expose
    private int buildingId = -1;

    @Expose
    private int floorId = -1;

    @Expose
    private int entityId = -1;

    @Expose
    private List<Destination> destinations = new ArrayList<>();

    @Expose
    private String featurePath = "";

    @Expose
    private String payloadJsonData;

    public DeeplinkData(Uri link) throws Exception {
        url = link.toString();
        parseUri(link);
    }

    /**
     * Property must be parsed before destinations, because each destination parser copies the
     * current propertyId into the Destination it builds.
     */
    private void parseUri(Uri link) throws Exception {
        String propertyIdString = link.getQueryParameter("property");
        if (propertyIdString != null) {
            try {
                setPropertyId(Integer.parseInt(propertyIdString));
            } catch (Exception e) {
                // ignore
            }
        }

        String buildingIdString = link.getQueryParameter("building");
        if (buildingIdString != null) {
            try {
                // Example: building=abc throws NumberFormatException, which is caught, so
                // buildingId keeps -1.
                buildingId = Integer.parseInt(buildingIdString);
            } catch (Exception e) {
                // ignore
            }
        }

        String floorIdString = link.getQueryParameter("floor");
        if (floorIdString != null) {
            try {
                floorId = Integer.parseInt(floorIdString);
            } catch (Exception e) {
                // ignore
            }
        }

        String entityIdString = link.getQueryParameter("entity");
        if (entityIdString != null) {
            try {
                entityId = Integer.parseInt(entityIdString);
            } catch (Exception e) {
                // ignore
            }
        }

        // format is comma-delimited destination strings
        String destinationString = link.getQueryParameter("destinations");
        List<Destination> newDestinations = new ArrayList<>();
        // An absent or empty parameter leaves an empty list rather than null.
        if (!TextUtils.isEmpty(destinationString)) {
            String[] destinationValues = destinationString.split(",");
            for (String destination : destinationValues) {
                Destination destinationData =
                        destination.contains("!") ?
                                parseTagDestination(destination)
                                : parseDestination(destination);
                // The parsers return null for malformed pieces, and that null is still added, so
                // the list can hold null elements.
                newDestinations.add(destinationData);
            }
        }
        destinations = newDestinations;

        // strip out the /deeplink/<segment>/ prefix and keep only the rest
        featurePath = link.getPath().replaceFirst("/deeplink/.*?/", "/");

        // The lazy .*? stops at the first slash after the segment, so path
        // /deeplink/app/map/select becomes /map/select. A path without that prefix is kept whole,
        // so only an empty path throws.
        if (TextUtils.isEmpty(featurePath)) {
            throw new Exception("feature path missing");
        }
    }

    /**
     * Expects building:floor!lon!lat, with longitude before latitude; for example, 12:3!4.5!6.7
     * gives building 12, floor 3, lon 4.5, lat 6.7 and entityId -1. Missing parts or non-numeric
     * ids raise an exception that is caught, and the method returns null. Parts after the third
     * value are ignored, and no trimming is done.
     */
    private Destination parseTagDestination(String newTag) {
        Destination tagData = null;
        try {
            String[] tagValues = newTag.split(":");
            int destinationBuildingId = Integer.parseInt(tagValues[0]);
            String[] tagDataValues = tagValues[1].split("!");
            int destinationTagFloorId = Integer.parseInt(tagDataValues[0]);
            String destinationTagLon = tagDataValues[1];
            String destinationTagLat = tagDataValues[2];
            // Latitude and longitude swap places here because the constructor takes lat before
            // lon.
            tagData = new Destination(propertyId, destinationBuildingId,
                    destinationTagFloorId, destinationTagLat, destinationTagLon);
        } catch (Exception e) {
            //ignore it - invalid tag
        }
        return tagData;
    }

    /**
     * Accepts entity or building:entity after trimming; for example, 7 gives building -1 and
     * entity 7, while 12:7 gives building 12 and entity 7. Three or more parts parse nothing and
     * still yield a Destination with both ids -1, and a non-numeric or empty part returns null.
     */
    private Destination parseDestination(String newDestination) {
        Destination destinationSingleData = null;
        try {
            String[] destinationValues = newDestination.trim().split(":");
            int destinationEntityId = -1;
            int destinationBuildingId = -1;
            if (destinationValues.length == 1) {
                destinationEntityId = Integer.parseInt(destinationValues[0]);
            } else if (destinationValues.length == 2) {
                destinationBuildingId = Integer.parseInt(destinationValues[0]);
                destinationEntityId = Integer.parseInt(destinationValues[1]);

            }

            destinationSingleData = new Destination(propertyId, destinationBuildingId, destinationEntityId);
        } catch (Exception e) {
            //ignore it - invalid entity
        }
        return destinationSingleData;
    }

    public String getUrl() {
        return url;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public int getFloorId() {
        return floorId;
    }

    public int getEntityId() {
        return entityId;
    }

    /**
     * Changes only the top-level id; destinations keep the property id they were built with.
     */
    public void setPropertyId(int newPropertyId) {
        propertyId = newPropertyId;
    }

    /**
     * The payload never comes from the Uri; it stays null until it is set.
     */
    public void setPayloadJsonData(String jsonPayloadData) {
        payloadJsonData = jsonPayloadData;
    }

    public String getPayloadJsonData() {
        return payloadJsonData;
    }

    /**
     * Returns the internal list itself, so changes made by a caller show up here.
     */
    public List<Destination> getDestinations() {
        return destinations;
    }

    public String getFeaturePath() {
        return featurePath;
    }

    @Override
    public String toString() {
        return "DeepLinkData{" +
                "propertyId=" + propertyId +
                ", buildingId=" + buildingId +
                ", floorId=" + floorId +
                ", entityId=" + entityId +
                ", destinations=" + destinations +
                ", featurePath=" + '\'' + featurePath + '\'' +
                ", payloadJsonData=" + payloadJsonData +
                '}';
    }
}
