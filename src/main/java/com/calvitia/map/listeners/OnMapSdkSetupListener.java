/*
 * Single-method callback that receives an Android Context for map SDK setup.
 */
package com.calvitia.map.listeners;

import android.content.Context;

public interface OnMapSdkSetupListener {
    void onMapSdkSetup(Context context);
}
