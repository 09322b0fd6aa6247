/*
 * Shows a card for one location that arrives through the activity's shared MapViewModel and lets
 * the user start routing to it. onCreate gets the MapUiApi from the host activity and the
 * activity-scoped view model, and onViewCreated subscribes to the location events and wires the
 * navigate button. Each event fills the title and subtitle from building and floor info and, for
 * point shapes, builds a Tag and selects that position on the map. The tag field links the event
 * handler to the button: a click routes from the user's location to that tag, and the button stays
 * disabled until the routing callback runs.
 */
package com.calvitia.ui.map.arbitrary_location;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Zone;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.core.utils.calcs.MapCalc;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.databinding.ArbitraryLocationFragmentBinding;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.models.beans.map.ItineraryStop;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a simple layout that represents a single location on the map. It has a complimentary
 * button that starts navigation to a specified location.
 *
 * @see MapViewModel#getShowArbitraryLocationLiveData()
 *
 */
public class ArbitraryLocationFragment extends Fragment
{
    public static final String TAG = "ArbitraryLocationFragment";

    private ArbitraryLocationFragmentBinding binding;
    private MapViewModel viewModel;
    private MapUiApi mapUiApi;
    /**
     * Routing destination. Each non-null event resets it to null and only a point location sets it
     * again, so a later non-point location cannot be routed to an earlier point.
     */
    private Tag tag;

    public static ArbitraryLocationFragment newInstance()
    {
        // The bundle stays empty because the content comes later through the view model event, not
        // through arguments.
        Bundle args = new Bundle();
        ArbitraryLocationFragment fragment = new ArbitraryLocationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The host activity must implement CalvitiaMapUiApiProvider, or this cast throws.
        CalvitiaMapUiApiProvider provider = (CalvitiaMapUiApiProvider) requireActivity();
        mapUiApi = provider.provideCalvitiaUiApi();
        ViewModelProvider.Factory factory = MapViewModel.createProvider(requireActivity()
                .getApplication(), mapUiApi);
        // Using requireActivity() as the owner returns the same MapViewModel instance as other
        // users of that activity, so events posted there reach this fragment.
        viewModel = new ViewModelProvider(requireActivity(), factory)
                .get(MapViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.arbitrary_location_fragment,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the handler only runs while the binding's views exist.
        viewModel.getShowArbitraryLocationLiveData()
                .observe(getViewLifecycleOwner(), this::onArbitraryLocationEvent);

        final Resources resources = view.getResources();

        binding.btnNavigate.setOnClickListener(view1 ->
                onNavigateClicked(resources, view1));
    }

    // -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- -- --

    private void onArbitraryLocationEvent(@Nullable ConsumableEvents.Event event)
    {
        // A null event is ignored and the card keeps its previous content.
        if( event == null )
        {
            return;
        }
        // The payload is cast to ArbitraryLocation. A null payload leaves the text and the tag
        // unchanged.
        ArbitraryLocation arbitraryLocation = (ArbitraryLocation) event.get();

        FloorInfo floorInfo = null;

        if( arbitraryLocation != null )
        {
            tag = null;

            // The building is found by the building id of the location's zone. If it is unknown,
            // the subtitle keeps its previous text and the title falls back to the fixed-location
            // string.
            BuildingInfo buildingInfo = mapUiApi.getMapApi()
                    .getCoreApi()
                    .buildingManager()
                    .getBuildingInfo(arbitraryLocation.getZone().getBuildingId());

            if( buildingInfo != null )
            {
                floorInfo = buildingInfo.getFloorInfo(arbitraryLocation.getZone().getFloorId());
                // The long name is preferred and the short name is the fallback, so a building
                // with long name "" and short name "B1" shows "B1".
                String subText = !TextUtils.isEmpty(buildingInfo.getLongName()) ? buildingInfo
                        .getLongName() : buildingInfo.getShortName();
                binding.tvSubtitle.setText(subText);
            }

            String title = getString(R.string.fixed_location);
            if(floorInfo != null) {
                title = !TextUtils.isEmpty(floorInfo.getLongName()) ? floorInfo.getLongName() : floorInfo
                    .getShortName();
            }

            binding.tvTitle.setText(title);

            // Only points move the camera and set the tag; other shape types leave tag null.
            if( arbitraryLocation.shape.type.toLowerCase().equals("point") )
            {
                Zone zone = arbitraryLocation.getZone();
                // GeoJSON points are stored as [longitude, latitude]
                Mercator mercator = MapCalc
                        .toMercator(arbitraryLocation.getShape().coordinates.get(1),
                                arbitraryLocation.getShape().coordinates.get(0));

                // Combines the zone's property, building and floor ids with the projected x and y
                // into one map position for the tag.
                MercatorZone mercatorZone = new MercatorZone(zone.getPropertyId(), zone.getBuildingId(),
                        zone.getFloorId(), mercator.getX(), mercator.getY());
                tag = new Tag("default", title, mercatorZone);

                // Following the user is switched off before the position is selected, so the
                // camera is not taken back to the user's location.
                mapUiApi.getMapApi().setCameraFollowUser(false);
                mapUiApi.getMapApi().selectMapPositionLocation(tag.toMercatorZone());
            }
        }
    }

    private void onNavigateClicked(Resources res, View view)
    {
        // Invoke a routing request!
        if( tag == null )
        {
            return;
        }
        // Disable button until routing has finished.
        binding.btnNavigate.setEnabled(false);

        // The route has two stops in this order: the user's current location first, then the tag
        // as the destination.
        List<ItineraryStop> itineraryStops = new ArrayList<>();
        itineraryStops.add(ItineraryStop.createFromMyLocation(res));
        itineraryStops.add(ItineraryStop.createFromTag(tag));

        // onRoutingFinished is the completion callback and is the only place the button is enabled
        // again.
        viewModel.requestRouting(itineraryStops, this::onRoutingFinished);
    }

    private void onRoutingFinished(Void unused)
    {
        if( binding != null )
        {
            // Undoes the disable done in onNavigateClicked so another route can be requested.
            binding.btnNavigate.setEnabled(true);
        }
    }
}
