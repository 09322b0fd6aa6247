/*
 * Holds the three navigation arguments of the search dialog in a map keyed by argument name, and
 * converts them from and to a Bundle. fromBundle requires propertyId and supplies false and -1 for
 * showMyLocation and isSelectADestination when they are absent. toBundle writes the same defaults,
 * so a round trip keeps the values. The Builder either copies an existing instance's map or seeds
 * propertyId, and build hands its map to the private constructor. The getters unbox the stored
 * value directly, so each one needs its key to be present in the map.
 */
package com.calvitia.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchDialogFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to a boxed Integer or Boolean; it is filled only by fromBundle or
     * by the copying constructor.
     */
    private final HashMap arguments = new HashMap();

    private SearchDialogFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SearchDialogFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later setter calls on the same builder do not reach an
        // instance that is already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SearchDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchDialogFragmentArgs __result = new SearchDialogFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(SearchDialogFragmentArgs.class.getClassLoader());
        // propertyId has no default, so a bundle without it is rejected with
        // IllegalArgumentException rather than given a value.
        if (bundle.containsKey("propertyId")) {
            int propertyId;
            propertyId = bundle.getInt("propertyId");
            __result.arguments.put("propertyId", propertyId);
        } else {
            throw new IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("showMyLocation")) {
            boolean showMyLocation;
            showMyLocation = bundle.getBoolean("showMyLocation");
            __result.arguments.put("showMyLocation", showMyLocation);
        } else {
            __result.arguments.put("showMyLocation", false);
        }
        if (bundle.containsKey("isSelectADestination")) {
            int isSelectADestination;
            isSelectADestination = bundle.getInt("isSelectADestination");
            __result.arguments.put("isSelectADestination", isSelectADestination);
        } else {
            // Example: a bundle holding only propertyId=7 gives the values 7, false and -1.
            __result.arguments.put("isSelectADestination", Integer.valueOf(-1));
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
        return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowMyLocation() {
        return (boolean) arguments.get("showMyLocation");
    }

    @SuppressWarnings("unchecked")
    public int getIsSelectADestination() {
        return (int) arguments.get("isSelectADestination");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchDialogFragmentArgs that = (SearchDialogFragmentArgs) object;
        // For each key, presence must match in both instances before the values are compared.
        if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
            return false;
        }
        if (getPropertyId() != that.getPropertyId()) {
            return false;
        }
        if (arguments.containsKey("showMyLocation") != that.arguments.containsKey("showMyLocation")) {
            return false;
        }
        if (getShowMyLocation() != that.getShowMyLocation()) {
            return false;
        }
        if (arguments.containsKey("isSelectADestination") != that.arguments.containsKey("isSelectADestination")) {
            return false;
        }
        if (getIsSelectADestination() != that.getIsSelectADestination()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example for 7, false, -1: 31+7=38, then 38*31+0=1178, then 1178*31-1=36517.
        result = 31 * result + getPropertyId();
        result = 31 * result + (getShowMyLocation() ? 1 : 0);
        result = 31 * result + getIsSelectADestination();
        return result;
    }

    @Override
    public String toString() {
        return "SearchDialogFragmentArgs{"
            + "propertyId=" + getPropertyId()
            + ", showMyLocation=" + getShowMyLocation()
            + ", isSelectADestination=" + getIsSelectADestination()
            + "}";
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        // propertyId is written only when it is in the map; the other two fall back to the same
        // defaults that fromBundle uses.
        if (arguments.containsKey("propertyId")) {
            int propertyId = (int) arguments.get("propertyId");
            __outBundle.putInt("propertyId", propertyId);
        }
        if (arguments.containsKey("showMyLocation")) {
            boolean showMyLocation = (boolean) arguments.get("showMyLocation");
            __outBundle.putBoolean("showMyLocation", showMyLocation);
        } else {
            __outBundle.putBoolean("showMyLocation", false);
        }
        if (arguments.containsKey("isSelectADestination")) {
            int isSelectADestination = (int) arguments.get("isSelectADestination");
            __outBundle.putInt("isSelectADestination", isSelectADestination);
        } else {
            __outBundle.putInt("isSelectADestination", -1);
        }
        return __outBundle;
    }

    /**
     * Collects argument values before build; the same builder can keep being changed after build
     * without affecting instances already built.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull SearchDialogFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Puts only propertyId; the other two keys stay absent until their setters are called.
         */
        public Builder(int propertyId) {
            this.arguments.put("propertyId", propertyId);
        }

        @NonNull
        public SearchDialogFragmentArgs build() {
            // The constructor copies this map rather than sharing it.
            SearchDialogFragmentArgs result = new SearchDialogFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPropertyId(int propertyId) {
            this.arguments.put("propertyId", propertyId);
            return this;
        }

        @NonNull
        public Builder setShowMyLocation(boolean showMyLocation) {
            this.arguments.put("showMyLocation", showMyLocation);
            return this;
        }

        @NonNull
        public Builder setIsSelectADestination(int isSelectADestination) {
            this.arguments.put("isSelectADestination", isSelectADestination);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("propertyId");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowMyLocation() {
            return (boolean) arguments.get("showMyLocation");
        }

        @SuppressWarnings("unchecked")
        public int getIsSelectADestination() {
            return (int) arguments.get("isSelectADestination");
        }
    }
}
