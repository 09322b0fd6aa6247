// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.utils;

import com.carto.graphics.Bitmap;

/** Conversions between Android and renderer bitmaps. */
public class BitmapUtils {

    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap image) {
        return image == null ? null : new Bitmap(image);
    }
}
