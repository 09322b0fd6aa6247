package com.calvitia.template_core.ui.alerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.alerts.datasource.remote.BaseAlert;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.ChooseDesignatedSafeAreaRowItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The designated safe areas of an alert, one row each (name and where it is); a tap picks it.
 */
public class ChooseDesignatedSafeAreaListAdapter extends RecyclerView.Adapter<ChooseDesignatedSafeAreaListAdapter.RowViewHolder> {

    /**
     * Receives the tapped item together with its position at the time of the tap.
     */
    public interface Listener {
        void onItemSelected(RowItem item, int absoluteAdapterPosition);
    }

    /**
     * A safe area: an entity zone or an arbitrary location, with its distance and time once routed.
     */
    public static class RowItem {
        /**
         * The two factories make exactly one of entityZone and arbitraryLocation non-null.
         */
        public final CmsEntityZone entityZone;
        public final BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation arbitraryLocation;
        public final String title;
        public final String subtitle;
        /**
         * Both factories leave this null. The row shows a distance only once it is set, and the
         * change appears after the adapter is notified.
         */
        public DistanceTime distanceTime;

        private RowItem(CmsEntityZone entityZone, BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation arbitraryLocation,
                        String title, String subtitle) {
            this.entityZone = entityZone;
            this.arbitraryLocation = arbitraryLocation;
            this.title = title;
            this.subtitle = subtitle;
        }

        public static RowItem from(CmsEntityZone entityZone, String title, String subtitle) {
            return new RowItem(entityZone, null, title, subtitle);
        }

        public static RowItem from(BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation arbitraryLocation, String name, String subtitle) {
            return new RowItem(null, arbitraryLocation, name, subtitle);
        }
    }

    private final Listener listener;
    /**
     * Starts empty so getItemCount is 0 before setItems is called.
     */
    private List<RowItem> items = new ArrayList<>();

    public ChooseDesignatedSafeAreaListAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept as given, not copied, and every row is redrawn. Passing null makes
     * getItemCount throw.
     */
    public void setItems(List<RowItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChooseDesignatedSafeAreaRowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.choose_designated_safe_area_row_item, parent, false);
        return new RowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        RowItem item = items.get(position);
        holder.binding.tvTitle.setText(item.title);
        holder.binding.tvSubtitle.setText(item.subtitle);
        if (item.distanceTime != null) {
            holder.binding.tvSubtitle1.setVisibility(View.VISIBLE);
            // The distance is rounded to whole meters, so 12.6 shows as 13.
            holder.binding.tvSubtitle1.setText(holder.itemView.getContext().getString(R.string.template_distance_meters,
                    Math.round(item.distanceTime.getDistanceMeters())));
        } else {
            // GONE rather than INVISIBLE, so the row takes no space for a missing distance.
            holder.binding.tvSubtitle1.setVisibility(View.GONE);
        }
        // The position is read when the tap happens, so it stays correct after rows move. It is
        // NO_POSITION (-1) if the row was removed in between. The listener must not be null.
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(item, holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        final ChooseDesignatedSafeAreaRowItemBinding binding;

        RowViewHolder(ChooseDesignatedSafeAreaRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
