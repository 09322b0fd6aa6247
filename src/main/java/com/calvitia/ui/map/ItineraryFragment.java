/*
 * Shows the editable list of itinerary stops inside a parent map fragment and turns routing
 * failures into a start-location picker. Stops come from the activity-shared MapViewModel's
 * itinerary LiveData and feed both the list adapter and a decoration adapter kept at the same
 * size. Drags, swipes and button clicks are passed to the view model rather than editing the list
 * here, so the list only changes when the LiveData emits again. Pressing directions disables that
 * button until the routing callback re-enables it. When routing fails because the user's position
 * is unknown, nearby or property entities are offered in a LocationChooserDialog, and the chosen
 * zone becomes the route's start.
 */
package com.calvitia.ui.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.EntityZoneDistanceVector;
import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.EntityZoneDistance;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.CalvitiaSdkController;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.databinding.MapItineraryFragmentBinding;
import com.calvitia.ui.map.adapters.ItineraryAdapter;
import com.calvitia.ui.map.adapters.ItineraryDecorationAdapter;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.internal.LocationChooserModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

@SuppressWarnings("squid:S138")
public class ItineraryFragment extends BaseFragment<MapViewModel>
{
    public static final String TAG = ItineraryFragment.class.getSimpleName();

    private MapItineraryFragmentBinding binding;
    private MapUiApi mapUiApi;
    private MapApi mapApi;
    private CoreApi coreApi;

    private RoutingErrorHandler routingErrorHandler = null;

    private ItineraryDecorationAdapter decorationAdapter;
    ItineraryAdapter adapter;

