/*
 * Process-wide singleton that holds no state and forwards each permission query to the matching
 * static SDKPermissions method.
 */
package com.calvitia.positioning;

import android.content.Context;

import com.calvitia.corepositioning.cppObjects.swig.SDKPermissions;

public class SdkPermissionsWrapper {
    private static SdkPermissionsWrapper instance;

    private SdkPermissionsWrapper() {
    }

    public synchronized static SdkPermissionsWrapper getInstance() {
            if (instance == null) {
                SdkPermissionsWrapper wrapper = new SdkPermissionsWrapper();
                instance = wrapper;
            }
            return instance;
    }

    /**
     * Ignores the context. Both overloads lock the class and create or return the same single
     * instance.
     */
    public synchronized static SdkPermissionsWrapper getInstance(Context context) {
        if (instance == null) {
            SdkPermissionsWrapper wrapper = new SdkPermissionsWrapper();
            instance = wrapper;
        }
        return instance;
    }

    public boolean isPositioning() {
        return SDKPermissions.isPositioning();
    }

    public boolean isMap() {
        return SDKPermissions.isMap();
    }

    public boolean isRouting() {
        return SDKPermissions.isRouting();
    }

    public boolean isGeofence() {
        return SDKPermissions.isGeofence();
    }
}
