/*
 * Holds the two navigation arguments of the buildings screen in a map keyed by argument name, with
 * the defaults false for showScreenTitle and -1 for propertyId. fromBundle reads a Bundle and
 * fills in the defaults for missing keys, and toBundle writes back under the same keys with the
 * same defaults, so a round trip keeps both values. Builder starts empty or from an existing
 * instance and copies its map into a new instance on build. equals, hashCode and toString all read
 * values through the getters.
 */
package com.calvitia.template_core.ui.buildings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BuildingsFragmentArgs implements NavArgs {
    @SuppressWarnings("serial")
	private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private BuildingsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private BuildingsFragmentArgs(@NonNull HashMap argumentsMap) {
    	// Copies the entries, so later changes to the Builder's map do not affect the built
    	// instance.
    	this.arguments.putAll( argumentsMap);
    }

    @NonNull
    public static BuildingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BuildingsFragmentArgs __result = new BuildingsFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(BuildingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("showScreenTitle")) {
            boolean showScreenTitle;
            showScreenTitle = bundle.getBoolean("showScreenTitle");
            __result.arguments.put("showScreenTitle", showScreenTitle);
        } else {
            __result.arguments.put("showScreenTitle", false);
        }
        if (bundle.containsKey("propertyId")) {
            int propertyId;
            propertyId = bundle.getInt("propertyId");
            __result.arguments.put("propertyId", propertyId);
        } else {
            // -1 is the value BuildingsFragment treats as no property given.
            __result.arguments.put("propertyId", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
        return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowScreenTitle() {
        return (boolean) arguments.get("showScreenTitle");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Mirrors fromBundle, writing a default when a key is absent so the bundle always carries
        // both keys.
        if (arguments.containsKey("showScreenTitle")) {
            boolean showScreenTitle = (boolean) arguments.get("showScreenTitle");
            __result.putBoolean("showScreenTitle", showScreenTitle);
        } else {
            __result.putBoolean("showScreenTitle", false);
        }
        if (arguments.containsKey("propertyId")) {
            int propertyId = (int) arguments.get("propertyId");
            __result.putInt("propertyId", propertyId);
        } else {
            __result.putInt("propertyId", -1);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BuildingsFragmentArgs that = (BuildingsFragmentArgs) object;
        // Compares key presence first, then the values through the getters.
        if (arguments.containsKey("showScreenTitle") != that.arguments.containsKey("showScreenTitle")) {
            return false;
        }
        if (getShowScreenTitle() != that.getShowScreenTitle()) {
            return false;
        }
        if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
            return false;
        }
        if (getPropertyId() != that.getPropertyId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: showScreenTitle true and propertyId 5 give 31*1+1 = 32, then 31*32+5 = 997.
        result = 31 * result + (getShowScreenTitle() ? 1 : 0);
        result = 31 * result + getPropertyId();
        return result;
    }

    @Override
    public String toString() {
        return "BuildingsFragmentArgs{"
                + "showScreenTitle=" + getShowScreenTitle()
                + ", propertyId=" + getPropertyId()
                + "}";
    }

    @SuppressWarnings("unchecked,serial")
	public static class Builder {
        /**
         * The no-argument constructor leaves this map empty, so a built instance has only the keys
         * that were set.
         */
        private final HashMap arguments = new HashMap();

    	@SuppressWarnings({"UnnecessaryLocalVariable","serial"})
        public Builder(@NonNull BuildingsFragmentArgs original) {
            this.arguments.putAll( original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public BuildingsFragmentArgs build() {
            BuildingsFragmentArgs result = new BuildingsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPropertyId(int propertyId) {
            // Setters return the builder so calls can be chained before build.
            this.arguments.put("propertyId", propertyId);
            return this;
        }

        @NonNull
        public Builder setShowScreenTitle(boolean showScreenTitle) {
            this.arguments.put("showScreenTitle", showScreenTitle);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("propertyId");
        }

        @SuppressWarnings("unchecked")
        public boolean getShowScreenTitle() {
            return (boolean) arguments.get("showScreenTitle");
        }
    }
}
