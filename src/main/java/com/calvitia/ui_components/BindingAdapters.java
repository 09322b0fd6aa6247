package com.calvitia.ui_components;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class BindingAdapters {

    /** Loads the logo at the URL into the view, scaled to fit inside it. */
    public static void loadLogoImage(ImageView imageView, String imageUrl) {
        // FitCenter scales while keeping the aspect ratio, so the whole logo stays visible,
        // uncropped.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .transform(new FitCenter())
                .into(imageView);
    }
}
