/*
 * Pairs a metadata Category with a selected and an unselected icon picked from the category's
 * name. The current icon starts as the unselected one. Callers switch the displayed icon by
 * passing one of the two stored drawables to setCurImage. The name and id getters fall back to ""
 * when no category was stored.
 */
package com.calvitia.ui.models.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.ui.R;

public class PointOfInterestItem {

    private Category category = null;
    private Drawable selectedImage;
    private Drawable nonSelectedImage;
    private Drawable curImage;

    public PointOfInterestItem(Context context, Category category) {

        // With a null context nothing is stored, so the category and all three drawables stay null
        // and getName and getCategoryId return "".
        if (context == null) {
            return;
        }
        this.category = category;

        // The name is lowercased before matching, so "Food" and "FOOD" both choose the food icons.
        // A name other than the four listed leaves both drawables null.
        switch (category.getName().toLowerCase()) {
            case "store": {
                selectedImage = ContextCompat.getDrawable(context, R.drawable.ic_tab_search_stores_red);
                nonSelectedImage = ContextCompat.getDrawable(context, R.drawable.ic_tab_search_stores_grey);
                break;
            }
            case "service": {
                selectedImage = ContextCompat.getDrawable(context, R.drawable.ic_tab_washroom_select);
                nonSelectedImage = ContextCompat.getDrawable(context, R.drawable.ic_tab_washroom_not_select);
                break;
            }
            case "entertainment": {
                selectedImage = ContextCompat.getDrawable(context, R.drawable.ic_tab_search_hall_red);
                nonSelectedImage = ContextCompat.getDrawable(context, R.drawable.ic_tab_search_hall_grey);
                break;
            }
            case "food": {
                selectedImage = ContextCompat.getDrawable(context, R.drawable.ic_tab_food_select);
                nonSelectedImage = ContextCompat.getDrawable(context, R.drawable.ic_tab_food_not_select);
                break;
            }
            default:
                break;
        }

        // curImage is null whenever the name matched none of the listed categories.
        curImage = nonSelectedImage;

    }


    public String getName() {
        String name = "";

        // getName and getCategoryId read the stored category afresh on each call rather than
        // caching a value.
        if (this.category != null)
            name = this.category.getName();

        return name;
    }

    public String getCategoryId() {
        String categoryId = "";
        if (this.category != null) {
            categoryId = this.category.getCategoryId();
        }

        return categoryId;
    }


    /**
     * Any drawable is accepted; nothing ties it to the selected or unselected pair.
     */
    public void setCurImage(Drawable res) {
        curImage = res;
    }

    public Drawable getCurImage() {
        return curImage;
    }

    public Drawable getNonSelectedImage() {
        return nonSelectedImage;
    }

    public Drawable getSelectedImage() {
        return selectedImage;
    }
}
