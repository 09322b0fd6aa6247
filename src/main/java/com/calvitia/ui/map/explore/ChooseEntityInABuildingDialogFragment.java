/*
 * Shows a dialog that lists the zones of one searchable entity lying in a given building, each
 * with its building name, floor name and a nearby landmark once fetched; tapping a row dismisses
 * the dialog and hands that zone and the searchable to the listener. newInstance passes the
 * searchable, building id, core API and listener through a private constructor and keeps them only
 * in fields, because the argument bundle stays empty. An instance the system re-creates therefore
 * has a null coreApi and dismisses itself in onCreateView. onViewCreated builds the row models
 * with createLocationModel, gives them to a MultiLocationsSearchableAdapter, then starts one
 * landmark fetch per model; each result reaches its row through the model's LiveData.
 */
package com.calvitia.ui.map.explore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.ChooseEntityInABuildingDialogFragmentBinding;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

public class ChooseEntityInABuildingDialogFragment extends DialogFragment {
    public static final String TAG = ChooseEntityInABuildingDialogFragment.class.getSimpleName();
    private ChooseEntityInABuildingDialogFragmentBinding binding;
    private ISearchable searchable;
    /**
     * Only zones whose getBuildingId equals this value are listed; the no-argument constructor
     * sets it to -1.
     */
    private final int buildingId;
    /**
     * A null value marks an instance re-created by the system without its state.
     */
    private final CoreApi coreApi;
    private ChooseEntityInABuildingDialogFragment.Listener listener;

    /**
     * Private so that instances that carry state come only from newInstance.
     */
    private ChooseEntityInABuildingDialogFragment(ISearchable searchable, int buildingId, ChooseEntityInABuildingDialogFragment.Listener listener, CoreApi coreApi) {
        Objects.requireNonNull(buildingId);
        this.searchable = searchable;
        this.listener = listener;
        this.coreApi= coreApi;
        this.buildingId= buildingId;

    }

    /**
     * Used only by the system when it re-creates the fragment. Such an instance has no state and
     * dismisses itself.
     */
    public ChooseEntityInABuildingDialogFragment() {
        this.coreApi = null;
        this.buildingId = -1;
    }

