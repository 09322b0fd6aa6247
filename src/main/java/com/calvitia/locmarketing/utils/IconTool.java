package com.calvitia.locmarketing.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class IconTool {

    /**
     * Returns a new bitmap turned by the given degrees about its centre (e.g. 180 to mirror an
     * arrow for right-to-left layouts); the input bitmap is left as it is.
     */
    public static Bitmap rotateBitmapIcon(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 or 270 degrees the result's width and height swap. Passing true filters pixels
        // while rotating.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
