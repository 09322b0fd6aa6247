package com.calvitia.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class IconTool {

    /**
     * Returns a new bitmap turned by the given degrees about its centre; 180 mirrors an arrow for
     * right-to-left layouts.
     */
    public static Bitmap rotateBitmapIcon(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on, so angles that are not multiples of 90 degrees are smoothed; such
        // angles also enlarge the result to hold the turned corners.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