    /**
     * Create a new instance of DialogFragment.
     * @return a DialogFragment whose layout is defined in choose_entity_in_a_building_dialog_fragment.xml.
     */
    public static ChooseEntityInABuildingDialogFragment newInstance(@NonNull ISearchable searchable,
                                                                    @NonNull int buildingId,
                                                                    @NonNull CoreApi coreApi,
                                                                    @NonNull ChooseEntityInABuildingDialogFragment.Listener listener) {
        Objects.requireNonNull(buildingId);
        // The constructor takes the listener before coreApi, the reverse of this method's
        // parameter order.
        ChooseEntityInABuildingDialogFragment dialog = new ChooseEntityInABuildingDialogFragment(searchable ,  buildingId ,listener , coreApi);
        Bundle args = new Bundle();
        // The bundle is left empty, so none of the state above survives re-creation of the
        // fragment.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the user cancel the dialog, for example with the back button.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Returning no view and dismissing keeps the stateless instance from touching the null
        // searchable, listener and API.
        if (coreApi == null) {
            dismissAllowingStateLoss();
            return null;
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.choose_entity_in_a_building_dialog_fragment, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Context context = getContext();
        // With a null searchable the inflated layout stays unfilled.
        if (context == null || searchable == null) {
            return;
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvExploreLocationOptionList.setLayoutManager(layoutManager);


        MultiLocationsSearchableAdapter adapter = new MultiLocationsSearchableAdapter(getViewLifecycleOwner(),
                (MultiLocationModel selectedLocation) -> {
                    onLocationSelected(selectedLocation);
                });

        Set<EntityZone> entityZones = searchable.getEntityZones();
        Objects.requireNonNull(buildingId);
        // May be null, in which case createLocationModel leaves the building and floor names
        // unset.
        PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(searchable.getPropertyId());
        // Null zones are dropped and the rest are kept in the set's iteration order without
        // sorting; for example zones in buildings 3, 3 and 5 with buildingId 3 give two rows.
        List<MultiLocationModel> multiLocationModelList= entityZones.stream().filter(Objects::nonNull ).filter(it-> matchesBuilding(buildingId ,it ))
                .map(it-> createLocationModel(propertyInfo, it))
                .collect(Collectors.toList());

       // Items are set before the adapter is attached, so the diff runs against an empty list.
       adapter.setItems( multiLocationModelList);

        binding.rvExploreLocationOptionList.setAdapter(adapter);
        // Add a line divider after each item
        binding.rvExploreLocationOptionList.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        binding.rvExploreLocationOptionList.setHasFixedSize(true);
         // For two rows this shows "2 " followed by the localized locations string.
         String locations = multiLocationModelList.size() +" "+ getString(R.string.locations);
        binding.tvExploreLocationOptionNumLocations.setText(locations);
        Glide.with(view.getContext()).load(searchable.getIconUrl()).into(binding.ivExploreLocationOptionLogo);
        binding.tvExploreLocationPropertyName.setText(searchable.getName());


        // Fetches start only after the adapter holds the models, so each row is already observing
        // the LiveData that receives the name.
        multiLocationModelList.forEach(it->fetchNearbyLandmark(it));

    }

    /**
     * Dismisses first and only then notifies the listener with the chosen zone and the dialog's
     * searchable.
     */
    private void onLocationSelected(MultiLocationModel selectedLocation){

        EntityZone entityZone = selectedLocation.getEntityZone();
        dismissAllowingStateLoss();
        listener.onViewClicked(entityZone,searchable);
    }

    @SuppressLint("CheckResult")
    private void fetchNearbyLandmark( MultiLocationModel locationModel  ) {
        try {
            final EntityZone entityZone = locationModel.getEntityZone();
            // The cast requires coreApi to be a CalvitiaCoreApi; any exception, including a failed
            // cast, leaves the name empty.
            final Future<String> result =  entityZone.fetchNearbyLandmarkName(((CalvitiaCoreApi)coreApi).getMetadataRepository(), searchable.getName());
            // get() waits on a worker thread until the future completes; setNearByLandmarkName
            // hands the name to the main thread.
            new Thread(() -> {
                String name;
                try {
                    name = result.get();
                } catch (Exception exception) {
                    name = "";
                }
                locationModel.setNearByLandmarkName(name);
            }).start();

        } catch (Exception exception) {
            // Reached when the call itself throws, for example a failed cast, and the row then
            // shows no landmark.
            locationModel.setNearByLandmarkName("");
        }
    }

    private static boolean matchesBuilding(int buildingId, EntityZone it) {
        return it.getBuildingId() == buildingId;
    }

    /**
     * The building is looked up by the zone's building id and the floor by its floor id; a missing
     * property, building or floor leaves the matching name null.
     */
    private MultiLocationModel createLocationModel(PropertyInfo propertyInfo, EntityZone entityZone) {
        MultiLocationModel locationModel= new MultiLocationModel();
        locationModel.setEntityZone(entityZone);
        locationModel.setSearchEntityName( searchable.getName());
        if( propertyInfo!= null ) {
            BuildingInfo buildingInfo = propertyInfo.getBuildingInfos().get(entityZone.getBuildingId());
            if (buildingInfo != null) {
                locationModel.setBuildingName( buildingInfo.getShortName() );
                FloorInfo floorInfo = buildingInfo.getFloorInfo(entityZone.getFloorId());
                if (floorInfo != null) {
                    locationModel.setFloorName(floorInfo.getLongName());
                }
            }
        }
        return locationModel;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Get the Context and cast it to Activity.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // The cast assumes the fragment is hosted directly by an Activity context.
        final Activity activity = (Activity) context;

        // Get dialog.
        final Dialog dialog = getDialog();
          if (activity == null || dialog == null) {

            return;
        }

        // Set the width to MATCH_PARENT, set height to WRAP_CONTENT (so the width is always full width of the screen).
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
          final Window window = dialog.getWindow();
        if(window!=null) {
             // Makes the dialog span the full screen width while its height follows its content.
             window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
     }



    /**
     * Receives the zone the user chose and the searchable the dialog was built for, after the
     * dialog has been dismissed.
     */
    public interface Listener {
        void onViewClicked(@NonNull EntityZone entityZone, @NonNull ISearchable searchable);
    }
}
