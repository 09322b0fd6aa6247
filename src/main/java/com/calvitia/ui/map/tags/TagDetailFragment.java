/*
 * Shows one stored tag, loaded by id through TagDetailViewModel, and drives the map and routing
 * actions for it. onAttach checks what the host provides. onCreate gets the map and core APIs and
 * builds a TagDetailViewModel scoped to this fragment and a MapViewModel scoped to the activity.
 * onViewCreated starts the tag view model with the id and binds its LiveData to the views and
 * buttons. Edit and delete are passed to the Listener, while favorite, navigation and itinerary
 * actions go through the view models. When routing fails because the user's position is unknown, a
 * location chooser is built from the selected building's nearby entities or the property's search
 * entities, and a chosen location becomes the start of a new route.
 */
package com.calvitia.ui.map.tags;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.EntityZoneDistanceVector;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.map.MapApi;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.EntityZoneDistance;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.databinding.TagDetailFragmentBinding;
import com.calvitia.ui.map.LocationChooserDialog;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.RoutingErrorHandler;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.internal.LocationChooserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Shows one tag's details and wires edit, delete, favorite, navigate and add-to-itinerary actions.
 * The activity must implement CalvitiaMapUiApiProvider, and the parent fragment must implement
 * RoutingErrorHandler.
 */
public class TagDetailFragment extends Fragment {
    /**
     * popBackStack in onCreate uses this name to find the back stack entry that holds this
     * fragment.
     */
    public static final String TAG = TagDetailFragment.class.getSimpleName();
    private static final String ARG_TAG_ID = "ARG_TAG_ID";

    private MapUiApi mapUiApi;
    private MapApi mapApi;
    private CoreApi coreApi;
    private TagDetailFragmentBinding binding;
    private TagDetailViewModel tagDetailViewModel;
    private MapViewModel mapViewModel;
    /**
     * Set in onAttach, which throws instead when the parent fragment does not implement
     * RoutingErrorHandler.
     */
    private RoutingErrorHandler routingErrorHandler = null;
    /**
     * Set only by newInstance, so it is null after the framework re-creates the fragment.
     */
    private Listener listener;

