/*
 * Loads a remote image into an ImageView with Glide, showing a spinning progress drawable while it
 * loads and a given drawable resource if loading fails.
 */
package com.calvitia.alerts.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

@SuppressWarnings("unused")
public class GlideUtils {


    public static CircularProgressDrawable getCircularProgressDrawable(Context context) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        // Started here so the spinner animates as soon as Glide shows it; each call creates a
        // separate drawable.
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    public static void loadImageUrl(final ImageView imageView, String imageUrl, final int placeholderId) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(getCircularProgressDrawable(imageView.getContext()))
                .error(placeholderId)
                .transform(new MultiTransformation<>(new FitCenter()))
                .into(imageView);
    }
}
