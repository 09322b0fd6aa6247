/*
 * Holds the navigation arguments of the store property list screen in a map: an int propertyId, a
 * required poiJson string and a searchDataJson string. fromBundle reads them from a Bundle,
 * filling -1 and an empty string for the optional ones and throwing IllegalArgumentException when
 * poiJson is absent or null; toBundle writes them back with the same defaults. Builder creates
 * instances from a poiJson or from an existing instance, and equals, hashCode and toString cover
 * all three values.
 */
package com.calvitia.template_core.ui.global_search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class StorePropertyListFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; values are boxed Integer for propertyId and String for the two JSON
     * arguments.
     */
    private final HashMap arguments = new HashMap();

    private StorePropertyListFragmentArgs() {
    }

    private StorePropertyListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static StorePropertyListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StorePropertyListFragmentArgs __result = new StorePropertyListFragmentArgs();
        // Sets this class's loader on the bundle before any values are read from it.
        bundle.setClassLoader(StorePropertyListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("propertyId")) {
            int propertyId;
            propertyId = bundle.getInt("propertyId");
            __result.arguments.put("propertyId", propertyId);
        } else {
            // A missing propertyId is stored as -1.
            __result.arguments.put("propertyId", -1);
        }
        if (bundle.containsKey("poiJson")) {
            String poiJson;
            poiJson = bundle.getString("poiJson");
            // A key that is present but holds null is rejected the same way as a missing key.
            if (poiJson == null) {
                throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("poiJson", poiJson);
        } else {
            throw new IllegalArgumentException("Required argument \"poiJson\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("searchDataJson")) {
            String searchDataJson;
            searchDataJson = bundle.getString("searchDataJson");
            __result.arguments.put("searchDataJson", searchDataJson);
        } else {
            // A missing searchDataJson is stored as an empty string, so callers decode something
            // rather than reading an absent entry.
            __result.arguments.put("searchDataJson", "");
        }
        return __result;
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
        StorePropertyListFragmentArgs that = (StorePropertyListFragmentArgs) object;
        // For each argument, both instances must agree on whether the key is present and then on
        // its value; strings compare by content.
        if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
            return false;
        }
        if (getPropertyId() != that.getPropertyId()) {
            return false;
        }
        if (arguments.containsKey("poiJson") != that.arguments.containsKey("poiJson")) {
            return false;
        }
        if (getPoiJson() != null ? !getPoiJson().equals(that.getPoiJson()) : that.getPoiJson() != null) {
            return false;
        }
        if (arguments.containsKey("searchDataJson") != that.arguments.containsKey("searchDataJson")) {
            return false;
        }
        if (getSearchDataJson() != null ? !getSearchDataJson().equals(that.getSearchDataJson()) : that.getSearchDataJson() != null) {
            return false;
        }
        return true;
    }

    @NonNull
    public String getPoiJson() {
        return (String) arguments.get("poiJson");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
        return (int) arguments.get("propertyId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSearchDataJson() {
        return (String) arguments.get("searchDataJson");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier combination: starting from 1, a propertyId of -1 gives 31 × 1 − 1
        // = 30 before the string hashes are folded in.
        result = 31 * result + getPropertyId();
        result = 31 * result + (getPoiJson() != null ? getPoiJson().hashCode() : 0);
        result = 31 * result + (getSearchDataJson() != null ? getSearchDataJson().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The defaults here match those in fromBundle, so a bundle written by toBundle reads back
        // to equal arguments.
        if (arguments.containsKey("propertyId")) {
            int propertyId = (int) arguments.get("propertyId");
            __result.putInt("propertyId", propertyId);
        } else {
            __result.putInt("propertyId", -1);
        }
        if (arguments.containsKey("poiJson")) {
            String poiJson = (String) arguments.get("poiJson");
            __result.putString("poiJson", poiJson);
        }
        if (arguments.containsKey("searchDataJson")) {
            String searchDataJson = (String) arguments.get("searchDataJson");
            __result.putString("searchDataJson", searchDataJson);
        } else {
            __result.putString("searchDataJson", "");
        }
        return __result;
    }

    @Override
    public String toString() {
        return "StorePropertyListFragmentArgs{"
                + "propertyId=" + getPropertyId()
                + ", poiJson=" + getPoiJson()
                + ", searchDataJson=" + getSearchDataJson()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        public Builder(StorePropertyListFragmentArgs original) {
            // Copies the original's entries, so changes made through this builder leave the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String poiJson) {
            if (poiJson == null) {
                throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
            }
            arguments.put("poiJson", poiJson);
        }

        @SuppressWarnings("unused")
        @NonNull
        public StorePropertyListFragmentArgs build() {
            // The private constructor copies the builder's map, so later setter calls on this
            // builder do not alter instances already built.
            StorePropertyListFragmentArgs result = new StorePropertyListFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        @NonNull
        public String getPoiJson() {
            return (String) arguments.get("poiJson");
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        public int getPropertyId() {
            return (int) arguments.get("propertyId");
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        @NonNull
        public String getSearchDataJson() {
            return (String) arguments.get("searchDataJson");
        }

        @NonNull
        public Builder setPoiJson(@NonNull String poiJson) {
            // Rejects null with the same IllegalArgumentException that fromBundle and the poiJson
            // constructor use.
            if (poiJson == null) {
                throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("poiJson", poiJson);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setPropertyId(int propertyId) {
            this.arguments.put("propertyId", propertyId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setSearchDataJson(@NonNull String searchDataJson) {
            this.arguments.put("searchDataJson", searchDataJson);
            return this;
        }
    }
}
