/*
 * Holds the single propertyId navigation argument of the favorites screen in a map keyed by the
 * argument name, and converts it to and from a Bundle. fromBundle and toBundle both substitute -1
 * when the key is absent, which FavoritesFragment treats as no property given. The nested Builder
 * copies or fills the same kind of map and passes it to the private constructor. Equality, hashing
 * and toString all read the value through getPropertyId.
 */
package com.calvitia.template_core.ui.favorites;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FavoritesFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value; the getters unbox it with a cast.
     */
    private final HashMap arguments = new HashMap();

    private FavoritesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private FavoritesFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FavoritesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FavoritesFragmentArgs __result = new FavoritesFragmentArgs();
        // The class loader is set before reading, so any parcelled values in the bundle resolve
        // with this app's classes.
        bundle.setClassLoader(FavoritesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("propertyId")) {
            int propertyId;
            propertyId = bundle.getInt("propertyId");
            __result.arguments.put("propertyId", propertyId);
        } else {
            __result.arguments.put("propertyId", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
        // Requires a stored value, because the cast unboxes it. Args built from a Builder without
        // setPropertyId throw here.
        return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("propertyId")) {
            int propertyId = (int) arguments.get("propertyId");
            __result.putInt("propertyId", propertyId);
        } else {
            __result.putInt("propertyId", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Example: propertyId 5 hashes to 31 * 1 + 5 = 36.
        result = 31 * result + getPropertyId();
        return result;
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
        FavoritesFragmentArgs that = (FavoritesFragmentArgs) object;
        // Key presence is compared first, so an instance lacking propertyId never equals one that
        // has it.
        if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
            return false;
        }
        if (getPropertyId() != that.getPropertyId()) {
            return false;
        }
        return true;
    }

    @NonNull
    @Override
    public String toString() {
        return "FavoritesFragmentArgs{"
                + "propertyId=" + getPropertyId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(FavoritesFragmentArgs original) {
            // Starts from a copy of the original's entries, so setters here leave the original
            // instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FavoritesFragmentArgs build() {
            // The constructor copies the map, so later Builder changes do not affect the built
            // args.
            FavoritesFragmentArgs result = new FavoritesFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setPropertyId(int propertyId) {
            this.arguments.put("propertyId", propertyId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("propertyId");
        }
    }
}
