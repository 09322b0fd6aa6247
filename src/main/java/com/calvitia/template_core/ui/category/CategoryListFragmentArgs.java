/*
 * Holds the category list screen's navigation arguments, where propertyId is the only one and is
 * required. fromBundle reads it from a Bundle and toBundle writes it back. The Builder creates an
 * instance or copies one, and equality and hashing depend only on propertyId.
 */
package com.calvitia.template_core.ui.category;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CategoryListFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, with the int stored boxed.
     */
    private final HashMap arguments = new HashMap();

    private CategoryListFragmentArgs() {
    }

    private CategoryListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static CategoryListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CategoryListFragmentArgs __result = new CategoryListFragmentArgs();
        // The class loader is set before reading so the Bundle can unparcel its contents.
        bundle.setClassLoader(CategoryListFragmentArgs.class.getClassLoader());
        // No default exists, so a bundle without propertyId throws rather than yielding 0.
        if (bundle.containsKey("propertyId")) {
            int propertyId;
            propertyId = bundle.getInt("propertyId");
            __result.arguments.put("propertyId", propertyId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"propertyId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
        // Unboxes the stored Integer, which throws NullPointerException if the key was never set.
        return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present.
        if (arguments.containsKey("propertyId")) {
            int propertyId = (int) arguments.get("propertyId");
            __result.putInt("propertyId", propertyId);
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
    @Override
    public int hashCode() {
        int __result = 1;
        // The hash is 31 + propertyId, so propertyId 5 gives 36.
        __result = 31 * __result + getPropertyId();
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CategoryListFragmentArgs that = (CategoryListFragmentArgs) object;
        // Presence of the key must match before the values are compared.
        if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
            return false;
        }
        return getPropertyId() == that.getPropertyId();
    }

    @Override
    @NonNull
    public String toString() {
        @SuppressWarnings({"unchecked"})
        StringBuilder __result = new StringBuilder("CategoryListFragmentArgs{");
        __result.append("propertyId=")
                .append(getPropertyId())
                .append("}");
        return __result.toString();
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so changes made through this builder leave the original
         * untouched.
         */
        public Builder(CategoryListFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(int propertyId) {
            this.arguments.put("propertyId", propertyId);
        }

        @NonNull
        public CategoryListFragmentArgs build() {
            // The new instance copies the builder's map, so later setter calls on the builder
            // don't alter args already built.
            CategoryListFragmentArgs result = new CategoryListFragmentArgs(arguments);
            return result;
        }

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
