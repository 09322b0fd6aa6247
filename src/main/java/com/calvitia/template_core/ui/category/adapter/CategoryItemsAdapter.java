/*
 * Shows a list of categories as small tiles, each with a name and a remotely loaded icon, and
 * reports taps on a tile to the listener. setCategoryItems replaces the list and redraws.
 * onCreateViewHolder sizes tiles to share the screen width when there are four or fewer, and
 * onBindViewHolder fills in the text and starts the icon load. When an icon bitmap arrives,
 * fetchColorFromResource takes its dominant color and lighter lightens it; the result tints the
 * icon background, with a light gray tint used while no color has been found. The tint and text
 * colors are adapter-wide fields shared by every tile.
 */
package com.calvitia.template_core.ui.category.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.CategorySmallItemBinding;
import com.calvitia.template_core.utils.UnitsConverter;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Application context, so the adapter holds no reference to an activity; it is used for
     * resources and the window service.
     */
    private Context mContext;
    private CategoryItemsAdapter.CategoryItemAdapterListener listener;

    /**
     * Last tint derived from a loaded icon. It is null until some icon yields a dominant swatch
     * and is only ever overwritten after that, so a later icon without a swatch reuses the
     * previous tint.
     */
    private ColorStateList selectedColor = null;
    private int selectedTextColor;
    private ColorStateList defaultSelectedColor;
    /**
     * Share of white mixed into the dominant color by lighter; 0.90 leaves a tenth of the original
     * color.
     */
    private float percentageLighter = 0.90f;
    private int imageColor;

    private List<Category> categoryList = new ArrayList<>();

    public CategoryItemsAdapter(Context context, CategoryItemsAdapter.CategoryItemAdapterListener listener) {
        mContext = context.getApplicationContext();
        this.listener = listener;
        // Text and default tint colors are resolved once here, before any tile is bound.
        fetchColors();
    }

    /**
     * This function derives a lighter tint from the dominant color of the image, if one can be found
     */
    private void fetchColorFromResource(Drawable drawable) {
        // Only bitmap-backed drawables can be sampled by Palette; other drawable types leave the
        // current tint unchanged.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Palette generation runs synchronously, here on the main thread where Glide delivers
            // onResourceReady.
            Palette.Swatch dominantSwatch = Palette.from(bitmap).generate().getDominantSwatch();
            if (dominantSwatch != null) {
                int color = dominantSwatch.getRgb();
                // Rebuilding the color with Color.rgb drops the swatch's alpha, so the tint is
                // fully opaque.
                imageColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
                int currentColor = lighter(imageColor, percentageLighter);
                selectedColor = ColorStateList.valueOf(currentColor);
            }
        }
    }

    /**
     * This function fetches the color for selected Categories
     */
    private void fetchColors() {
        selectedTextColor = mContext.getResources().getColor(R.color.black, null);

        defaultSelectedColor = mContext.getColorStateList(R.color.light_gray);
    }

    // Lighter function to make color lighter
    private int lighter(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        red = (int) ((red * (1.0f - fraction) / 255.0f + fraction) * 255.0f);
        green = (int) ((green * (1.0f - fraction) / 255.0f + fraction) * 255.0f);
        blue = (int) ((blue * (1.0f - fraction) / 255.0f + fraction) * 255.0f);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * This function resizes the category width based on the number of categories
     */
    private void resizeCategoryItem(CategorySmallItemBinding holder) {
        // Width comes from the default display's full pixel width, not from the RecyclerView's own
        // width.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        // 24 dp is subtracted before the width is divided among the tiles. For example, on a 1080
        // px screen where dpToPx returns 72, the remaining 1008 px split over 4 categories gives
        // 252 px per tile.
        width -= UnitsConverter.dpToPx(24, mContext);
        int itemWidth = width / categoryList.size();
        // Height is kept from the inflated layout so that only the width changes.
        int itemHeight = holder.clParentCategory.getLayoutParams().height;
        Logger.d("resizeCategoryItem: itemWidth = %s, itemHeight %s", itemWidth, itemHeight);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        holder.clParentCategory.setLayoutParams(layoutParams);


    }


    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItemViewHolder categoryItemViewHolder = (CategoryItemViewHolder) holder;
        // position indexes the current categoryList, which setCategoryItems swaps out as a whole.
        final Category categoryItem = categoryList.get(position);
        // Starts the asynchronous icon load; the background tint is set later, when the image
        // arrives.
        setParentCategory(categoryItem, categoryItemViewHolder.binding.ivParentCategory);
        categoryItemViewHolder.binding.tvParentCategory.setText(categoryItem.name);
        categoryItemViewHolder.binding.tvParentCategory.setTextColor(selectedTextColor);
        // The click handler captures this position's Category, so a rebind replaces it with a
        // handler for the new item.
        categoryItemViewHolder.binding.clParentCategory
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCategoryItemSelected(categoryItem);

                    }
                });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CategorySmallItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.category_small_item, parent, false);
        // Resizing happens only at creation and uses the list size at that moment, so holders
        // created before a list change keep their earlier width.
        if (categoryList.size() <= 4) {
            resizeCategoryItem(itemBinding);
        }
        return new CategoryItemViewHolder(itemBinding);
    }

    public void setCategoryItems(List<Category> categoryList) {
        // An empty list is still accepted and simply shows no tiles.
        if (categoryList.isEmpty()) {
            Logger.w("setCategoryItems: setting empty list to CategoryItemsAdapter");
        }
        // The caller's list is kept by reference without a copy, so later changes to it appear
        // only after another notifyDataSetChanged.
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    public void setParentCategory(Category parentCategory, ImageView categoryIcon) {
        // The target receives the final drawable instead of letting Glide set it directly, so the
        // icon's color can be sampled before it is displayed.
        CustomViewTarget<ImageView, Drawable> customViewTarget = new CustomViewTarget<ImageView, Drawable>(categoryIcon) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Logger.d("onLoadFailed: ");
                // On failure Glide passes the error drawable configured below, and it is shown
                // without changing the tint.
                categoryIcon.setImageDrawable(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                Logger.v("onResourceCleared: ");
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Logger.d("onResourceReady: ");
                fetchColorFromResource(resource);
                // Falls back to the light gray tint only while no icon has produced a color.
                if (selectedColor != null) {
                    categoryIcon.setBackgroundTintList(selectedColor);
                } else {
                    categoryIcon.setBackgroundTintList(defaultSelectedColor);
                }
                categoryIcon.setImageDrawable(resource);
            }
        };

        // The URL is the base URL and the image id joined with no separator.
        String imageUrl = parentCategory.imageBaseUrl + parentCategory.imageId;

        Gson gson = new Gson();
        String json = gson.toJson(parentCategory);
        Logger.d("setParentCategory: parentCategory %s", json);
        Logger.d("setParentCategory:imageUrl %s", imageUrl);
        // Glide.with(view) ties the request to the lifecycle of the view's host.
        Glide
                .with(categoryIcon)
                .load(imageUrl)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Logger.w(e, "onLoadFailed: ");
                        // Returning false in both callbacks lets Glide go on to call the target,
                        // which does the actual display.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .placeholder(R.drawable.ic_category_shopping_active)
                .error(R.drawable.ic_no_internet_feed_icon)
                .transform(new MultiTransformation<>(new RoundedCorners(8), new FitCenter()))
                .into(customViewTarget);
    }

    /**
     * Callback the host implements to react to a tapped tile.
     */
    public interface CategoryItemAdapterListener {

        void onCategoryItemSelected(Category category);
    }

    static class CategoryItemViewHolder extends RecyclerView.ViewHolder {

        CategorySmallItemBinding binding;

        CategoryItemViewHolder(CategorySmallItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