    // an instance of this fragment can be used to view and edit an existing tag with the given id
    public static TagDetailFragment newInstance(int tagId, Listener listener) {
        Bundle args = new Bundle();
        args.putInt(ARG_TAG_ID, tagId);

        TagDetailFragment fragment = new TagDetailFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id is passed; the view model reloads the rest of the tag.
     */
    public static TagDetailFragment newInstance(Tag tag, Listener listener) {
        Bundle args = new Bundle();
        args.putInt(ARG_TAG_ID, tag.getId());

        TagDetailFragment fragment = new TagDetailFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }

        // A missing parent fragment also fails this check and leads to the exception.
        if (getParentFragment() instanceof RoutingErrorHandler) {
            this.routingErrorHandler = (RoutingErrorHandler) getParentFragment();
        } else {
            throw new IllegalStateException("parent fragment must implement " + RoutingErrorHandler.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach has already checked that the activity implements the provider, so this cast
        // succeeds.
        this.mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
        this.mapApi = this.mapUiApi.getMapApi();
        this.coreApi = this.mapApi.getCoreApi();

        Application application = requireActivity().getApplication();
        ViewModelProvider.Factory factory;

        factory = TagDetailViewModel.createProvider(application, this.mapUiApi.getMapApi());
        // The tag view model belongs to this fragment, while the MapViewModel below belongs to the
        // activity and is shared with other users of that scope.
        tagDetailViewModel = new ViewModelProvider(this, factory).get(TagDetailViewModel.class);

        factory = MapViewModel.createProvider(application, this.mapUiApi);
        mapViewModel = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
        // The listener is told only after both view models exist. onDestroy sends the matching
        // notification. A recreated fragment has no listener, so it removes itself instead.
        if (listener != null) {
            listener.onTagDetailFragmentCreated();
        } else {
            getParentFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the onTagDetailFragmentCreated call made in onCreate.
        if (listener != null) {
            listener.onTagDetailFragmentDestroyed();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TagDetailFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // newInstance always sets this argument; -1 is used only if the key is missing.
        int tagId = getArguments().getInt(ARG_TAG_ID, -1);
        tagDetailViewModel.init(tagId);

        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:SELECT_TAG", new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().build());

        //always clip the cover image
        binding.ivSingleCover.setClipToOutline(true);

        binding.btnEdit.setOnClickListener(this::onEditClicked);
        binding.btnDelete.setOnClickListener(this::onDeleteClicked);

        // Each new zone value moves the map camera to the tag.
        tagDetailViewModel.getMercatorZoneLiveData().observe(getViewLifecycleOwner(), this::moveToZone);
        tagDetailViewModel.isFavoriteLiveData().observe(getViewLifecycleOwner(), this::updateFavoriteCheckBox);
        // This fires on user taps and also when updateFavoriteCheckBox calls setChecked.
        binding.cbFavorite.setOnCheckedChangeListener(this::onFavoriteCheckedChanged);

        // The root view is passed so that the "my location" stop can take its resources from it.
        binding.btnNavigate.setOnClickListener(view1 -> requestNavigation(view, view1));
        // Routing errors are read from the activity-scoped MapViewModel's error event.
        mapViewModel.getRoutingRequestErrorEvent().observe(getViewLifecycleOwner(), this::onRoutingRequestError);
        binding.btnAddToItinerary.setOnClickListener(this::onAddToItineraryClicked);

        //ui
        tagDetailViewModel.getTitleLiveData().observe(getViewLifecycleOwner(), this::setTitle);
        tagDetailViewModel.getTagTypeLiveData().observe(getViewLifecycleOwner(), this::updateTagImages);
        tagDetailViewModel.getBuildingNameLiveData().observe(getViewLifecycleOwner(), this::setBuildingName);
        tagDetailViewModel.getRelativeTimeSpanStringLiveData().observe(getViewLifecycleOwner(), this::setRelativeTime);
        tagDetailViewModel.getDistanceLiveData().observe(getViewLifecycleOwner(), this::setDistance);
    }

    private void onEditClicked(View view) {
        // Passes the current tag value, which is null until the view model has loaded it.
        listener.editTag(tagDetailViewModel.getTagLiveData().getValue());
    }

    private void onDeleteClicked(View view) {
        // The tag is null until it has loaded, so the action stops with an error toast.
        Tag tag = tagDetailViewModel.getTagLiveData().getValue();
        if (tag == null) {
            Toast.makeText(getContext(), getContext().getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
            return;
        }

        // asking on delete confirmation
        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.delete_tag_title))
                .setMessage(getString(R.string.delete_tag_message, tag.getName()) + "?")
                .setNegativeButton(R.string.cancel, TagDetailFragment::dismissDialog)
                .setPositiveButton(R.string.delete, (di, i) -> deleteTagConfirmed(tag, di, i))
                .show();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void deleteTagConfirmed(Tag tag, DialogInterface dialogInterface, int i) {
        // The listener does the deletion; the AlertDialog closes itself after a button click.
        listener.deleteTag(tag);
    }

    private void moveToZone(MercatorZone mercatorZone) {
        // Camera following is turned off so the map stays on the tag and is not pulled back to the
        // user.
        mapUiApi.getMapApi().setCameraFollowUser(false);

        UpdateMapEvent updateMapEvent = new UpdateMapEvent();
        updateMapEvent.setDuration(0.3f);
        updateMapEvent.setNewMapPos(mercatorZone);
        mapUiApi.getMapApi().onUpdateMapEvent(updateMapEvent);
    }

    private void updateFavoriteCheckBox(Boolean aBoolean) {
        // The value is compared first, so setChecked, and with it the checked-change listener,
        // runs only on a real change.
        if (binding.cbFavorite.isChecked() != aBoolean) {
            binding.cbFavorite.setChecked(aBoolean);
        }
    }

    private void onFavoriteCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each change saves the new favorite state and shows a matching toast.
        if (b) {
            tagDetailViewModel.saveAsFavorite(true);
            Toast.makeText(getContext(), getContext().getString(R.string.saved), Toast.LENGTH_SHORT).show();
        } else {
            tagDetailViewModel.saveAsFavorite(false);
            Toast.makeText(getContext(), getContext().getString(R.string.removed), Toast.LENGTH_SHORT).show();
        }
    }

    private void requestNavigation(View rootView, View callerView) {
        Tag tagLiveData = tagDetailViewModel.getTagLiveData().getValue();
        if (tagLiveData != null) {
            List<ItineraryStop> destinations = new ArrayList<>();
            // The route has two stops in order, from the user's current location to the tag.
            ItineraryStop stop1 = ItineraryStop.createFromMyLocation(rootView.getResources());
            ItineraryStop stop2 = ItineraryStop.createFromTag(tagLiveData);
            destinations.add(stop1);
            destinations.add(stop2);

            // The button stays disabled until onRoutingFinished enables it again, so a second
            // request cannot be made meanwhile.
            binding.btnNavigate.setEnabled(false);

            mapViewModel.requestRouting(destinations, this::onRoutingFinished);
        }
    }

    private void onRoutingFinished(Void aVoid) {
        // binding is checked for null before the button is enabled again.
        if (binding != null) {
            binding.btnNavigate.setEnabled(true);
        }
    }

    /**
     * A null event, or an event whose get() returns null, ends handling at once.
     */
    private void onRoutingRequestError(ConsumableEvents.Event<MapViewModel.RouteRequestError> event) {
        if (event == null) {
            return;
        }

        MapViewModel.RouteRequestError routeRequestError = event.get();
        if (routeRequestError == null) {
            return;
        }

        // Only the unknown-user-position error is handled here; any other error type is ignored.
        if (routeRequestError.errorType == CppRouteResponse.SDKErrorType.UNKNOWN_USER_POSITION_WAYFINDING && routingErrorHandler != null) {
            CppRouteResponse.SDKErrorType errorType = routeRequestError.errorType;
            int buildingId = mapApi.getSelectedLocation().getBuildingId();
            int propertyId = mapApi.getSelectedLocation().getPropertyId();

            // without a selected building, offer the locations of the property
            if (buildingId == -1) {
                showLocationChooserForProperty(propertyId, errorType);
                return;
            }

            // coreApi must be a CalvitiaCoreApi for this cast to succeed.
            SelectNearbyEntityList selectNearbyEntityList = ((CalvitiaCoreApi) coreApi).assistedPositioning().getSelectNearbyEntityList(buildingId);

            // no nearby entities known for the building, offer the locations of the property
            if (selectNearbyEntityList == null) {
                showLocationChooserForProperty(propertyId, errorType);
                return;
            }

            // offer the nearby entities of the building
            if (selectNearbyEntityList != null) {
                EntityZoneDistanceVector entityZoneDistanceVector = selectNearbyEntityList.getEntityZoneDistances();
                // A null or empty vector falls back to the property list.
                if (entityZoneDistanceVector != null && !entityZoneDistanceVector.isEmpty()) {
                    // convert the vector of generated EntityZoneDistance to a list of EntityZoneDistance
                    List<EntityZoneDistance> handshakedList = entityZoneDistanceVector.stream()
                            .map(entityZoneDistance -> new EntityZoneDistance(entityZoneDistance))
                            .collect(Collectors.toList());

                    // Each nearby entity becomes a chooser entry; coreApi is passed along with
                    // them.
                    List<LocationChooserModel> locationChooserModelList = LocationChooserDialog.from(handshakedList, coreApi);

                    showLocationChooserDialog(locationChooserModelList, errorType);
                } else {
                    showLocationChooserForProperty(propertyId, errorType);
                }
            }
        }
    }
    /**
     * The tag is added as a single itinerary stop, and only once it has loaded.
     */
    private void onAddToItineraryClicked(View view) {
        Tag tagLiveData = tagDetailViewModel.getTagLiveData().getValue();
        if (tagLiveData != null) {
            ItineraryStop itineraryStop = ItineraryStop.createFromTag(tagLiveData);
            mapViewModel.onAddToItineraryClicked(itineraryStop);
        }
    }

    //-----------------------------------------------------------------------
    // UI interaction
    //-----------------------------------------------------------------------

    private void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * A null or empty type leaves the images unchanged. Every other value, listed or not, gets the
     * same cover and icon.
     */
    private void updateTagImages(String tagType) {
        if (!TextUtils.isEmpty(tagType)) {
            // cover
            int mockImg;
            switch (tagType) {
                case "type1":
                case "type2":
                case "type3":
                case "type4":
                case "default":
                default:
                    mockImg = R.drawable.placeholder3x1;
                    break;
            }
            binding.ivSingleCover.setImageResource(mockImg);

            // icon
            int mockLogo;
            switch (tagType) {
                case "type1":
                case "type2":
                case "type3":
                case "type4":
                case "default":
                default:
                    mockLogo = R.drawable.ic_icon_tag;
                    break;
            }
            binding.ivLogo.setImageResource(mockLogo);
        }
    }

    private void setBuildingName(String buildingName) {
        // The building line is hidden when there is no name and shown otherwise.
        if (TextUtils.isEmpty(buildingName)) {
            binding.tvSubtitle1.setVisibility(View.GONE);
        } else {
            binding.tvSubtitle1.setVisibility(View.VISIBLE);
            binding.tvSubtitle1.setText(buildingName);
        }
    }

    private void setRelativeTime(String relativeTimeString) {
        binding.tvSubTitle2b.setText(relativeTimeString);
    }

    private void setDistance(String distanceString) {
        // Without a distance the line is hidden; it is not shown again here until a non-empty
        // distance arrives.
        if (TextUtils.isEmpty(distanceString)) {
            binding.tvSubTitle2a.setVisibility(View.GONE);
        } else {
            String distanceFinal = String.format(Locale.getDefault(), getString(R.string.distance_1arg), distanceString);
            // setText replaces the old text, but the " | " prefix is added whenever the view
            // already shows text, including text set by an earlier call.
            String subTitle2aText = binding.tvSubTitle2a.getText().length() > 0 ? " | " + distanceFinal : distanceFinal;
            binding.tvSubTitle2a.setText(subTitle2aText);
        }
    }

    private void showLocationChooserForProperty(int propertyId, CppRouteResponse.SDKErrorType errorType) {
        // The search entities arrive in a callback and are then shown in the chooser.
        coreApi.propertyManager().getSearchEntityListByPropertyId(propertyId, searchEntities -> showLocationChooser(errorType, searchEntities));
    }

    private void showLocationChooser(CppRouteResponse.SDKErrorType errorType, List searchEntities) {
        // The list is raw, so entry conversion depends on LocationChooserDialog.from.
        List<LocationChooserModel> locationChooserModels = LocationChooserDialog.from(searchEntities);
        showLocationChooserDialog(locationChooserModels, errorType);
    }

    private void showLocationChooserDialog(List<LocationChooserModel> locationChooserModelList, CppRouteResponse.SDKErrorType errorType) {
        // the chooser is shown only when there are locations to offer
        if (locationChooserModelList == null || locationChooserModelList.isEmpty()) {
            return;
        }

        // Looking up the tag first means a second chooser is not stacked while one is already
        // showing.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(LocationChooserDialog.TAG);
        if (fragment == null) {
            LocationChooserDialog locationChooserDialog = LocationChooserDialog.newInstance(coreApi, errorType, new LocationChooserDialog.EventListener() {
                @Override
                public void onSelectLocationManually() {
                    if (routingErrorHandler != null) {
                        // Hands manual selection to the parent, which then opens
                        // EntityDetailFragment.
                        routingErrorHandler.onShowChooseMercatorThenLaunchFragment(EntityDetailFragment.class);
                    }
                }

                @Override
                public void onLocationSelected(EntityZone entityZone) {
                    ((CalvitiaCoreApi) coreApi).assistedPositioning().setAssistPosSelectedNearbyEntity(entityZone);
                    // A start-point tag is made at the chosen entity's location to serve as the
                    // route's first stop.
                    Tag newTag = new Tag("default", getString(R.string.startLocation), entityZone.getLocation());
                    newTag.setSetAsStartPoint(true);

                    // The destination is chosen in order: the selected entity, then the selected
                    // tag, and otherwise the itinerary is started from the new tag.
                    if (mapViewModel.getSelectedEntity() != null) {
                        List<ItineraryStop> list = new ArrayList<>();
                        list.add(ItineraryStop.createFromTag(newTag));
                        list.add(ItineraryStop.createFromSearchEntity(mapViewModel.getSelectedEntity().getSearchEntity()));
                        // A null callback means nothing is re-enabled when this routing request
                        // finishes.
                        mapViewModel.requestRouting(list, null);
                    } else if (mapViewModel.getSelectedTag() != null) {
                        List<ItineraryStop> list = new ArrayList<>();
                        list.add(ItineraryStop.createFromTag(newTag));
                        list.add(ItineraryStop.createFromTag(mapViewModel.getSelectedTag()));
                        mapViewModel.requestRouting(list, null);
                    } else {
                        // start the itinerary navigation from the selected location
                        mapViewModel.setStartTagToItinerary(newTag);
                        mapViewModel.processItineraryNavigationRequest();
                    }
                }
            });

            // The locations are set before show so the dialog has its entries when it appears.
            locationChooserDialog.setLocations(locationChooserModelList);

            locationChooserDialog.show(getChildFragmentManager(), LocationChooserDialog.TAG);
        }
    }

    /**
     * editTag and deleteTag come from the buttons, while the created and destroyed callbacks come
     * in pairs from onCreate and onDestroy.
     */
    public interface Listener {
        void editTag(Tag tag);

        void deleteTag(Tag tag);

        void onTagDetailFragmentCreated();

        void onTagDetailFragmentDestroyed();
    }
}
