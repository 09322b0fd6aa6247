package com.calvitia.ui.views.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvitia.ui.R;
import com.calvitia.ui.models.widget.FloatingCircularSubItemModel;

/**
 * Builds a sub-item view for FloatingCircularButton from its model.
 */
public class FloatingCircularSubItem {
    private Context context;
    private FloatingCircularSubItemModel model;

    public FloatingCircularSubItem(Context context, FloatingCircularSubItemModel model) {
        this.context = context;
        this.model = model;
    }

    /**
     * Method creates an instance of ConstraintLayout represented the sub-item with title and icon.
     * Style of the sub-item is defined by its xml layout.
     *
     * @return an instance of ConstraintLayout, which can be added to target view.
     */
    public ConstraintLayout build() {
        // The layout must contain iv_icon and tv_title, or the casts and setters below fail.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so root layout params from the XML are not applied until the
        // caller adds the view.
        ConstraintLayout item = (ConstraintLayout) inflater
                .inflate(R.layout.floating_circular_sub_item_layout, null);

        ImageView button = item.findViewById(R.id.iv_icon);
        button.setImageResource(model.getIconId());
        TextView text = item.findViewById(R.id.tv_title);
        // The title comes from the model as given; the icon must be a valid drawable resource id.
        text.setText(model.getTitle());

        return item;
    }
}
