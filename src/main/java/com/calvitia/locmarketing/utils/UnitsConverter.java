/*
 * Converts between dp and pixels using the screen density of the given context.
 */
package com.calvitia.locmarketing.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class UnitsConverter {
    public static int dpToPx(float dp, Context context) {
        Resources r = context.getResources();
        // The scale is densityDpi / 160, so 10dp at 480 dpi gives 30px, and the int cast truncates
        // 2.25px to 2.
        float px = dp * (r.getDisplayMetrics().densityDpi * 1.0f / DisplayMetrics.DENSITY_DEFAULT);
        return (int) (px);
    }

    public static int pxToDp(float px, Context context) {
        Resources r = context.getResources();
        // This is the inverse scale, so 10px at 480 dpi is 3.33dp, truncated to 3.
        float dp = px / (r.getDisplayMetrics().densityDpi * 1.0f / DisplayMetrics.DENSITY_DEFAULT);
        return (int) (dp);
    }
}
