// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.graphics;

/** An image held by the renderer, backed by an Android bitmap. */
public class Bitmap {
    private final android.graphics.Bitmap image;

    public Bitmap(android.graphics.Bitmap image) {
        this.image = image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public Bitmap getResizedBitmap(int width, int height) {
        return new Bitmap(android.graphics.Bitmap.createScaledBitmap(image, width, height, true));
    }
}
