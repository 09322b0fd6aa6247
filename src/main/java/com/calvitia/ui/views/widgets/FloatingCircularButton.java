package com.calvitia.ui.views.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.calvitia.locmarketing.utils.UnitsConverter;

import java.util.List;

/**
 * Simple implementation of circular sub-items tied to the button. Depends on ConstraintLayout widget.
 * Items are placed along a circle around the button when displayed and collapsed close to the
 * button when not.
 * NOTE: no visibility control is provided, implement it yourself like in example below
 * Example of usage:
 * <pre>
 * ...
 *  FloatingCircularButton mStartExitButton;
 *  ConstraintLayout mOverlay;
 *  ... initialization:
 *  ArrayList<ConstraintLayout> items = new ArrayList<>();
 *  items.add(new FloatingCircularSubItem(getContext(), mainFloatingSubModel).build());
 *  items.add(new FloatingCircularSubItem(getContext(), mainPlusOneFloatingSubModel).build());
 *  mStartExitButton.setItems(R.drawable.ic_map_main_arrows, items, mOverlay);
 *
 *  mStartExitButton.setVisibility(View.VISIBLE);
 *  mOverlay.setVisibility(View.VISIBLE);
 * ....
 * </pre>
 */
public class FloatingCircularButton extends ConstraintLayout {
    private boolean collapsed;
    /**
     * Static, so every instance shares one radius and the value written by the last constructed
     * button applies to all of them.
     */
    private static int radius;
    private ImageButton mainButton;
    private List<ConstraintLayout> subItems;
    private Listener listener = null;

    public interface Listener {
        void onFloatingSubItemClicked(int itemId);
    }

    public FloatingCircularButton(Context context) {
        super(context);
        radius = UnitsConverter.dpToPx(144.0f, getContext());
    }

    public FloatingCircularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = UnitsConverter.dpToPx(144.0f, getContext());
    }

    /**
     * Method initializes the view with items, which are sub-items of the button,
     * All sub-items are places in a circular form.
     *
     * @param mainItemIcon central main button icon.
     * @param subViews     a list of specially crafted sub-items views using FloatingCircularSubItem.
     * @param overlayView  overlay view which serves as background, on tap collapses the sub-items.
     */
    public void setItems(int mainItemIcon, List<ConstraintLayout> subViews, View overlayView) {
        overlayView.setOnTouchListener((View v, MotionEvent event) -> onAnchorTouch(v, event));
        subItems = subViews;

        // main button
        mainButton = new ImageButton(getContext());
        mainButton.setElevation(UnitsConverter.dpToPx(12.0f, getContext()));
        mainButton.setId(View.generateViewId());
        mainButton.setImageResource(mainItemIcon);
        mainButton.setBackgroundColor(Color.TRANSPARENT);
        // TODO: get rid of magic number 0.9f
        float sizeItem = UnitsConverter.dpToPx(45 * (subViews.size() + 1) * 0.9f, getContext());
        LayoutParams mainItemLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) sizeItem);
        mainButton.setLayoutParams(mainItemLayoutParams);
        mainButton.setOnClickListener((v) -> onMainButtonClick(v));
        this.addView(mainButton);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.connect(mainButton.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                ConstraintSet.END);
        constraintSet.connect(mainButton.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM);
        constraintSet.applyTo(this);

        // TODO: get rid of magic numbers 30f and 15f
        int step = subViews.size() > 1 ? (int) (30f / (subViews.size() - 1)) : 15;
        int angle = 285;
        for (int i = 0; i < subViews.size(); i++) {
            ConstraintLayout item = subViews.get(i);
            item.setElevation(UnitsConverter.dpToPx(12.0f, getContext()));
            // Each item gets a fresh id, and that id is what the listener receives on click.
            item.setId(View.generateViewId());
            item.setOnClickListener((v) -> onSubItemClick(item, v));
            addView(item);

            ConstraintSet constraintSet1 = new ConstraintSet();
            constraintSet1.clone(this);
            constraintSet1.constrainCircle(item.getId(), mainButton.getId(), 0, angle);
            // Stores the placement angle on the item as a Float.
            item.setTag((float) angle);
            constraintSet1.applyTo(this);
            angle = angle - step;
        }

        // Starts collapsed so the items stay hidden until the main button is pressed. Since
        // collapsed begins false, this call does run the collapse animation.
        collapse();
    }

    private boolean onAnchorTouch(View v, MotionEvent event) {
        collapse();
        // Returns false so the touch still reaches the overlay after the items collapse.
        return false;
    }

    private void onMainButtonClick(View v) {
        if (collapsed) {
            if (collapsed) {
                for (ConstraintLayout item : subItems) {
                    animateRadius(item, 0, radius);
                    item.setClickable(true);
                }
                collapsed = false;
                requestLayout();
            }
        } else {
            collapse();
        }
    }

    private void onSubItemClick(ConstraintLayout item, View v) {
        collapse();
        if (listener != null) {
            listener.onFloatingSubItemClicked(item.getId());
        }
    }

    /**
     * Animates the circle constraint radius over 100 ms; the params object is captured once and
     * mutated on every frame.
     */
    private static void animateRadius(ConstraintLayout v, int oldRadius, int newRadius) {
        int radiusDiff = newRadius - oldRadius;
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) v.getLayoutParams();

        va.addUpdateListener((ValueAnimator valueAnimator) ->
                applyAnimationFrame(radiusDiff, oldRadius, params, v, valueAnimator));

        va.setDuration(100);
        va.setInterpolator(new LinearInterpolator());
        va.start();
    }

    private static void applyAnimationFrame(int radiusDiff, int oldRadius,
                                            ConstraintLayout.LayoutParams params,
                                            ConstraintLayout v,
                                            ValueAnimator valueAnimator) {
        Float deltaVal = (Float) valueAnimator.getAnimatedValue();
        int rad = (int) (oldRadius + (radiusDiff * deltaVal));
        // TODO : find better way to change opacity (a.p. rotation or color tweening fills the bill)
        float alpha = oldRadius > 0 ? Math.abs(1 - deltaVal) : deltaVal;
        params.circleRadius = rad;
        v.setLayoutParams(params);
        v.setAlpha(alpha);
    }

    private void collapse() {
        // Guards against animating an already collapsed set again, for example on repeated overlay
        // touches.
        if (collapsed) {
            return;
        }
        for (ConstraintLayout item : subItems) {
            // TODO : set click listener and custom fading out semaphore
            animateRadius(item, radius, 0);
            item.setClickable(false);
        }
        collapsed = true;
        requestLayout();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
