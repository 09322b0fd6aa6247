package com.calvitia.ui.map.arbitrary_location;

import com.google.gson.annotations.Expose;
import com.calvitia.corepositioning.cppObjects.swig.Zone;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple object to represent a location using the {@link Zone} and {@link Shape} objects.
 */
public class ArbitraryLocation
{
    @Expose
    private List<Integer> zone = new ArrayList<>();
    @Expose
    public Shape shape;
    @Expose
    public String name;

    /**
     * The list is stored as given, not copied, so later changes by the caller show through
     * getZone().
     */
    public ArbitraryLocation(List<Integer> zone, Shape shape, String name)
    {
        this.zone = zone;
        this.shape = shape;
        this.name = name;
    }

    public Shape getShape()
    {
        return shape;
    }

    /**
     * Fetches zone object
     * @return Code friendly Zone object
     */
    public Zone getZone(){
        return convertToZone(this.zone);
    }

    /**
     * Converts a generic list to a {@link Zone}
     * @param zone input zone as list
     * @return Zone object, or null if the list does not hold exactly three values
     */
    public static Zone convertToZone(List<Integer> zone)
    {
        // Order is property, building and floor as the three ints are passed straight to the Zone
        // constructor; any other length yields null.
        if( zone != null && zone.size() == 3 )
        {
            return new Zone(zone.get(0), zone.get(1), zone.get(2));
        }
        else
        {
            if( zone != null )
            {
                // The boxed size is discarded; this branch only returns null.
                Integer.valueOf(zone.size());
            }
            return null;
        }
    }

    @Override
    public String toString()
    {
        // The name is left out of the text.
        return "ArbitraryLocation{" +
                "zone=" + zone +
                ", shape=" + shape +
                '}';
    }

    /**
     * Sub class that represents the location coordinates.
     */
    public static class Shape{
        public String type;
        /**
         * For a point, holds [longitude, latitude] as the fragment reads index 1 as latitude.
         */
        public List<Double> coordinates = new ArrayList<>();
    }
}
