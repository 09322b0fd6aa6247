/*
 * Shows a list of floors as rows with a short and a long name, and reports the floor the user taps
 * to a listener. The adapter keeps the caller's list by reference and reads it on every count and
 * bind, so a caller that changes that list must call a notify method before the rows show the
 * change. Every view holder gets the same listener when it is created, and each bind attaches a
 * click handler that holds that row's floor.
 */
package com.calvitia.ui.map.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.FloorChooserOptionItemBinding;

import java.util.List;

public class FloorChooserAdapter extends RecyclerView.Adapter<FloorChooserAdapter.FloorChooserViewHolder> {

    /**
     * This is the caller's list, not a copy, and row positions index straight into it.
     */
    private List<FloorInfo> floorsList;
    private EventListener listener;

    public interface EventListener {
        void onFloorSelected(FloorInfo item);
    }

    public FloorChooserAdapter(List<FloorInfo> floorsList,
                               EventListener listener) {
        this.floorsList = floorsList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public FloorChooserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final FloorChooserOptionItemBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.floor_chooser_option_item , parent, false);
        return new FloorChooserViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull FloorChooserViewHolder holder, int position) {
        holder.bind(floorsList.get(position));
    }

    @Override
    public int getItemCount() {
        return floorsList.size();
    }

    public static class FloorChooserViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding for one row. Bind writes both name views and the container's click
         * handler through it.
         */
        FloorChooserOptionItemBinding binding;
        private final EventListener listener;

        FloorChooserViewHolder(FloorChooserOptionItemBinding binding, EventListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * Binding a recycled holder replaces its click listener, so a tap reports the floor last
         * bound to this row and not a floor from an earlier position.
         */
        void bind(FloorInfo floorInfo) {
            String floorShortName = floorInfo.getShortName();
            String floorLongName = floorInfo.getLongName();

            binding.tvFloorShortName.setText(floorShortName);
            binding.tvFloorLongName.setText(floorLongName);
            // The lambda holds this call's floorInfo, so the listener receives the FloorInfo
            // object itself rather than a position.
            binding.clItemContainer.setOnClickListener(view -> {
                listener.onFloorSelected(floorInfo);
            });
        }
    }
}
