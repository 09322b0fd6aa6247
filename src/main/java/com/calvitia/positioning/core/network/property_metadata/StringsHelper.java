/*
 * Static helpers that build strings for logging and queries: comma-joined lists, title-cased text,
 * brace-wrapped dumps of positioning objects, stream contents and bottom sheet state names. Every
 * helper that takes an object, except createCsvString, returns an empty string for null instead of
 * throwing. The zone-change formatter reuses the private Zone formatter for its two zones.
 */
package com.calvitia.positioning.core.network.property_metadata;

import com.calvitia.corepositioning.cppObjects.swig.DistanceTime;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.corepositioning.cppObjects.swig.Zone;
import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationRequest;
import com.calvitia.positioning.coreObjects.EntityZone;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class StringsHelper {
    /**
     * Wraps each string in single quotes and joins them with commas in the collection's iteration
     * order, e.g. [a, b] gives 'a','b'. An empty collection gives an empty string.
     */
    public static String createQuotedCsvString(Collection<String> strings) {
        if (strings == null) {
            return "";
        }

        return strings.stream()
                .map(s -> "'" + s + "'")
                .collect(Collectors.joining(","));
    }

    /**
     * Sorts in ascending order before joining, so [3, 1, 2] gives 1,2,3. A null list or a null
     * element throws instead of returning an empty string.
     */
    public static String createCsvString(List<Integer> numbers) {
        return numbers.stream()
                .sorted()
                .map(number -> String.valueOf(number))
                .collect(Collectors.joining(","));
    }

    public static String toTitleCase(String s) {
        if (s == null) {
            return "";
        }

        final StringBuilder result = new StringBuilder(s.length());
        // Starts as true so the first non-space character is title-cased. Runs of spaces are kept
        // as they are, e.g. "hello  world" becomes "Hello  World".
        boolean lastWasWhiteSpace = true;
        for (char c : s.toCharArray()) {
            // isSpaceChar matches Unicode space separators only, so a tab or a newline does not
            // start a new word.
            if (Character.isSpaceChar(c)) {
                lastWasWhiteSpace = true;
            } else {
                // Only the first character of each word changes and the rest keep their case, so
                // "aBC" becomes "ABC" and "Abc dEF" becomes "Abc DEF".
                if (lastWasWhiteSpace) {
                    c = Character.toTitleCase(c);
                    lastWasWhiteSpace = false;
                }
            }
            result.append(c);
        }
        return result.toString();
    }

    public static String asString(Position pos) {
        if (pos == null) {
            return "";
        }

        // Numbers keep their default string conversion, and the dump ends with ", }" after the
        // timestamp.
        final StringBuilder s = new StringBuilder();
        s.append("{PropertyId:").append(pos.getPropertyId())
                .append(", BuildingId:").append(pos.getBuildingId())
                .append(", FloorId:").append(pos.getFloorId())
                .append(", (x,y,z)=>(").append(pos.getX())
                .append(",").append(pos.getY())
                .append(",").append(pos.getZ()).append(")")
                .append(", accuracy:").append(pos.getAccuracy())
                .append(", timestamp:").append(pos.getTimestamp())
                .append(", }");
        return s.toString();
    }

    public static String asString(DistanceTime distanceTime) {
        if (distanceTime == null) {
            return "";
        }

        final StringBuilder s = new StringBuilder();
        s.append("{ distanceMeters:").append(distanceTime.getDistanceMeters())
                .append(", timeMinutes: ").append(distanceTime.getTimeMinutes())
                .append("}");
        return s.toString();
    }

    public static String streamToString(InputStream input) throws IOException {
        if (input == null) {
            return "";
        }

        // Decodes with the platform default charset. readLine strips each line terminator and the
        // loop adds \n back, so "a\r\nb" becomes "a\nb\n" with a trailing newline.
        BufferedReader in = new BufferedReader(new InputStreamReader(input));
        String line;
        StringBuilder sb = new StringBuilder();

        while ((line = in.readLine()) != null) {
            sb.append(line).append('\n');
        }

        return sb.toString();
    }

    public static String asString(MercatorZone mercatorZone) {
        if (mercatorZone == null) {
            return "";
        }
        final StringBuilder s = new StringBuilder();
        s.append("{")
                .append("propertyId:").append(mercatorZone.getPropertyId())
                .append(", buildingId:").append(mercatorZone.getBuildingId())
                .append(", floorId:").append(mercatorZone.getFloorId())
                .append(", X:").append(mercatorZone.getX())
                .append(", Y:").append(mercatorZone.getY())
                .append(", Z:").append(mercatorZone.getZ())
                .append(", }");
        return s.toString();
    }

    /**
     * getLocation is appended through its string conversion, so its text depends on that type's
     * toString.
     */
    public static String asString(EntityZone entityZone) {
        if (entityZone == null) {
            return "";
        }
        final StringBuilder s = new StringBuilder();
        s.append("{")
                .append("propertyId:").append(entityZone.getPropertyId())
                .append(", buildingId:").append(entityZone.getBuildingId())
                .append(", floorId:").append(entityZone.getFloorId())
                .append(", entityId:").append(entityZone.getEntityId())
                .append(", getLocation:").append(entityZone.getLocation())
                .append(", }");
        return s.toString();
    }

    public static String asString(ZoneChangeConfirmationRequest request) {
        if (request == null) {
            return "";
        }

        final StringBuilder s = new StringBuilder();
        // Each zone is written as propertyId:buildingId:floorId, e.g. prevZone=1:2:3,
        // newZone=1:2:4. A null zone leaves its part empty.
        s.append("prevZone=")
                .append(asString(request.getPrevZone()))
                .append(", newZone=")
                .append(asString(request.getNewZone()));
        return s.toString();
    }

    private static String asString(Zone zone) {
        if (zone == null) {
            return "";
        }
        final StringBuilder s = new StringBuilder();
        s.append(zone.getPropertyId())
                .append(":")
                .append(zone.getBuildingId())
                .append(":")
                .append(zone.getFloorId());
        return s.toString();
    }

    /**
     * Maps BottomSheetBehavior state numbers to labels that start with the number. Any other value
     * returns an empty string.
     */
    public static String BottomSheetBehaviorStateAsString(int state) {
        // Values of the BottomSheetBehavior state constants
        switch (state) {
            case 4:
                return "4 STATE_COLLAPSED";
            case 1:
                return "1 STATE_DRAGGING";
            case 2:
                return "2 STATE_SETTLING";
            case 3:
                return "3 STATE_EXPANDED";
            case 5:
                return "5 STATE_HIDDEN";
            case 6:
                return "6 STATE_HALF_EXPANDED ";
        }

        return "";
    }
}
