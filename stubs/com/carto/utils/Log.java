// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.utils;

/** The renderer's log switches (it writes only warnings, through android.util.Log under the tag "carto"). */
public class Log {
    private static boolean showWarn = true;

    /**
     * Debug, info and error switches are ignored because this stub writes only warnings, unlike
     * the SDK, which shows or hides those messages.
     */
    public static void setShowDebug(boolean show) {
    }

    public static void setShowInfo(boolean show) {
    }

    public static void setShowWarn(boolean show) {
        showWarn = show;
    }

    public static void setShowError(boolean show) {
    }

    public static void warn(String message) {
        if (showWarn) {
            android.util.Log.w("carto", message);
        }
    }
}
