/*
 * Shows a sorted list of buildings in a RecyclerView and narrows it with a case-insensitive name
 * search through the Filterable contract. setItems sorts the incoming list and makes it both the
 * full list and the displayed list. ValueFilter searches the full list, and publishResults swaps
 * in the displayed list that every count and bind then reads. Row taps go to the listener passed
 * to the constructor, which each view holder keeps.
 */
package com.calvitia.template_core.ui.buildings.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.BuildingsItemBinding;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuildingsAdapter extends RecyclerView.Adapter<BuildingsAdapter.BuildingsViewHolder>
        implements Filterable {
    /**
     * Full, unfiltered source list. The filter always searches this list, never the displayed one.
     */
    private List<BuildingListItem> buildingsInfoList = new ArrayList<>();
    /**
     * Displayed list. It refers either to the full list itself or to a filtered copy built by
     * ValueFilter.
     */
    private List<BuildingListItem> filterBuildingInfoList = new ArrayList<>();
    private final BuildingAdapterListener buildingAdapterListener;

    private ValueFilter valueFilter;

    @Override
    public Filter getFilter() {
        // Created once on first request and reused, so repeated getFilter calls share one filter
        // instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public interface BuildingAdapterListener {
        void onBuildingItemClicked(BuildingListItem item);

        void onSetBuildingAsFavorite(
                int propertyId, int buildingId, String buildingName, boolean isSelected);
    }

    public BuildingsAdapter(BuildingAdapterListener listener) {
        buildingAdapterListener = listener;
    }

    @Override
    public int getItemCount() {
        return filterBuildingInfoList.size();
    }

    public void setItems(List<BuildingListItem> buildingListItems) {
        // Sorts the caller's list in place by BuildingListItem's natural order, then keeps that
        // same list object rather than a copy. Any earlier filter result is replaced by the full
        // list.
        Collections.sort(buildingListItems);
        buildingsInfoList = buildingListItems;
        filterBuildingInfoList = buildingsInfoList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BuildingsViewHolder holder, int position) {
        // The position indexes the displayed list, matching getItemCount.
        BuildingListItem item = filterBuildingInfoList.get(position);
        holder.bind(item);
    }

    @Override
    public BuildingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        BuildingsItemBinding buildingsItemBinding =
                DataBindingUtil.inflate(inflater, R.layout.buildings_item, parent, false);
        return new BuildingsViewHolder(buildingsItemBinding, buildingAdapterListener);
    }

    static class BuildingsViewHolder extends RecyclerView.ViewHolder {
        BuildingsItemBinding binding;
        private final BuildingAdapterListener listener;

        BuildingsViewHolder(@NonNull BuildingsItemBinding binding, BuildingAdapterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public void bind(final BuildingListItem buildingListItem) {
            binding.setData(buildingListItem);
            // A new click listener is set on each bind so that a recycled holder reports the item
            // it now shows, not an earlier one.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBuildingItemClicked(buildingListItem);
                }
            });
            // Clips the image to its view outline, so a shaped background such as rounded corners
            // also cuts the picture.
            binding.ivBuildingImage.setClipToOutline(true);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Filter runs this off the main thread. A null or empty constraint returns the full
            // list unchanged.
            if (constraint != null && constraint.length() > 0) {
                List<BuildingListItem> filterList = new ArrayList<>();
                for (BuildingListItem item : buildingsInfoList) {
                    // Both sides are upper-cased and any substring of the name counts, so "lob"
                    // matches "Main Lobby".
                    if (item.getBuildingName()
                            .toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(item);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = buildingsInfoList.size();
                results.values = buildingsInfoList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread with the result of performFiltering. The cast
            // holds because values is always a list of BuildingListItem here.
            filterBuildingInfoList = (List<BuildingListItem>) results.values;
            notifyDataSetChanged();

            notifyDataSetChanged();
        }
    }
}
