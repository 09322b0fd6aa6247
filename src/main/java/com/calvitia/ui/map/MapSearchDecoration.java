/*
 * RecyclerView decoration that pads every item by 16 px on each side. On top of the children, it
 * draws a divider drawable below each visible child except the last.
 */
package com.calvitia.ui.map;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;
import com.calvitia.locmarketing.utils.UnitsConverter;

public class MapSearchDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The drawable is loaded again on every draw pass; if it comes back null, no divider is
        // drawn.
        Drawable myDivider = parent.getContext().getApplicationContext().getDrawable(R.drawable.item_divider);

        // Dividers start after both horizontal paddings plus a 45 dp inset, and end at the right
        // padding.
        final int left = parent.getPaddingLeft() + parent.getPaddingRight() + UnitsConverter.dpToPx(45f, parent.getContext().getApplicationContext());

        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Stopping at childCount - 1 skips the last visible child; with zero or one child the loop
        // body never runs.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // Each divider sits in the gap under its child: it starts a converted 1 dp below the
            // child's bottom edge plus its bottom margin, and is a converted 2 dp tall.
            final int top = child.getBottom() + params.bottomMargin + UnitsConverter.dpToPx(1f, parent.getContext().getApplicationContext());
            final int bottom = top + UnitsConverter.dpToPx(2f, parent.getContext().getApplicationContext());
            if (myDivider != null) {
                myDivider.setBounds(left, top, right, bottom);
                myDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // These offsets are raw pixels, not converted from dp. They apply to every item, the first
        // and last included.
        outRect.top = 16;
        outRect.left = 16;
        outRect.right = 16;
        outRect.bottom = 16;
    }
}
