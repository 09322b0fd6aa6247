/*
 * Loads remote images into ImageViews with Glide, showing a spinning circular placeholder while
 * loading and a caller-supplied drawable resource on failure.
 */
package com.calvitia.locmarketing.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class GlideUtils {

    /**
     * Uses a 5px stroke and a 30px centre radius, and calls start() before returning so the
     * spinner is already animating when Glide shows it.
     */
    public static CircularProgressDrawable getCircularProgressDrawable(Context context) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    /**
     * Each call builds a new spinner for the placeholder, and FitCenter scales the image to fit
     * inside the view while keeping its aspect ratio.
     */
    public static void loadImageUrl(ImageView imageView, String imageUrl, int errorResourceId) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(getCircularProgressDrawable(imageView.getContext()))
                .error(errorResourceId)
                .transform(new MultiTransformation<>(new FitCenter()))
                .into(imageView);
    }
}
