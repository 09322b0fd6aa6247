/*
 * Wraps a caller-supplied ViewGroup so that taps inside it reach one OnLayoutClickListener.
 * setName stores a name as the group's view tag. setLayoutClickListener wires the group's direct
 * children: plain views report the tapped view, while RecyclerView children report the adapter
 * position of the tapped row. Item listeners can only be attached to rows that are already laid
 * out, so they are attached once after a delay and again each time scrolling stops.
 */
package com.calvitia.ui.mapwidget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomMapWidget {
    private ViewGroup viewGroup;
    /**
     * Read when a tap happens rather than when a view was wired, so every attached lambda calls
     * whichever listener the field holds at that moment.
     */
    OnLayoutClickListener layoutClickListener;

    public CustomMapWidget(ViewGroup layout) {
        this.viewGroup = layout;
    }

    public void setName(String name) {
        viewGroup.setTag(name);
    }
    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setLayoutClickListener(OnLayoutClickListener layoutClickListener){
            this.layoutClickListener = layoutClickListener;
            int childCount = this.viewGroup.getChildCount();
            // Only direct children are visited; a nested ViewGroup that is not a RecyclerView gets
            // no listener, and neither do the views inside it.
            for (int i = 0; i < childCount; i++) {
                View childAt = this.viewGroup.getChildAt(i);
                if (!(childAt instanceof ViewGroup)) {
                    childAt.setOnClickListener(v -> {
                        this.layoutClickListener.onViewClicked(v);
                    });
                } else {
                    if (childAt instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) childAt;
                        // Waits 1000 ms so the list has time to lay out its first rows;
                        // findViewHolderForAdapterPosition returns null for rows not laid out, and
                        // those are skipped.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int itemCount = recyclerView.getAdapter().getItemCount();
                                for (int j = 0; j < itemCount; j++) {
                                    final int position = j;
                                    RecyclerView.ViewHolder childViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                                    if (childViewHolder != null) {
                                        childViewHolder.itemView.setOnClickListener(v -> {
                                            // position is the loop index copied at attach time;
                                            // e.g. with 20 items and rows 0 to 5 on screen, only
                                            // those six rows get listeners in this pass.
                                            CustomMapWidget.this.layoutClickListener.onViewGroupItemClicked(position);
                                        });
                                    }
                                }
                            }
                        }, 1000);
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // 0 is RecyclerView.SCROLL_STATE_IDLE. When scrolling stops, the
                                // rows now on screen, such as 10 to 15 after a scroll, get
                                // listeners with their positions, which reaches items the delayed
                                // pass could not.
                                if (newState == 0) {

                                    int itemCount = recyclerView.getAdapter().getItemCount();
                                    for (int j = 0; j < itemCount; j++) {
                                        final int position = j;
                                        RecyclerView.ViewHolder childViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                                        if (childViewHolder != null) {
                                            childViewHolder.itemView.setOnClickListener(v -> {
                                                CustomMapWidget.this.layoutClickListener.onViewGroupItemClicked(position);
                                            });
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                            }
                        });
                    }
                }
            }
    }

    /**
     * onViewClicked receives the tapped plain child view; onViewGroupItemClicked receives the
     * adapter position of a tapped RecyclerView row.
     */
    public interface OnLayoutClickListener{
        void onViewClicked(View view);
        void onViewGroupItemClicked(int position);
    }
}
