package com.calvitia.ui.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;

import com.calvitia.ui.databinding.LayoutFloatingPopupBinding;
import com.calvitia.locmarketing.utils.UnitsConverter;

import java.util.List;

/**
 * Popup window listing the given location items.
 */
public class FCBLocationPopupFloating extends PopupWindow {
    /**
     * Each click passes the clicked item's generated view ID, not its list position.
     */
    private MapThemesPopupFloatingListener listener;
    /**
     * Stays 0 for a null or empty list; show then uses the taller 42dp offset.
     */
    private int itemCount;

    /**
     * Constructor FCBLocationPopupFloating.
     *
     * @param context Context.
     * @param list    List of widgets.
     */
    public FCBLocationPopupFloating(final Context context, final List<ConstraintLayout> list) {
        super(context);
        initialize(context, list);
    }

    private void initialize(final Context context, final List<ConstraintLayout> list) {
        LayoutFloatingPopupBinding layoutBinding = LayoutFloatingPopupBinding.inflate(LayoutInflater.from(context));

        if (list != null && !list.isEmpty()) {
            itemCount = list.size();
            for (int i = 0; i < list.size(); i++) {
                ConstraintLayout layout = list.get(i);
                // Fresh IDs stop the added items from clashing, and they are the values handed to
                // the listener.
                layout.setId(View.generateViewId());
                layout.setOnClickListener(this::onItemViewClicked);

                ((LinearLayout) layoutBinding.getRoot()).addView(layout);
            }
        }
        setContentView(layoutBinding.getRoot());
        setOverlapAnchor(true);
        setOutsideTouchable(true);
        // Value in pixels.
        setElevation(10);
        //Must be set to empty drawable for outside touchable to work
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    private void onItemViewClicked(View view) {
        if (listener != null) {
            listener.onItemClicked(view.getId());
        }
        dismiss();
    }

    /**
     * Shows the popup next to the anchor view if it isn't already showing.
     *
     * @param anchor Anchor view.
     */
    public void show(final View anchor) {
        // Shifts the popup 230dp toward the start side and up by half its height to centre it on
        // the anchor.
        if (!isShowing()) {
            //Vertical offset is half the popup height: 21dp for a single item, 42dp otherwise.
            showAsDropDown(anchor, -UnitsConverter.dpToPx(230.0f, anchor.getContext()),
                    -(UnitsConverter.dpToPx(itemCount == 1 ? 21.0f : 42.0f, anchor.getContext()) / 2),
                    GravityCompat.START);
        }
    }

    public void setListener(MapThemesPopupFloatingListener listener) {
        this.listener = listener;
    }
}
