package com.calvitia.template_core.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.calvitia.template_core.R;
import com.hbb20.CountryCodePicker;

/**
 * The template's binding adapters: image loading as in the ui module, plus the profile photo, the
 * store logo and the profile's country code.
 */
public class CustomBindingAdapters extends com.calvitia.ui.base.CustomBindingAdapters {

    /**
     * Layouts use this attribute name, so renaming it breaks them.
     */
    @BindingAdapter("loadProfileImage")
    public static void loadProfileImage(ImageView imageView, String imageString) {
        final Context context = imageView.getContext();
        // Ties the load to the context's lifecycle. A failed load shows cover_image_error.
        Glide.with(context)
                .load(imageString)
                .placeholder(getCircularProgressDrawable(context))
                .error(R.drawable.cover_image_error)
                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                .into(imageView);
    }

    @BindingAdapter("loadStoreImageByCategory")
    public static void loadStoreImageByCategory(ImageView imageView, String imageString) {
        final Context context = imageView.getContext();
        // The same drawable serves as placeholder and error, so a missing logo looks the same as
        // one still loading.
        Glide.with(context)
                .load(imageString)
                .placeholder(R.drawable.ic_category_shopping_active)
                .error(R.drawable.ic_category_shopping_active)
                .transform(new MultiTransformation<>(new FitCenter()))
                .into(imageView);
    }

    /**
     * Selects the country by its name code (e.g. "QA"), the one the profile stores; an empty code
     * keeps the picker's default.
     */
    @BindingAdapter("selectCountryCode")
    public static void selectCountryCode(CountryCodePicker countryCodePicker, String countryCode) {
        // A null code also counts as empty.
        if (!TextUtils.isEmpty(countryCode)) {
            countryCodePicker.setCountryForNameCode(countryCode);
        }
    }
}
