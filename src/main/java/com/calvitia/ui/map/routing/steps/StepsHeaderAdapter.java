/*
 * Adapter that renders one header page per route for the steps pager. setItems replaces the whole
 * list and redraws every page. Each ViewHolder binds the route's start name, its distance/time
 * estimate and the first segment's floor.
 */
package com.calvitia.ui.map.routing.steps;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.StepsHeaderElementBinding;

import java.util.ArrayList;
import java.util.List;

public class StepsHeaderAdapter extends RecyclerView.Adapter<StepsHeaderAdapter.ViewHolder> {
    /**
     * Starts empty so the item count is 0 before setItems is called.
     */
    private List<Route> routes = new ArrayList<>();
    /**
     * Holds only the most recently inflated binding; each ViewHolder keeps its own binding.
     */
    private StepsHeaderElementBinding binding;
    private final Listener listener;

    interface Listener {

    }

    public StepsHeaderAdapter(Listener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<Route> routes) {
        // Stores the caller's list reference itself, so the count and pages follow that list's
        // contents.
        this.routes = routes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        binding = (StepsHeaderElementBinding) DataBindingUtil.inflate(layoutInflater, R.layout.steps_header_element, parent, false);
        return new ViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(routes.get(position));
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public List<Route> getItems() {
        return routes;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final StepsHeaderElementBinding binding;
        private final Listener listener;

        public ViewHolder(@NonNull StepsHeaderElementBinding binding, Listener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * Returns without touching any view if the route is unsuccessful, has no segments or has
         * no estimate, so the holder keeps its previous content.
         */
        public void bind(Route route) {
            if (!route.isSuccessful()) {
                return;
            }
            if (route.getSegments() == null || route.getSegments().isEmpty()) {
                return;
            }
            DistanceTime time = route.requestEstimate();
            if (time == null) {
                return;
            }
            binding.setSelectedRoute(route);
            final String destination = route.getStartName();
            // An empty start name shows the startLocation string instead.
            if (destination.isEmpty()) {
                binding.tvFromDestination.setText(R.string.startLocation);
            } else {
                binding.tvFromDestination.setText(destination);
            }

            binding.setDistanceTime(time);
            try {
                // Only the first segment's floor is shown, and a null floor leaves the previous
                // text in place.
                if (route.getSegments() != null && !route.getSegments().isEmpty() && route.getSegments().get(0) != null) {
                    RouteSegment segment = route.getSegments().get(0);
                    String floor = segment.getFloorNumber();
                    if (floor != null) {
                        binding.tvSegmentFloor.setText(floor);
                    }
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }
}
