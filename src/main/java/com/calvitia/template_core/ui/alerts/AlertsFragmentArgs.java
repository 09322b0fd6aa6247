/*
 * Holds this fragment's navigation arguments in a map keyed by name, with propertyId as the single
 * required int. fromBundle reads it and throws if it is absent, and toBundle writes it back.
 * Builder copies existing args or starts from an id before build. equals, hashCode and toString
 * all read the value through getPropertyId.
 */
package com.calvitia.template_core.ui.alerts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AlertsFragmentArgs implements NavArgs {
    /**
     * Raw map whose values are boxed Integers; each getter casts them back to int.
     */
    private final HashMap arguments = new HashMap();

    private AlertsFragmentArgs() {
    }

    private AlertsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AlertsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AlertsFragmentArgs __result = new AlertsFragmentArgs();
        bundle.setClassLoader(AlertsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("propertyId")) {
            int propertyId;
            propertyId = bundle.getInt("propertyId");
            __result.arguments.put("propertyId", propertyId);
        } else {
            // propertyId has no default value, so a bundle without the key cannot produce args.
            throw new IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue");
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
        AlertsFragmentArgs that = (AlertsFragmentArgs) object;
        if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
            return false;
        }
        if (getPropertyId() != that.getPropertyId()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
        return (int) arguments.get("propertyId");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash depends only on propertyId, matching equals; for example propertyId 5 gives 31
        // * 1 + 5 = 36.
        result = 31 * result + getPropertyId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present; fromBundle and Builder(int) always set it.
        if (arguments.containsKey("propertyId")) {
            int propertyId = (int) arguments.get("propertyId");
            __result.putInt("propertyId", propertyId);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "AlertsFragmentArgs{"
                + "propertyId=" + getPropertyId()
                + "}";
    }

    /**
     * build copies the builder's map into the new args, so setter calls made afterwards do not
     * change args already built.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull AlertsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(int propertyId) {
            this.arguments.put("propertyId", propertyId);
        }

        @NonNull
        public AlertsFragmentArgs build() {
            AlertsFragmentArgs result = new AlertsFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("propertyId");
        }

        @NonNull
        public Builder setPropertyId(int propertyId) {
            this.arguments.put("propertyId", propertyId);
            return this;
        }
    }
}
