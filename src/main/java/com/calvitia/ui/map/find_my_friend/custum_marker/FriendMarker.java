/*
 * Builds map-marker bitmaps for a friend from the layered friend_marker drawable. It tints the
 * outer circle and pointer layers, then replaces the thumbnail layer with the friend's image
 * clipped to a circle. getRoundedShape makes the 250 by 250 circular thumbnail, and
 * convertDrawableToBitmap rasterizes the finished layer drawable at its intrinsic size. The two
 * createMarkerBitmap overloads differ only in the tint: a parsed color string or white.
 */
package com.calvitia.ui.map.find_my_friend.custum_marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;

import com.calvitia.ui.R;

public class FriendMarker {
    /**
     * color must be a string Color.parseColor accepts, such as "#FF5722"; otherwise parseColor
     * throws IllegalArgumentException. The casts expect friend_marker to be a layer list whose
     * circle and pointer layers are gradient shapes, with the pointer wrapped in a rotate.
     */
    public static Bitmap createMarkerBitmap(Context context, String color, Bitmap circleImage) {
        LayerDrawable layerDrawable = (LayerDrawable) context.getDrawable(R.drawable.friend_marker);
        GradientDrawable outerCircle = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.friend_marker_outer_circle);
        RotateDrawable outerPointer = (RotateDrawable) layerDrawable.findDrawableByLayerId(R.id.friend_marker_outer_pointer);
        outerCircle.setColor(Color.parseColor(color));

        // The pointer is tinted through the shape inside its RotateDrawable, because the rotate
        // wrapper has no color of its own.
        GradientDrawable pointerDrawable = (GradientDrawable) outerPointer.getDrawable();
        pointerDrawable.setColor(Color.parseColor(color));

        Bitmap bitmap = getRoundedShape(circleImage);
        Drawable iconDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // Puts the circular image in place of whatever the thumbnail layer held, keeping that
        // layer's place in the stack.
        layerDrawable.setDrawableByLayerId(R.id.friend_marker_inner_friend_thumbnail, iconDrawable);
        return convertDrawableToBitmap(layerDrawable);
    }

    /**
     * Same steps as the overload above, with both layers tinted white.
     */
    public static Bitmap createMarkerBitmap(Context context, Bitmap circleImage) {
        LayerDrawable layerDrawable = (LayerDrawable) context.getDrawable(R.drawable.friend_marker);
        GradientDrawable outerCircle = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.friend_marker_outer_circle);
        RotateDrawable outerPointer = (RotateDrawable) layerDrawable.findDrawableByLayerId(R.id.friend_marker_outer_pointer);
        outerCircle.setColor(Color.WHITE);

        GradientDrawable pointerDrawable = (GradientDrawable) outerPointer.getDrawable();
        pointerDrawable.setColor(Color.WHITE);

        Bitmap bitmap = getRoundedShape(circleImage);
        Drawable iconDrawable = new BitmapDrawable(context.getResources(), bitmap);
        layerDrawable.setDrawableByLayerId(R.id.friend_marker_inner_friend_thumbnail, iconDrawable);
        return convertDrawableToBitmap(layerDrawable);
    }

    /**
     * The whole source image is stretched into 250 by 250 pixels, so non-square input is
     * distorted: a 500 by 300 photo is scaled by 0.5 horizontally and about 0.83 vertically. The
     * circle is centered at (124.5, 124.5) with radius 125. Pixels outside it stay transparent in
     * the ARGB_8888 bitmap.
     */
    public static Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
        Integer targetWidth = 250;
        Integer targetHeight = 250;
        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);

        float x = (targetWidth - 1) / 2f;
        float y = (targetHeight - 1) / 2f;

        Canvas canvas = new Canvas(targetBitmap);
        Path path = new Path();
        float radius = Math.min(250, 250) / 2f;
        path.addCircle(x, y, radius, Path.Direction.CCW);

        canvas.clipPath(path);
        Rect sourceRect = new Rect(0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight());
        Rect targetRect =  new Rect(0, 0, targetWidth, targetHeight);
        canvas.drawBitmap(scaleBitmapImage, sourceRect, targetRect, null);
        return targetBitmap;
    }

    public static Bitmap convertDrawableToBitmap(Drawable drawable) {

        // The output size is the drawable's intrinsic size. Bitmap.createBitmap throws if the
        // width or height is zero or less, as it is for a drawable that reports -1.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
