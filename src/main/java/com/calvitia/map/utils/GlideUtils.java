/*
 * Loads an image URL through Glide and hands it, converted to a Carto bitmap, to a callback once
 * it is ready.
 */
package com.calvitia.map.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.carto.graphics.Bitmap;
import com.carto.utils.BitmapUtils;

import java.util.function.Consumer;

public class GlideUtils {
    /**
     * Disk caching is off, so the image is not stored on disk between calls. The placeholder
     * resource is shown while loading and on error, but the callback is invoked only from
     * onResourceReady, so a failed load never calls it.
     */
    public static void getBitmap(Context context, String url, int placeholder, Consumer<Bitmap> callback)  {
        Integer placeholderRes = placeholder;
        Glide.with(context).asBitmap()
                .load(url)
                .placeholder(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(placeholderRes)
                .into(new CustomTarget<android.graphics.Bitmap>() {
                    @Override
                    public void onResourceReady(android.graphics.Bitmap bmp, Transition<? super android.graphics.Bitmap> transition) {
                        Bitmap cartoBmp = BitmapUtils.createBitmapFromAndroidBitmap(bmp);

                        callback.accept(cartoBmp);
                    }

                    // No reference to the loaded bitmap is kept here, so there is nothing to
                    // release when Glide clears the target.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }
}
