/*
 * Shows the instructions of a route's nodes, one row per node, each with an icon, text and an
 * optional distance and time. setItems copies the caller's rows along with the start name, the
 * start-at-user-location flag and the selected index, then redraws. onBindViewHolder hands all of
 * these to the view holder's bind. highlightInstruction marks the rows matching one node, and bind
 * shows the active marker for them. The row objects themselves are shared with the caller, so
 * highlight changes are also visible through the caller's references.
 */
package com.calvitia.ui.map.routing.steps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.RouteNode;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.StepsDetailsElementBinding;
import com.calvitia.ui.utils.DistanceStringHelper;
import com.calvitia.ui.utils.common.Settings;

import java.util.ArrayList;
import java.util.List;

public class StepsDetailsAdapter extends RecyclerView.Adapter<StepsDetailsAdapter.StepsDetailViewHolder> {

    private String startName;

    private boolean startAtUserLocation;

    /**
     * The adapter's own copy of the row list. setItems clears and refills it rather than replacing
     * it, so the reference can stay final.
     */
    private final List<StepDetailsAdapterRow> rows = new ArrayList<>();

    /**
     * Passed to every bind, where it only decides whether row 0 may show the start name.
     */
    private int selectedPosition;

    public StepsDetailsAdapter() {

    }

    public void setItems(List<StepDetailsAdapterRow> rows, String startName, boolean startAtUserLocation, int selectedPosition) {
        this.startName = startName;
        this.startAtUserLocation = startAtUserLocation;
        this.selectedPosition = selectedPosition;

        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }

    /**
     * Every row whose node equals the given one is highlighted, so duplicates all light up, and
     * every other row is cleared. A null node leaves all rows as they are and skips the redraw.
     */
    public void highlightInstruction(RouteNode routeNode) {
        if (routeNode == null) {
            return;
        }

        for (StepDetailsAdapterRow row : rows) {
            if (routeNode.equals(row.routeNode)) {
                if (!row.highlighted) {
                    row.setHighlight(true);
                }
            } else {
                row.setHighlight(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public StepsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StepsDetailsElementBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.steps_details_element, parent, false);
        return new StepsDetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StepsDetailViewHolder holder, int position) {
        holder.bind(position, rows.get(position), startName, startAtUserLocation, selectedPosition);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }


    /**
     * One list entry: a route node, its optional distance and time, and whether it is the
     * highlighted instruction.
     */
    public static class StepDetailsAdapterRow {
        RouteNode routeNode;
        DistanceTime distanceTime;
        boolean highlighted;

        public StepDetailsAdapterRow() {

        }

        public StepDetailsAdapterRow(RouteNode routeNode) {
            this.routeNode = routeNode;
        }

        public void setHighlight(boolean value) {
            highlighted = value;
        }

        public void setRouteNode(RouteNode value) {
            routeNode = value;
        }

        public void setDistanceTime(DistanceTime value) {
            distanceTime = value;
        }
    }


    public static class StepsDetailViewHolder extends RecyclerView.ViewHolder {
        private final StepsDetailsElementBinding binding;

        public StepsDetailViewHolder(StepsDetailsElementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position, StepDetailsAdapterRow row, String startName, boolean startAtUserLocation, int selectedPosition) {
            Context context = binding.getRoot().getContext();
            RouteNode.Instruction instruction = row.routeNode.getInstruction(context);
            // Row 0 shows the start name only when the first row is selected, the route does not
            // begin at the user's location and the name is non-empty. startName is dereferenced
            // only after the other three tests pass, so it must be non-null only in that case.
            if (selectedPosition == 0 && position == 0 && !startAtUserLocation && !startName.isEmpty()){
                //if present, shows the start message instead of the first instruction
                binding.tvInstructionText.setText(startName);
            } else {
                binding.tvInstructionText.setText(instruction.text);
            }

            binding.ivInstructionDirection.setImageResource(instruction.drawableResId);

            DistanceTime distanceTime = row.distanceTime;
            if (distanceTime != null) {
                DistanceStringHelper.Distance distance;

                // 2 selects imperial units
                if (Settings.DistanceUnits.current == 2) {
                    distance = DistanceStringHelper.getRoundedImperialDistanceString(distanceTime.getDistanceMeters());
                } else {
                    distance = DistanceStringHelper.getRoundedMetricDistanceString(distanceTime.getDistanceMeters());
                }

                // Minutes are rounded to whole numbers. For example, 2.6 gives 3 through the _min
                // string, while 0.4 rounds to 0 and falls back to the less-than-one-minute string.
                long timeMinutes = Math.round(distanceTime.getTimeMinutes());

                String timeString;
                if (timeMinutes > 0L) {
                    timeString = context.getString(R.string._min, timeMinutes);
                } else {
                    timeString = context.getString(R.string.less_than_x_min, 1);
                }

                String distanceTimeString = timeString;
                // A null or empty distance leaves only the time; otherwise both are joined by the
                // comma format string.
                if (distance != null && !distance.asString().isEmpty()) {
                    distanceTimeString = context.getString(R.string.string_comma_string, distance.asString(), timeString);
                }
                binding.tvDistanceTime.setText(distanceTimeString);
            }

            // INVISIBLE rather than GONE keeps the marker's space, so highlighted and plain rows
            // stay aligned.
            if (row.highlighted) {
                binding.ivActive.setVisibility(View.VISIBLE);
            } else {
                binding.ivActive.setVisibility(View.INVISIBLE);
            }
        }
    }
}
