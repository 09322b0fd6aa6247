package com.calvitia.template_core.ui.outsidehome.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the property cards of the horizontal list: a gap after every card but the last.
 */
public class MallItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING_DP = 8;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // A view being removed has NO_POSITION and gets no gap. The last card gets none, so the
        // row ends flush.
        if (position != RecyclerView.NO_POSITION && position < itemCount - 1) {
            // Dp to pixels, e.g. 8 × density 2.625 = 21 px.
            outRect.right = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
