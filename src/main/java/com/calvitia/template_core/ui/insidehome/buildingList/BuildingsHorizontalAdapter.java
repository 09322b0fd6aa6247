package com.calvitia.template_core.ui.insidehome.buildingList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.BuildingsItemBinding;
import com.calvitia.template_core.ui.buildings.adapters.BuildingsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The buildings of a property in one row: a tap opens the building, the heart (when enabled)
 * saves or removes it as a favourite.
 */
public class BuildingsHorizontalAdapter extends RecyclerView.Adapter<BuildingsHorizontalAdapter.BuildingViewHolder> {

    private final BuildingsAdapter.BuildingAdapterListener listener;
    private List<BuildingListItem> items = new ArrayList<>();
    /**
     * Hearts show until enableFavoriteButton(false) is called.
     */
    private boolean favoriteButtonEnabled = true;

    public BuildingsHorizontalAdapter(BuildingsAdapter.BuildingAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept as given, not copied, and must not be null because getItemCount reads its
     * size. Every row is rebound.
     */
    public void setItems(List<BuildingListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the hearts appear or disappear at once.
     */
    public void enableFavoriteButton(boolean enable) {
        favoriteButtonEnabled = enable;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BuildingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BuildingsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.buildings_item, parent, false);
        return new BuildingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BuildingViewHolder holder, int position) {
        final BuildingListItem item = items.get(position);
        holder.binding.setData(item);
        holder.binding.executePendingBindings();
        // Listeners are set again on each bind because a recycled holder still carries the lambdas
        // of the item it showed before.
        holder.binding.getRoot().setOnClickListener(v -> listener.onBuildingItemClicked(item));
        holder.binding.cbFavorite.setVisibility(favoriteButtonEnabled ? View.VISIBLE : View.GONE);
        holder.binding.cbFavorite.setOnClickListener(v -> {
            // The checkbox has already toggled when the click arrives, so its state is the new
            // choice. The item is updated first so a later rebind shows the same state.
            boolean setAsFavorite = holder.binding.cbFavorite.isChecked();
            item.setFavorite(setAsFavorite);
            listener.onSetBuildingAsFavorite(item.getPropertyId(), item.getBuildingId(), item.getBuildingName(), setAsFavorite);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BuildingViewHolder extends RecyclerView.ViewHolder {
        final BuildingsItemBinding binding;

        BuildingViewHolder(BuildingsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
