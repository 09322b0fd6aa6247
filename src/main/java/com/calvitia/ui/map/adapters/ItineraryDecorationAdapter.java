/*
 * Draws the decoration column beside an itinerary. The first row gets an origin icon, the last row
 * a destination icon, and the rows between them a stop icon, each with connector lines above and
 * below as its place needs. The adapter holds no items, only a count, so callers keep it in step
 * with the stop list through setSize, addElement and removeElement. Each of these sends the
 * notifications that make RecyclerView rebind the affected rows.
 */
package com.calvitia.ui.map.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;
import com.calvitia.ui.databinding.MapItineraryDecorationItemBinding;
import com.calvitia.ui.map.MapViewModel;

public class ItineraryDecorationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at 2 so an origin and a destination show before any setSize call.
     */
    private int size = 2;
    private Drawable origin;
    private Drawable destination;
    private Drawable stop;

    public ItineraryDecorationAdapter(MapViewModel viewModel) {
        super();
        // All three icons are loaded once from the application's resources with no theme, and
        // every row shares them.
        this.origin = viewModel.getApplication().getResources().getDrawable(R.drawable.ic_icon_mylocation, null);
        this.stop = viewModel.getApplication().getResources().getDrawable(R.drawable.itinerary_destination, null);
        this.destination = viewModel.getApplication().getResources().getDrawable(R.drawable.ic_icon_feed_dropoff, null);
    }

    /**
     * Rebinds every row, because any row's icon can depend on the new count.
     */
    public void setSize(int size) {
        this.size = size;
        notifyDataSetChanged();
    }

    /**
     * Marks an insert just before the last row, then grows the count. For example, at size 3 the
     * new row is at 2 and the old destination moves to 3, so row 2 binds as a stop. This does
     * nothing when size is 0.
     */
    public void addElement() {
        if (size > 0) {
            notifyItemInserted(size - 1);
            size += 1;
        }
    }

    /**
     * Positions at or past size are ignored. If the last row is removed, the new last row is
     * rebound as the destination: at size 4, removing 3 gives size 3 and row 2 changes from stop
     * to destination. If the first row is removed, the new row 0 is rebound as the origin.
     */
    public void removeElement(int position) {
        if (position < size ) {
            notifyItemRemoved(position);
            size -= 1;
            if (position == size) {
                notifyItemChanged(size - 1);
            } else if (position == 0) {
                notifyItemChanged(0);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MapItineraryDecorationItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.map_itinerary_decoration_item, parent, false
        );
        return new ItineraryDecorationAdapter.ItineraryDecorationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItineraryDecorationViewHolder.
        MapItineraryDecorationItemBinding binding = ((ItineraryDecorationAdapter.ItineraryDecorationViewHolder) holder).getBinding();
        // The first row has no line above it. With size 1 the only row takes this origin branch.
        if (position == 0) {
            binding.mbsItineraryDecoratorTop.setVisibility(View.INVISIBLE);
            binding.mbsItineraryDecoratorBottom.setVisibility(View.VISIBLE);
            binding.mbsItineraryDecoratorMiddle.setImageDrawable(origin);
        } else if (position > 0 && position < size - 1) {
            binding.mbsItineraryDecoratorTop.setVisibility(View.VISIBLE);
            binding.mbsItineraryDecoratorMiddle.setImageDrawable(stop);
            binding.mbsItineraryDecoratorBottom.setVisibility(View.VISIBLE);
        } else {
            binding.mbsItineraryDecoratorTop.setVisibility(View.VISIBLE);
            binding.mbsItineraryDecoratorBottom.setVisibility(View.INVISIBLE);
            binding.mbsItineraryDecoratorMiddle.setImageDrawable(destination);
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    static class ItineraryDecorationViewHolder extends RecyclerView.ViewHolder {

        private MapItineraryDecorationItemBinding binding;

        ItineraryDecorationViewHolder(MapItineraryDecorationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public MapItineraryDecorationItemBinding getBinding() {
            return binding;
        }
    }
}
