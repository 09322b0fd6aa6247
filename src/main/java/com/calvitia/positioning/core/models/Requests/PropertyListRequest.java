/*
 * Builds the flags and licence id for a property list request from the SDK mode in the
 * constructor. Callers can then override each flag and add a Mercator position and device info
 * through setters. The licence id has no setter, so the constructor branch that runs fixes it.
 */
package com.calvitia.positioning.core.models.Requests;

import android.content.Context;

import com.calvitia.corepositioning.cppObjects.swig.SdkMode;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.SdkPermissionsWrapper;
import com.calvitia.positioning.core.models.beans.DeviceInfo;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager;

public class PropertyListRequest {
    private boolean requestNavigation = false;
    private boolean requestCalibration = false;
    private boolean requestTesting = false;
    private boolean requestWayfinding = false;
    /**
     * The Mercator coordinates stay 0.0 and deviceInfo stays null until their setters are called.
     */
    private double mercatorX;
    private double mercatorY;
    private String licenceId;
    private DeviceInfo deviceInfo;

    public PropertyListRequest(Context context, CalvitiaPrivateApi sdk) {
        SdkMode mode = sdk.getSdkMode();
        // Navigation, data capture, simulator and kiosk modes share one path. The licence comes
        // from the SDK, and only the permissions reported by the permissions wrapper turn on
        // navigation and wayfinding. Calibration and testing stay false.
        if (mode == SdkMode.SDK_NAVIGATION ||
                mode == SdkMode.SDK_DATA_CAPTURE ||
                mode == SdkMode.SDK_SIMULATOR ||
                mode == SdkMode.SDK_KIOSK) {
            licenceId = sdk.getLicenceId();
            if (SdkPermissionsWrapper.getInstance(context).isPositioning()) {
                requestNavigation = true;
            }
            if (SdkPermissionsWrapper.getInstance(context).isRouting()) {
                requestWayfinding = true;
            }
        } else if (mode == SdkMode.SDK_CALIBRATION) {
            // Calibration mode takes its licence from the authentication manager instead of the
            // SDK. It turns on every flag except wayfinding without checking permissions.
            licenceId = AuthenticationManager.getInstance(context).getLicenceId();
            requestNavigation = true;
            requestTesting = true;
            requestCalibration = true;
        } else {
            // Any other mode only logs, leaving licenceId null and all four flags false.
            Logger.wtf("Mode not handled");
        }
    }

    public String getLicenceId() {
        return licenceId;
    }

    public boolean isRequestNavigation() {
        return requestNavigation;
    }

    public boolean isRequestCalibration() {
        return requestCalibration;
    }

    public boolean isRequestTesting() {
        return requestTesting;
    }

    public boolean isRequestWayfinding() {
        return requestWayfinding;
    }

    public void setRequestWayfinding(boolean requestWayfinding) {
        this.requestWayfinding = requestWayfinding;
    }

    public void setRequestNavigation(boolean requestNavigation) {
        this.requestNavigation = requestNavigation;
    }

    public void setRequestCalibration(boolean requestCalibration) {
        this.requestCalibration = requestCalibration;
    }

    public void setRequestTesting(boolean requestTesting) {
        this.requestTesting = requestTesting;
    }

    public double getMercatorX() {
        return mercatorX;
    }

    public void setMercatorX(double mercatorX) {
        this.mercatorX = mercatorX;
    }

    public double getMercatorY() {
        return mercatorY;
    }

    public void setMercatorY(double mercatorY) {
        this.mercatorY = mercatorY;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

}
