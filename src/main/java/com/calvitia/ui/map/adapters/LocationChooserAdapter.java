/*
 * Lists locations a user can pick, showing each one's floor short name, entity name and category.
 * It filters the list by entity name and reports the tapped location's property, building, floor
 * and entity ids to a listener. It keeps two lists: the caller's list, which is shown and
 * rewritten in place by each filter result, and a copy of the full set, taken at construction,
 * that every filter pass searches. The floor label is looked up through the core API's building
 * manager at bind time.
 */
package com.calvitia.ui.map.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.LocationChooserOptionItemBinding;
import com.calvitia.ui.models.internal.LocationChooserModel;

import java.util.ArrayList;
import java.util.List;

public class LocationChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * This is the object the caller passed in. publishResults clears and refills it, so the
     * caller's list changes as well.
     */
    private List<LocationChooserModel> locationChooserList = new ArrayList<>();
    /**
     * A snapshot taken at construction that filtering always reads from. Later changes to the
     * caller's list do not reach it, and it lets an empty query bring back the full set after the
     * shown list has been narrowed.
     */
    private List<LocationChooserModel> entityZoneListFull;
    private EventListener listener;
    private CoreApi coreApi;

    public interface EventListener {
        void onLocationSelected(int propertyId, int buildingId, int floorId, int entityId);
    }


    public LocationChooserAdapter(CoreApi coreApi, List<LocationChooserModel> locationChooserList, EventListener listener) {
        this.locationChooserList = locationChooserList;
        this.entityZoneListFull = new ArrayList<>(locationChooserList);
        this.listener = listener;
        this.coreApi = coreApi;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final LocationChooserOptionItemBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.location_chooser_option_item, parent, false);
        return new LocationChooserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocationChooserViewHolder locationChooserViewHolder = (LocationChooserViewHolder) holder;
        LocationChooserModel locationChooserModel = locationChooserList.get(position);

        // A null entry returns before any view is set, so the row keeps what it last showed.
        if (locationChooserModel == null) return;

        int bId = locationChooserModel.getBuildingId();
        int fId = locationChooserModel.getFloorId();

        // If the building or floor lookup gives null, tvFloor is not set and keeps its previous
        // text.
        BuildingInfo bInfo = coreApi.buildingManager().getBuildingInfo(bId);
        FloorInfo fInfo = bInfo != null ? bInfo.getFloorInfo(fId) : null;

        if (fInfo != null) {
            locationChooserViewHolder.binding.tvFloor.setText(fInfo.getShortName());
        }
        locationChooserViewHolder.binding.tvEntityName.setText(locationChooserModel.getEntityName());
        // A row with no category shows an empty category text.
        if (!TextUtils.isEmpty(locationChooserModel.getCategoryName()))
            locationChooserViewHolder.binding.tvEntityCategory.setText(locationChooserModel.getCategoryName());
        else
            locationChooserViewHolder.binding.tvEntityCategory.setText("");
        // The ids are read from this row's model when the click happens. The four arguments follow
        // the listener's order: property, building, floor, entity.
        locationChooserViewHolder.binding.clItemContainer.setOnClickListener(view ->
                listener.onLocationSelected(locationChooserModel.getPropertyId(), 
                        locationChooserModel.getBuildingId(),
                        locationChooserModel.getFloorId(),
                        locationChooserModel.getEntityId()));
    }

    @Override
    public int getItemCount() {
        return locationChooserList.size();
    }

    @Override
    public Filter getFilter() {
        return locationsFilter;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * only publishResults touches the shown list.
     */
    private Filter locationsFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<LocationChooserModel> filteredList = new ArrayList<>();
            // A null or empty query brings back every location from the full snapshot.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(entityZoneListFull);
            } else {
                // Matching is a case-insensitive substring test on the trimmed query, so "caf"
                // matches "Main Cafe". A query of only spaces trims to "", which every name
                // contains, so all items are kept.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (LocationChooserModel item : entityZoneListFull) {
                    if (item.getEntityName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The list is cleared and refilled in place rather than replaced, so the caller's
                // list object stays the one that is shown.
                locationChooserList.clear();
                locationChooserList.addAll((List) filterResults.values);
                // Rebinds every row with no item animations, because the filter gives no per-item
                // change information.
                notifyDataSetChanged();
        }
    };

    public static class LocationChooserViewHolder extends RecyclerView.ViewHolder {
        LocationChooserOptionItemBinding binding;

        LocationChooserViewHolder(LocationChooserOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
