/*
 * Shows one category tile: a vertical LinearLayout that inflates custom_linear_layout and displays
 * the parent category's image and name. setParentCategory stores the category and starts a Glide
 * load. When the bitmap arrives, Palette takes its dominant color, stores it in imageColor and a
 * lightened copy in selectedColor, and reapplies the current selection. setSelected then paints
 * the text, the image background tint and an optional underlay from those shared fields. HOME
 * always shows the tint, while CATEGORY_TREE switches between selected and unselected looks.
 * setParentCategory must run before setSelected, which reads the category's name.
 */
package com.calvitia.template_core.ui.category.custom_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.categories.ExpandableCategoryGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomLinearLayout extends LinearLayout {

    /**
     * Mode values accepted by initializeView; any other value passed to the two-argument
     * constructor falls back to CATEGORY_TREE.
     */
    public static final int CATEGORY_TREE = 10;
    public static final int HOME = 12;

    private Context mContext;
    /**
     * Lightened dominant image color; it stays null until a bitmap has been analysed, and until
     * then setSelected uses defaultSelectedColor instead.
     */
    private ColorStateList selectedColor = null;
    private int selectedTextColor;
    private int noSelectedTextColor;
    private ColorStateList defaultSelectedColor;
    private ColorStateList noSelectedColor;
    private boolean isSelected;
    private int type;
    private ImageView imageView;
    private float percentageLighter = 0.9f;
    private List<ExpandableCategoryGroup> expandableChildCategoryGroups;
    private Category parentCategory;
    private ArrayList<Category> childCategories;
    /**
     * Opaque dominant color of the loaded image, used to fill the underlay; it is 0 (fully
     * transparent) until a bitmap has been analysed.
     */
    private int imageColor;


    public CustomLinearLayout(Context context) {
        super(context);
        mContext = context;
        initializeView(CATEGORY_TREE);
    }

    public CustomLinearLayout(Context context, int type) {
        super(context);
        mContext = context;
        initializeView(type);
    }

    /**
     * Only BitmapDrawable results are analysed; any other drawable type, or a palette with no
     * dominant swatch, leaves the colors unchanged. Palette generation runs synchronously in this
     * call. The final setSelected call repaints with the new tint without changing the selection
     * state.
     */
    private void fetchColorFromResource(Drawable resource) {
        if (resource instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
            Bitmap bitmap = bitmapDrawable.getBitmap();

            Palette palette = Palette.from(bitmap).generate();
            Palette.Swatch dominantSwatch = palette.getDominantSwatch();

            if (dominantSwatch != null) {
                int dominantColor = dominantSwatch.getRgb();

                // Extract the red, green, and blue components from the dominant color
                int red = Color.red(dominantColor);
                int green = Color.green(dominantColor);
                int blue = Color.blue(dominantColor);

                // Rebuilding the color from its three channels drops the swatch's alpha, so
                // imageColor is always opaque.
                int rgbColor = Color.rgb(red, green, blue);
                imageColor = rgbColor;
                // Create a ColorStateList from a lighter shade of the RGB value
                selectedColor = ColorStateList.valueOf(lighter(rgbColor, percentageLighter));
                setSelected(isSelected);
            }
        }
    }

    private void fetchColors() {
        // Both text colors resolve to the same resource, so selection never changes the text
        // color.
        selectedTextColor = mContext.getResources().getColor(R.color.black, null);
        noSelectedTextColor = mContext.getResources().getColor(R.color.black, null);
        noSelectedColor = mContext.getColorStateList(R.color.white);
        defaultSelectedColor = mContext.getColorStateList(R.color.light_gray);
    }

    private void initializeView(int type) {
        if (type == HOME || type == CATEGORY_TREE) this.type = type;
        else this.type = CATEGORY_TREE;
        setOrientation(VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.custom_linear_layout, this, true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        setLayoutParams(params);
        fetchColors();
        // imageView is looked up only after inflation; setParentCategory and setSelected both rely
        // on it being found here.
        imageView = findViewById(R.id.iv_parent_category);


    }

    /**
     * Blends each RGB channel toward 255, c becoming c*(1-factor) + 255*factor, and keeps alpha.
     * With factor 0.9 a channel of 100 gives (100*0.1/255 + 0.9)*255, about 239.5, which the int
     * cast truncates to 239; a channel of 0 gives about 229.
     */
    private int lighter(int color, float factor) {
        int red = (int) ((Color.red(color) * (1 - factor) / 255 + factor) * 255);
        int green = (int) ((Color.green(color) * (1 - factor) / 255 + factor) * 255);
        int blue = (int) ((Color.blue(color) * (1 - factor) / 255 + factor) * 255);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * The child lists are only stored for callers; nothing in this class reads them.
     */
    public ArrayList<Category> getChildCategories() {
        return childCategories;
    }

    public List<ExpandableCategoryGroup> getExpandableChildCategoryGroups () {
        return expandableChildCategoryGroups;
    }

    public Category getParentCategory() {
        return parentCategory;
    }

    public void setChildCategories(ArrayList<Category> childCategories) {
        this.childCategories = childCategories;
    }

    public void setExpandableChildCategoryGroups (List<ExpandableCategoryGroup> expandableChildCategoryGroups) {
        this.expandableChildCategoryGroups = expandableChildCategoryGroups;
    }

    public void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;

        // A custom target lets the loaded drawable be inspected before it is shown: colors are
        // extracted first, then the image is set. The failure and clearing callbacks do nothing,
        // so the image view keeps what it last showed.
        CustomViewTarget<ImageView, Drawable> target = new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // This method will be called when the resource fails to load.
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Here, 'resource' contains the loaded Drawable. Now, you can extract the color from it.
                fetchColorFromResource(resource);
                imageView.setImageDrawable(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // This method will be called when the resource is cleared.
            }
        };

        // The placeholder shows while loading, and MultiTransformation applies 8-pixel rounded
        // corners and then fit-center, in that order.
        Glide.with(imageView)
                .load(this.parentCategory.getImageUrl())
                .placeholder(R.drawable.ic_category_shopping_active)
                .transform(new MultiTransformation(new RoundedCorners(8), new FitCenter()))
                .into(target);


    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }



    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        // The category name is set on every call, so parentCategory must already be set or this
        // throws a NullPointerException.
        TextView textView = findViewById(R.id.tv_parent_category);
        textView.setText(parentCategory.getName());
        View underlay = findViewById(R.id.v_parent_category_underlay);
        // HOME ignores the selected flag: the text keeps the unselected color, and the image
        // always gets the image-derived tint, or light gray before one exists.
        if (type == HOME) {
            textView.setTextColor(noSelectedTextColor);
            if (selectedColor != null) {
                imageView.setBackgroundTintList(selectedColor);
            } else {
                imageView.setBackgroundTintList(defaultSelectedColor);
            }
        } else {
            // CATEGORY_TREE: selected shows the underlay in imageColor plus the tint. Unselected
            // hides the underlay, and INVISIBLE keeps its space, then applies the white tint. The
            // underlay may be absent from the layout, hence the null checks.
            if (isSelected) {
                if (underlay != null) {
                    underlay.setBackgroundColor(imageColor);
                    underlay.setVisibility(VISIBLE);
                }
                textView.setTextColor(selectedTextColor);
                if (selectedColor != null) {
                    imageView.setBackgroundTintList(selectedColor);
                } else {
                    imageView.setBackgroundTintList(defaultSelectedColor);
                }
            } else {
                if (underlay != null) underlay.setVisibility(INVISIBLE);
                textView.setTextColor(noSelectedTextColor);
                imageView.setBackgroundTintList(noSelectedColor);
            }
        }
    }


}
