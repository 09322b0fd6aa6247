/*
 * Adapts a list of MultiLocationModel rows to a RecyclerView, showing distance, building and floor
 * names and a nearby landmark, and reports taps through Listener. setItems diffs the old and new
 * lists and dispatches only the changes. Each view holder observes the landmark LiveData of the
 * model it is bound to with the adapter's lifecycle owner, and drops its previous observer on
 * rebind so a recycled row does not show an earlier model's landmark.
 */
package com.calvitia.ui.map.explore;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;
import com.calvitia.ui.databinding.SearchEntityMultiLocationsItemviewBinding;
import com.calvitia.ui.utils.ui.DiffCallback;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MultiLocationsSearchableAdapter extends RecyclerView.Adapter<MultiLocationsSearchableAdapter.SearchEntityMultiLocationsViewHolder> {

    /**
     * Filled by setItems; getItems returns this same list instance.
     */
    private final List<MultiLocationModel> items;
    private final LifecycleOwner lifecycleOwner;
    private final Listener listener;


    public interface Listener{
        void  onItemSelected(@NonNull MultiLocationModel selectedLocation);
    }

    public MultiLocationsSearchableAdapter(@NonNull LifecycleOwner lifecycleOwner, @NonNull Listener listener) {
        this.items = new ArrayList<>();
        this.lifecycleOwner = lifecycleOwner;
        this.listener= listener;
    }

    /**
     * Set items.
     * @param items the new list of locations to show
     */
    public void setItems(@NonNull List<MultiLocationModel> items) {

        // Create the DiffResult and dispatch it to this instance, to notify the recyclerView to setup changes in the list.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<>(new ArrayList<>(this.items), items));
        // The stored items are replaced before dispatching so the notify calls see the new count
        // and positions.
        this.items.clear();
        this.items.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    public List<MultiLocationModel> getItems(){
        return items;
    }

    /**
     * Rows without a distance rank last; for distances null, 8.2 and 3.1 this returns the 3.1 row,
     * if none has a distance it returns the first row, and an empty list gives null.
     */
    public MultiLocationModel getNearestItem() {
        return items.stream().min(Comparator.comparingDouble(MultiLocationsSearchableAdapter::distanceFromUserOrMax)).orElse(null);
    }

    /**
     * Maps a missing distance to Double.MAX_VALUE so it never wins the minimum over a known
     * distance.
     */
    private static double distanceFromUserOrMax(MultiLocationModel model) {
        Number distance = model.getDistanceFromUser();
        return ((distance != null) ? distance.floatValue() : Double.MAX_VALUE);
    }

    @Override
    public SearchEntityMultiLocationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SearchEntityMultiLocationsItemviewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.search_entity_multi_locations_itemview,
                parent,
                false);
        return new SearchEntityMultiLocationsViewHolder( binding,listener);

    }

    @Override
    public void onBindViewHolder(SearchEntityMultiLocationsViewHolder holder, int position) {
        final MultiLocationModel model = items.get(position);
        holder.bind(lifecycleOwner, model);
     }

    @Override
    public int getItemCount() {
        return items.size();
     }

    /**
     * ViewHolder class.
     */
    public static class SearchEntityMultiLocationsViewHolder extends RecyclerView.ViewHolder {

        final private SearchEntityMultiLocationsItemviewBinding binding;
        final private Listener listener;
        final private Context context;
        private LiveData<String> observedLandmark;
        private Observer<String> landmarkObserver;
        SearchEntityMultiLocationsViewHolder(@NonNull SearchEntityMultiLocationsItemviewBinding binding, @NonNull Listener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context= binding.getRoot().getContext();
            this.listener= listener;
        }

        /**
         * Bind a location item
         *
         * @param model the location to show
         */
        public void bind(LifecycleOwner lifecycleOwner, MultiLocationModel model) {

             binding.clExploreNavigationOptionItem.setOnClickListener( (v)->{
                onItemClick(model, v);
            });


            Float distance = model.getDistanceFromUser();
             if(distance!=null ) {
                 // Distances are floored to whole metres, so 12.9 shows as 12.
                 binding.tvDistance.setText( context.getString(R.string.distance_m, (int)Math.floor(distance)));
            } else {
                 binding.tvDistance.setText( "" );
            }
            binding.tvBuildingName.setText( model.getBuildingName());
            binding.tvFloorName.setText( model.getFloorName());

            // Detaches the observer left from the previous model this recycled holder showed.
            if( observedLandmark != null ) {
                observedLandmark.removeObserver(landmarkObserver);
                observedLandmark = null;
            }
            // Without a lifecycle owner no landmark can be observed, so the landmark text and
            // progress bar are hidden.
            if( lifecycleOwner!= null ) {
                landmarkObserver = (String value) -> {
                    showNearbyLandmark(value);
                };
                observedLandmark = model.getNearByLandmarkName();
                // If the model already holds a name, the observer receives it once the owner is at
                // least started.
                observedLandmark.observe(lifecycleOwner, landmarkObserver);
            } else {
                binding.tvNearbyLandmarks.setText( "" );
                binding.tvNearbyLandmarks.setVisibility(View.GONE);
                binding.pbNearbyLandmarks.setVisibility(View.GONE);
            }
        }


        /**
         * On item click.
         * @param model the clicked location
         */
        private void onItemClick(MultiLocationModel model, View view) {
            listener.onItemSelected(model);
        }


        private void showNearbyLandmark( String nearByLandmarkValue) {
            // Posting to the row's view queues the update on the UI thread.
            binding.getRoot().post(() -> {
                updateNearbyLandmark(nearByLandmarkValue);
            });

        }

        private void updateNearbyLandmark(String nearByLandmarkValue) {
            // An empty or null name, as given when a fetch fails, hides the text; either way the
            // progress bar is hidden once a value arrives.
            if (! TextUtils.isEmpty(nearByLandmarkValue)) {
                String nearbyLandmark = context.getString(R.string.near_landmark, nearByLandmarkValue);
                binding.tvNearbyLandmarks.setText(nearbyLandmark);
                binding.tvNearbyLandmarks.setVisibility(View.VISIBLE);
                binding.pbNearbyLandmarks.setVisibility(View.GONE);
            } else {
                binding.tvNearbyLandmarks.setText("");
                binding.tvNearbyLandmarks.setVisibility(View.GONE);
                binding.pbNearbyLandmarks.setVisibility(View.GONE);
            }
        }
    }


}
