/*
 * Collects text for a debug display. The constructor reads the app's version name and builds an
 * HTML fragment naming each backend server. A caller may set propertyIdUserIsAt. asSpanned then
 * joins the version, the server names and that id, and renders the result as styled text.
 */
package com.calvitia.template_core.ui.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.Spanned;

import com.calvitia.alerts.datasource.remote.AlertsRemoteApi;
import com.calvitia.locmarketing.datasource.NotifyRemoteApi;
import com.calvitia.map.map_overlay.datasource.MapOverlayRemoteApi;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRemoteApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;

/**
 * Keeps debug information.
 */
public class DebugInfo {

    /**
     * Stores app version.
     */
    public String versionName;

    /**
     * Stores server names.
     */
    public String serverNames;

    /**
     * Stays -1 until a caller assigns it, and then prints as "user at:-1".
     */
    public int propertyIdUserIsAt = -1;

    /**
     * Initializes debug information.
     * @param context required to gather debug information.
     */
    public DebugInfo(Context context) {

        // If the package lookup fails, the error is logged and versionName stays null. asSpanned
        // then prints "null" in its place.
        try {
            final PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e, "DebugInfo: ");
        }

        // Each server name follows its label inside an italic tag. The result is stored once, so a
        // server change made later is not reflected.
        final StringBuilder sb = new StringBuilder();
        sb.append("R&D_Data:<i>").append(Params.getPosDataServerName());
        sb.append("R&D_Analytics:<i>").append(Params.getAnalyticsServerName());
        sb.append("R&D_Calibration:<i>").append(Params.getCalibrationServerName());
        sb.append("</i>, CMS:<i>").append(MetadataRemoteApi.getServerName());
        sb.append("</i>, Notify:<i>").append(NotifyRemoteApi.getServerName());
        sb.append("</i>, Alerts:<i>").append(AlertsRemoteApi.getServerName());
        sb.append("</i>, MapOverlay:<i>").append(MapOverlayRemoteApi.getServerName());
        sb.append("</i>");

        serverNames = sb.toString();
    }

    /**
     * Formats debug information as styled text.
     * @return spanned
     */
    public Spanned asSpanned() {
        // Example: with propertyIdUserIsAt set to 12, the text ends in ", user at:" followed by an
        // italic 12.
        return Html.fromHtml(versionName + ", "
                        + serverNames
                        + ", user at:<i>" + propertyIdUserIsAt + "</i>",
                Html.FROM_HTML_MODE_COMPACT);
    }
}
