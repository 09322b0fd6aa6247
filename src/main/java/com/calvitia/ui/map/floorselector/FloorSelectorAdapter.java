/*
 * Feeds a RecyclerView of floor buttons from a list of FloorInfo and marks one position as
 * selected. setFloors swaps the list, and setSelectedFloor moves the highlight by rebinding only
 * the old and new rows. Each view holder colors its title blue when its position equals the
 * selected index and black otherwise. A tap highlights the row at once and reports its position
 * and floor to the InnerSelectedFloorListener.
 */
package com.calvitia.ui.map.floorselector;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.MapFloorSelectorItemBinding;

import java.util.ArrayList;
import java.util.List;

final class FloorSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final InnerSelectedFloorListener listener;
    private List<FloorInfo> floors = new ArrayList<>();

    /**
     * Index into floors of the highlighted row. It starts at 0 and becomes -1 when the selected
     * floor is not in the list, so then no row matches.
     */
    private int selectedPosition;

    FloorSelectorAdapter(InnerSelectedFloorListener listener) {
        this.listener = listener;
    }

    public final void setFloors(List<FloorInfo> floors) {
        // List.equals compares element by element, so a list with equal floors in the same order
        // skips the full rebind.
        if (this.floors.equals(floors)) return;
        this.floors = floors;
        notifyDataSetChanged();
    }

    /**
     * Example: with row 2 highlighted and the new floor at index 4, rows 2 and 4 are both rebound,
     * so row 2 turns black and row 4 blue. Selecting the floor already at 2 changes nothing.
     */
    final void setSelectedFloor(FloorInfo selectedFloor) {
        int newPosition = floors.indexOf(selectedFloor);

        if (selectedPosition == newPosition) {
            return;
        } else {
            notifyItemChanged(selectedPosition);
        }

        selectedPosition = newPosition;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public final int getItemCount() {
        return floors.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        MapFloorSelectorItemBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.map_floor_selector_item,
                viewGroup, false);
        return new FloorViewHolder(itemBinding, listener);
    }

    /**
     * Every holder is a FloorViewHolder, since onCreateViewHolder builds only that type. The
     * selected index is passed so the holder can compare it with its own position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FloorViewHolder) holder).bind(floors.get(position), selectedPosition);
    }

    static final class FloorViewHolder extends RecyclerView.ViewHolder {
        MapFloorSelectorItemBinding binding;
        private final InnerSelectedFloorListener listener;
        private final Resources resources;

        FloorViewHolder(MapFloorSelectorItemBinding binding,
                        InnerSelectedFloorListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.resources = binding.getRoot().getResources();
        }

        final void bind(FloorInfo floor, int position) {
            binding.selectorItemTitle.setText(floor.getShortName());
            // getAbsoluteAdapterPosition gives the holder's current place in the adapter, which is
            // compared with the selected index.
            setSelectedState(position == getAbsoluteAdapterPosition());
            binding.getRoot().setOnClickListener(v -> onItemClicked(floor, v));
        }

        /**
         * Called on Item view clicked.
         *
         * @param view clicked
         */
        private void onItemClicked(FloorInfo floor, View view) {
            // The tapped row turns blue before the listener runs. The previously selected row
            // keeps its blue color until setSelectedFloor rebinds it.
            setSelectedState(true);
            listener.onFloorSelected(getAbsoluteAdapterPosition(), floor);
        }

        private void setSelectedState(boolean isSelected) {
            binding.selectorItemTitle.setSelected(isSelected);
            if (isSelected) {
                // getColor with a null theme reads the plain resource colors.
                int selectedColor = resources.getColor(R.color.blue, null);
                binding.selectorItemTitle.setTextColor(selectedColor);
            } else {
                int defaultColor = resources.getColor(R.color.black, null);
                binding.selectorItemTitle.setTextColor(defaultColor);
            }
        }
    }

    interface InnerSelectedFloorListener {
        void onFloorSelected(int position, FloorInfo floor);
    }
}
