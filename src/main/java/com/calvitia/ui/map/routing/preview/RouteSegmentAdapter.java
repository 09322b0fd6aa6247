/*
 * Lists route segments as rows of dots with a floor-and-duration caption, and tracks one selected
 * segment. setSegments replaces the list, resets the selection to the first segment and reports it
 * to the listener. A click on another row reports that segment and moves the selection. Each
 * change rebinds every row, and onBindViewHolder tints the dots of all rows up to the selected
 * one, so the tint marks progress through the route.
 */
package com.calvitia.ui.map.routing.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.RoutePreviewTopFragmentItemViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RouteSegmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views.
     */
    static final class RouteSegmentViewHolder extends RecyclerView.ViewHolder {
        private RoutePreviewTopFragmentItemViewBinding binding;

        RouteSegmentViewHolder(RoutePreviewTopFragmentItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final RoutePreviewTopFragmentItemViewBinding getBinding() {
            return binding;
        }
    }

    public interface Listener {
        void onSegmentChanged(RouteSegment routeSegment, int position);
    }

    private List<RouteSegment> segments;
    private Listener listener;
    /**
     * Index of the selected segment; rows at or before it get the blue tint. setSegments resets it
     * to 0.
     */
    private int selectedPosition;


    public RouteSegmentAdapter(Listener target) {
        super();
        this.listener = target;
        segments = new ArrayList<>();
        selectedPosition = 0;
    }

    /**
     * The list must be non-null and non-empty, because its first element is reported to the
     * listener. A copy is taken so later changes to the caller's list do not reach the adapter.
     * The listener fires before the rows are redrawn.
     */
    public void setSegments(List<RouteSegment> segments) {
        ArrayList<RouteSegment> newSegments = new ArrayList<>(segments);
        selectedPosition = 0;
        this.segments.clear();
        this.segments.addAll(newSegments);
        listener.onSegmentChanged(segments.get(0), 0);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoutePreviewTopFragmentItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.route_preview_top_fragment_item_view, parent, false);
        return new RouteSegmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RouteSegmentViewHolder routeSegmentViewHolder = (RouteSegmentViewHolder) viewHolder;
        RoutePreviewTopFragmentItemViewBinding binding = routeSegmentViewHolder.getBinding();

        // For example, with selectedPosition 2, rows 0, 1 and 2 are blue and later rows fall back
        // to the untinted image.
        if (position <= selectedPosition) {
            binding.segmentLeftDot.setImageTintList(binding.segmentDot.getContext().getColorStateList(R.color.segment_blue));
            binding.segmentDot.setImageTintList(binding.segmentDot.getContext().getColorStateList(R.color.segment_blue));
        } else {
            binding.segmentLeftDot.setImageTintList(null);
            binding.segmentDot.setImageTintList(null);
        }

        // The first row is always blue and has no left dot, since nothing precedes it.
        if (position == 0) {
            binding.segmentLeftDot.setImageTintList(binding.segmentDot.getContext().getColorStateList(R.color.segment_blue));
            binding.segmentDot.setImageTintList(binding.segmentDot.getContext().getColorStateList(R.color.segment_blue));
            binding.segmentLeftDot.setVisibility(View.GONE);
        } else {
            binding.segmentLeftDot.setVisibility(View.VISIBLE);
        }

        TextView textView = binding.segmentInfo;
        StringBuilder builder = new StringBuilder();
        if (position < segments.size()) {
            RouteSegment segment = segments.get(position);

            // Sums the minutes of every key point of the segment. For example, 2.4 and 1.3 give
            // 3.7, which rounds to 4, so floor 3 reads "3, 4 min". A sum of 0.4 rounds to 0 and
            // reads "<1 min".
            double totalTime = 0.0D;
            for (Map.Entry<Integer, DistanceTime> entry : segment.getKeyPointDistanceTimes().entrySet()) {
                totalTime += entry != null ? entry.getValue().getTimeMinutes() : 0.0D;
            }
            builder.append(segment.getFloorNumber());
            long timeRounded = Math.round(totalTime);
            if (timeRounded == 0L)
                builder.append(", <1 min");
            else
                builder.append(", ").append(timeRounded).append(" min");
        }

        textView.setText(builder.toString());
        // The lambda captures the position at bind time. Every change calls notifyDataSetChanged,
        // so rows are rebound and the captured value is refreshed.
        binding.segmentParent.setOnClickListener((view) -> onSegmentClicked(position, view));
    }

    private void onSegmentClicked(int absoluteAdapterPosition, View view) {
        // Clicking the row that is already selected does nothing. Otherwise the listener hears of
        // the new segment before the selection moves and all rows are redrawn.
        if (absoluteAdapterPosition != selectedPosition) {

            listener.onSegmentChanged(segments.get(absoluteAdapterPosition), absoluteAdapterPosition);

            selectedPosition = absoluteAdapterPosition;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return segments != null ? segments.size() : 0;
    }
}
