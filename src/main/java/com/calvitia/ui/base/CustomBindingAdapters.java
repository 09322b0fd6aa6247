/*
 * Data-binding adapters that load images into ImageViews with Glide, driven by layout attributes.
 * Each adapter sets a placeholder and a transformation. The URL and explore-logo adapters show an
 * animated spinner while loading and a fallback icon on error, while the category adapter uses a
 * fixed icon as its placeholder.
 */
package com.calvitia.ui.base;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calvitia.ui.R;

public class CustomBindingAdapters {

    @BindingAdapter("loadImageUrl")
    public static void loadImageUrl(ImageView imageView, String imageString) {
        final Context context = imageView.getContext();
        // FitCenter scales the whole image to fit inside the view without cropping it.
        Glide.with(context)
                .load(imageString)
                .placeholder(getCircularProgressDrawable(context))
                .error(R.drawable.ic_no_internet_feed_icon)
                .transform(new MultiTransformation<>(new FitCenter()))
                .into(imageView);
    }

    @BindingAdapter("loadCategoryImage")
    public static void loadCategoryImage(ImageView imageView, String imageString) {
        final Context context = imageView.getContext();
        // The exact string "Tag" selects the bundled tag icon; any other string is passed to Glide
        // as the image source. CenterCrop then fills the view and crops the overflow.
        Glide.with(context)
                .load(imageString.equals("Tag") ? (Object) R.drawable.ic_icon_tag : (Object) imageString)
                .placeholder(R.drawable.ic_no_internet_store_icon)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .into(imageView);
    }

    @BindingAdapter("loadExploreLogoImage")
    public static void loadExploreLogoImage(ImageView imageView, String imageString) {
        final Context context = imageView.getContext();
        // The corners are rounded by 8 pixels first and the result is then fit into the view,
        // because MultiTransformation applies its transformations in order.
        Glide.with(context)
                .load(imageString)
                .placeholder(getCircularProgressDrawable(context))
                .error(R.drawable.ic_no_internet_store_icon)
                .transform(new MultiTransformation<>(new RoundedCorners(8), new FitCenter()))
                .into(imageView);
    }

    /**
     * Returns a new, already started spinner with a 5 px stroke and a 30 px radius on each call,
     * so every image gets its own animating placeholder.
     */
    public static CircularProgressDrawable getCircularProgressDrawable(Context context) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

}
