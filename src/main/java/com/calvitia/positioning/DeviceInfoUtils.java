/*
 * Builds a description of the device and caches it as Gson JSON in private shared preferences.
 * Each call loads the stored record, or starts one from Build fields. It then fills in any missing
 * user id, screen resolution and carrier name, refreshes the OS version fields and writes the
 * record back, so the stored copy fills in over successive calls.
 */
package com.calvitia.positioning;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.calvitia.positioning.core.models.beans.DeviceInfo;

import java.util.UUID;

public class DeviceInfoUtils {
    private static final String STORE = "CALVITIA_BACKEND_PREFERENCES";
    private static final String DEVICE_INFO = "DEVICE_INFO";

    /**
     * Synchronized so concurrent callers read and write the stored record one at a time.
     */
    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        String dataJson = context.getSharedPreferences(STORE, 0).getString(DEVICE_INFO, null);
        Gson gson = new Gson();
        DeviceInfo deviceInfo;
        if (dataJson == null) {
            deviceInfo = new DeviceInfo();
            /*
             * Set build information
             */
            deviceInfo.setBrand(Build.BRAND);
            deviceInfo.setModel(Build.MODEL);
            deviceInfo.setOperatingSystem("Android");
            deviceInfo.setManufacturer(Build.MANUFACTURER);
            deviceInfo.setProduct(Build.PRODUCT);

        } else {
            deviceInfo = gson.fromJson(dataJson, DeviceInfo.class);
        }

        // A random UUID is made only when none is stored; since the record is saved below, later
        // calls return the same id until the preferences are cleared.
        if (deviceInfo.getUserId() == null || deviceInfo.getUserId().isEmpty()) {
            deviceInfo.setUserId(UUID.randomUUID().toString());
        }

        if (deviceInfo.getScreenRes() == null) {
            // Any failure leaves the resolution null, so the lookup is tried again on the next
            // call.
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                DeviceInfo.ScreenRes screenRes = new DeviceInfo.ScreenRes(
                        displayMetrics.widthPixels,
                        displayMetrics.heightPixels,
                        displayMetrics.densityDpi);
                deviceInfo.setScreenRes(screenRes);
            } catch (Exception e) {

            }
        }

        // An empty operator name is stored as it is and, still being empty, is looked up again on
        // the next call.
        if(TextUtils.isEmpty(deviceInfo.getCarrierName())) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceInfo.setCarrierName(manager.getNetworkOperatorName());
        }

        // Set on every call, not only at creation, so an OS upgrade shows in both the returned and
        // the stored record.
        deviceInfo.setOperatingSystemVersion(Build.VERSION.RELEASE);
        deviceInfo.setSdkVersionCode(Build.VERSION.SDK_INT);

        String json = gson.toJson(deviceInfo);
        // apply writes to disk asynchronously, while the in-memory preferences hold the new JSON
        // at once.
        context.getSharedPreferences(STORE, 0)
                .edit()
                .putString(DEVICE_INFO, json)
                .apply();


        return deviceInfo;
    }
}
