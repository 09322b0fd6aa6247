/*
 * Shows the stops of an itinerary as rows. Tapping a stop asks for a destination to be chosen, and
 * its remove button drops the stop, and both pass the stop and its current position to a listener.
 * The adapter owns its list and changes it only in updateList, which diffs a snapshot of the old
 * items against the new ones so that only the changed rows are notified. getItems exposes the live
 * internal list.
 */
package com.calvitia.ui.map.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;
import com.calvitia.ui.databinding.MapItineraryDestinationItemBinding;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.utils.ui.DiffCallback;

import java.util.ArrayList;
import java.util.List;

public class ItineraryAdapter extends RecyclerView.Adapter<ItineraryAdapter.ItineraryViewHolder> {

    /**
     * Owned by the adapter. Changing this list through getItems skips the diff, so no rows are
     * notified.
     */
    private final List<ItineraryStop> items = new ArrayList<>();
    private final Listener listener;

    public ItineraryAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItineraryAdapter.ItineraryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MapItineraryDestinationItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.map_itinerary_destination_item, parent, false
        );
        return new ItineraryAdapter.ItineraryViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItineraryAdapter.ItineraryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<ItineraryStop> getItems() {
        return items;
    }

    static class ItineraryViewHolder extends RecyclerView.ViewHolder {

        private final MapItineraryDestinationItemBinding binding;
        private final ItineraryAdapter.Listener listener;

        public ItineraryViewHolder(MapItineraryDestinationItemBinding binding, ItineraryAdapter.Listener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }
        public void bind(ItineraryStop item) {
            // An empty name is shown as null text rather than an empty string.
            binding.mbsItineraryStop.setText(!item.getName().isEmpty() ? item.getName() : null);
            binding.mbsItineraryStop.setOnClickListener(view -> {
                // The position is read when the click happens, not when the row is bound, so it
                // follows later inserts and removals. It is RecyclerView.NO_POSITION (-1) while
                // the row is not in the adapter.
                listener.onChooseDestinationClicked(item, getAbsoluteAdapterPosition());
            });
            binding.mbsItineraryStopRemove.setOnClickListener(view -> {
                listener.onStopRemoved(item, getAbsoluteAdapterPosition());
            });
        }

        /**
         * INVISIBLE keeps the button's layout space, so the row does not change size when the
         * button hides.
         */
        public void showRemoveButton(boolean show) {
            int visibility = show ? View.VISIBLE : View.INVISIBLE;
            binding.mbsItineraryStopRemove.setVisibility(visibility);
        }
    }

    public void updateList(List<ItineraryStop> newItems) {
        // The old items are copied before the clear because DiffUtil compares against them. The
        // diff is computed first, then the list is replaced, and the updates are dispatched last,
        // so the notifications match the new contents.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new DiffCallback(new ArrayList<>(items), newItems)
        );
        items.clear();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public interface Listener {
        void onStopRemoved(ItineraryStop item, int adapterPosition);
        void onChooseDestinationClicked(ItineraryStop item, int adapterPosition);
    }
}