    /**
     * Fails fast at attach time: the activity must provide the UI API used by createViewModel and
     * onCreateView, and the parent must implement RoutingErrorHandler; the message names
     * MapFragment, but only the interface is tested.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (!(context instanceof CalvitiaMapUiApiProvider))
        {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }

        if (!(getParentFragment() instanceof RoutingErrorHandler))
        {
            throw new IllegalStateException("parent fragment must be " + MapFragment.class.getSimpleName());
        }

        routingErrorHandler = (RoutingErrorHandler) getParentFragment();
    }

    public static ItineraryFragment newInstance()
    {
        // An empty bundle is still set, so getArguments() returns a bundle rather than null for
        // instances made here.
        Bundle args = new Bundle();
        ItineraryFragment fragment = new ItineraryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createViewModel()
    {
        ViewModelProvider.Factory factory = MapViewModel.createProvider(requireActivity().getApplication(), ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi());
        // Scoping the provider to the activity means this fragment shares one MapViewModel, and
        // its itinerary manager, with every other fragment in the same activity.
        mViewModel  = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_itinerary_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // mapApi and coreApi are resolved once per view creation and are used later by the routing
        // error branch and the location chooser.
        mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
        mapApi  = mapUiApi.getMapApi();
        coreApi = mapApi.getCoreApi();

        // Removal and destination picks go to the view model only; the adapter's rows update when
        // the observed stops LiveData emits.
        this.adapter = new ItineraryAdapter(new ItineraryAdapter.Listener()
        {
            @Override
            public void onStopRemoved(ItineraryStop itineraryStop, int position)
            {
                mViewModel.onStopRemoved(itineraryStop);
            }

            @Override
            public void onChooseDestinationClicked(ItineraryStop itineraryStop, int position)
            {
                mViewModel.showChooseDestinationSearchDialogFragment(itineraryStop, position);
            }
        });

        binding.itinerarySwapButton.setOnClickListener(this::onSwapButtonClicked);
        binding.itineraryAddDestinationButton.setOnClickListener(this::onAddDestinationClicked);
        binding.itineraryRouteOptionsButton.setOnClickListener(this::onRouteOptionsClicked);
        binding.setAdapter(adapter);

        this.decorationAdapter = new ItineraryDecorationAdapter(mViewModel);
        // Sized from the adapter's current count here, and resized in updateItineraryStops, so the
        // decoration column always has as many rows as the stop list.
        this.decorationAdapter.setSize(this.adapter.getItemCount());
        this.binding.itineraryDestinationsDecoration.setAdapter(this.decorationAdapter);

        mViewModel.getRoutingRequestErrorEvent().observe(getViewLifecycleOwner(), this::onRoutingRequestError);

        binding.itineraryDirectionsButton.setOnClickListener(this::onDirectionsClicked);

        // Dragging up or down reorders stops; swiping toward the end removes one through the view
        // model.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.END)
         {
            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
            {
                // Swiping is enabled only while more than two rows are listed: with three stops
                // any row can be swiped, with two none can, so a swipe never leaves fewer than two
                // rows.
                if (viewHolder.getAdapterPosition() <= adapter.getItemCount() && adapter.getItemCount() > 2)
                {
                    return super.getSwipeDirs(recyclerView, viewHolder);
                }
                return 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target)
            {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves are accepted only between rows of the same view type and to a different
                // position; returning true tells ItemTouchHelper the drag step succeeded.
                if(viewHolder.getItemViewType() == target.getItemViewType() && fromPosition != toPosition)
                {
                    mViewModel.moveItineraryStop(fromPosition, toPosition);
                    return true;
                }
                return false;
            }

             @Override
             public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction)
             {
                 int position = viewHolder.getAdapterPosition();

                 mViewModel.swipeItineraryStop(position);
             }
        });

        itemTouchHelper.attachToRecyclerView(binding.itineraryDestinations);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // DO NOT REMOVE HARDCODED SCREEN NAME
        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:ITINERARY");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Each emitted stops list runs updateItineraryStops while the view lifecycle is active.
        mViewModel.getItineraryManager().getItineraryStopsLiveData().observe(getViewLifecycleOwner(), this::updateItineraryStops);
    }


    private void updateItineraryStops(List<ItineraryStop> stops)
    {
        // Empty stops are counted out only for the swap button; the adapter still receives the
        // full list.
        List<ItineraryStop> filteredEmptyStops = stops.stream()
                .filter(ItineraryFragment::isNotEmptyStop)
                .collect(Collectors.toList());

        // The swap button appears only with exactly two real stops: [A, B] or [A, empty, B] shows
        // it, [A, B, C] hides it. INVISIBLE keeps its space so the layout does not shift.
        if (filteredEmptyStops.size() == 2)
        {
            binding.itinerarySwapButton.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.itinerarySwapButton.setVisibility(View.INVISIBLE);
        }

        adapter.updateList(stops);

        decorationAdapter.setSize(this.adapter.getItemCount());
    }

    private static boolean isNotEmptyStop(ItineraryStop stop)
    {
        return !stop.isEmptyStop();
    }


    private void onSwapButtonClicked(View v)
    {
        mViewModel.onSwapItineraryItemsClicked();
    }

    private void onAddDestinationClicked(View v)
    {
        // A null stop at a position equal to the current item count asks for a new destination
        // appended after the last row.
        mViewModel.showChooseDestinationSearchDialogFragment(null, adapter.getItemCount());
    }

    private void onRouteOptionsClicked(View v)
    {
        mViewModel.onRouteOptionsButtonClicked();
    }

    private void onRoutingRequestError(ConsumableEvents.Event<MapViewModel.RouteRequestError> event)
    {
        // A null event or a null payload from event.get() is ignored, and no error is handled
        // unless a parent handler was attached.
        if (event == null)
        {
            return;
        }

        MapViewModel.RouteRequestError requestError = event.get();
        if (requestError == null)
        {
            return;
        }

        if (routingErrorHandler != null)
        {
            // Unknown-position errors offer start locations near the selected building; the
            // property's search entities are used instead when the building id is -1, no nearby
            // list exists, or it has no distances.
            if (requestError.errorType == CppRouteResponse.SDKErrorType.UNKNOWN_USER_POSITION_WAYFINDING)
            {
                int buildingId = mapApi.getSelectedLocation().getBuildingId();
                int propertyId = mapApi.getSelectedLocation().getPropertyId();
                if (buildingId != -1)
                {
                    SelectNearbyEntityList searchList = ((CalvitiaCoreApi)coreApi).assistedPositioning().getSelectNearbyEntityList(buildingId);
                    if (searchList != null)
                    {
                        // Create list of nearby entities
                        if (searchList != null)
                        {
                            EntityZoneDistanceVector entityZoneDistanceVector = searchList.getEntityZoneDistances();
                            if (entityZoneDistanceVector != null && !entityZoneDistanceVector.isEmpty())
                            {
                                // Each native distance is wrapped in an EntityZoneDistance before
                                // conversion; the list is non-empty here, as
                                // LocationChooserDialog.from reads its first element.
                                List<EntityZoneDistance> entityZoneDistanceList = entityZoneDistanceVector.stream().map(EntityZoneDistance::new).collect(Collectors.toList());
                                showLocationChooserDialog(LocationChooserDialog.from(entityZoneDistanceList, coreApi), requestError.errorType);
                            }
                            else
                            {
                                showLocationChooserForProperty(propertyId, requestError.errorType);
                            }
                        }
                    }
                    else
                    {
                        showLocationChooserForProperty(propertyId, requestError.errorType);
                    }
                }
                else
                {
                    showLocationChooserForProperty(propertyId, requestError.errorType);
                }
            }
            else if (requestError.errorType == CppRouteResponse.SDKErrorType.ALERT_BLOCKING_ROUTE)
            {
                // Blocking alerts are handed to the parent, which shows its own error dialog.
                routingErrorHandler.showErrorDialogDueToBlockingAlerts(requestError.alertsBlockingThisRequest);
            }
            else
            {
                // Any other error type only shows its message as a short toast.
                Toast.makeText(getContext(), requestError.errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onDirectionsClicked(View v)
    {
        CalvitiaSdkController calvitiaSdkController = (CalvitiaSdkController)(mapUiApi);
        // The current stops are read straight from the SDK controller's itinerary manager, which
        // requires mapUiApi to be a CalvitiaSdkController.
        List<ItineraryStop> stops = calvitiaSdkController.itineraryManager().getItineraryStopsLiveData().getValue();
        // Disabled before the request so the user cannot start a second one;
        // onRoutingRequestFinished re-enables it.
        binding.itineraryDirectionsButton.setEnabled(false);
        mViewModel.requestRouting(stops, this::onRoutingRequestFinished);
    }

    private void onRoutingRequestFinished(Void args)
    {
        if (binding != null)
        {
            binding.itineraryDirectionsButton.setEnabled(true);
        }
    }

    private void showLocationChooserForProperty(int propertyId, CppRouteResponse.SDKErrorType errorType)
    {
        // Lookup is asynchronous: the dialog opens from the callback with whatever entities the
        // property manager returns.
        coreApi.propertyManager().getSearchEntityListByPropertyId(propertyId, (List<SearchEntity> searchEntities) ->
        {
            showLocationChooser(errorType, searchEntities);
        });
    }

    private void showLocationChooser(CppRouteResponse.SDKErrorType errorType, List<SearchEntity> searchEntities)
    {
        Collection<SearchEntity> searchEntityCollection = searchEntities;
        // Every named entity's zones become chooser rows; an empty result opens no dialog.
        List<LocationChooserModel> locations = LocationChooserDialog.from(searchEntityCollection);
        showLocationChooserDialog(locations, errorType);
    }

    private void showLocationChooserDialog(List<LocationChooserModel> locations, final CppRouteResponse.SDKErrorType errorType)
    {
        // Empty lists, or none, open no dialog.
        if (locations == null || locations.isEmpty())
        {
            return;
        }

        // A chooser already shown under this tag is left as is, so repeated errors do not stack
        // dialogs.
        LocationChooserDialog dialog = (LocationChooserDialog) getChildFragmentManager().findFragmentByTag(LocationChooserDialog.TAG);
        if (dialog != null)
        {
            return;
        }

        // The listener is passed at construction only; the dialog keeps it in a field and
        // dismisses itself if recreated without it.
        dialog = LocationChooserDialog.newInstance(coreApi, errorType, new LocationChooserDialog.EventListener()
        {
            @Override
            public void onLocationSelected(EntityZone entityZone)
            {
                ((CalvitiaCoreApi)coreApi).assistedPositioning().setAssistPosSelectedNearbyEntity(entityZone);
                // The pick is recorded for assisted positioning, then turned into a start tag at
                // the chosen zone's location.
                Tag mercatorTag = new Tag("default", getString(R.string.startLocation), entityZone.getLocation());
                mercatorTag.setSetAsStartPoint(true);

                List<ItineraryStop> itineraryStops;

                // With a selected entity or tag, a fresh two-stop route (start, then that target)
                // is requested directly without a finish callback; otherwise the tag becomes the
                // itinerary's start and the stored itinerary navigation is processed again.
                if (mViewModel.getSelectedEntity() != null)
                {
                    itineraryStops = new ArrayList<>();
                    itineraryStops.add(ItineraryStop.createFromTag(mercatorTag));
                    itineraryStops.add(ItineraryStop.createFromSearchEntity(mViewModel.getSelectedEntity().getSearchEntity()));

                    mViewModel.requestRouting(itineraryStops, null);
                }
                else if (mViewModel.getSelectedTag() != null)
                {
                    itineraryStops = new ArrayList<>();
                    itineraryStops.add(ItineraryStop.createFromTag(mercatorTag));
                    itineraryStops.add(ItineraryStop.createFromTag(mViewModel.getSelectedTag()));

                    mViewModel.requestRouting(itineraryStops, null);
                }
                else
                {
                    mViewModel.setStartTagToItinerary(mercatorTag);
                    mViewModel.processItineraryNavigationRequest();
                }
            }

            @Override
            public void onSelectLocationManually()
            {
                if (routingErrorHandler != null)
                {
                    // Manual choice is delegated to the parent, passing this fragment's class.
                    routingErrorHandler.onShowChooseMercatorThenLaunchFragment(ItineraryFragment.class);
                }
            }
        });
        // Locations must be set before show, since the dialog builds its adapter from them when
        // its view is created.
        dialog.setLocations(locations);

        dialog.show(getChildFragmentManager(), LocationChooserDialog.TAG);
    }
}
