/*
 * Turns a SearchEntity's zones into MultiLocationModel rows sorted by distance from the user,
 * publishes them as LiveData, tells the view whether to offer a nearest-location button, and fills
 * in each row's nearby landmark. init hands a callback to createMultiLocationList, which reads
 * property info and the last known position on the calling thread, then builds and sorts the list
 * on a new single-thread executor. The callback runs on that worker, which is why it publishes
 * with postValue and waits on the landmark futures there, one after another.
 */
package com.calvitia.ui.map.explore;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

public class ExploreLocationOptionDialogViewModel extends BaseViewModel {

    /**
     * Only ever posted true, when there is more than one location; with a single location it never
     * gets a value.
     */
    private final MutableLiveData<Boolean> showNearestButton = new MutableLiveData<>();
    private final MutableLiveData<List<MultiLocationModel>> multiLocationListLiveData = new MutableLiveData<>();

    public ExploreLocationOptionDialogViewModel(@NonNull Application application, @NonNull MapUiApi mapUiApi) {
        super(application, mapUiApi);
    }

    /**
     * A custom factory is needed because the constructor also takes a MapUiApi.
     */
    public static ViewModelProvider.Factory createProvider(final Application application, final MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Passes for this class and for any superclass of it that is requested.
                if (modelClass.isAssignableFrom(ExploreLocationOptionDialogViewModel.class)) {
                    return (T) new ExploreLocationOptionDialogViewModel(application, mapUiApi);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    @NonNull
    public LiveData<Boolean> getShowNearestButton() {
        return showNearestButton;
    }

    public LiveData<List<MultiLocationModel>> getMultiLocationListLiveData() {
        return multiLocationListLiveData;
    }

    /**
     * Builds the location list for the given entity and fetches the nearby landmark of each location.
     */
    void init(SearchEntity searchEntity) {

        // Runs on the executor thread, after sorting.
        createMultiLocationList(searchEntity, (List<MultiLocationModel> multiLocationModelList) -> {
            multiLocationListLiveData.postValue( multiLocationModelList );

            // A list of one location leaves the button flag without a value.
            if( multiLocationModelList.size() > 1 ) {
                showNearestButton.postValue(true);
            }

            final CoreApi coreApi = getCoreApi();


            // Each get() blocks the worker until that landmark arrives, so later rows wait for
            // earlier ones; the list has already been posted, and names reach the rows through
            // each model's LiveData.
            multiLocationModelList.forEach(it-> {

                try {
                    // The cast requires a CalvitiaCoreApi; any failure gives an empty name.
                    final Future<String> result =  it.getEntityZone().fetchNearbyLandmarkName(((CalvitiaCoreApi)coreApi).getMetadataRepository(), searchEntity.getName());
                    it.setNearByLandmarkName( result.get());

                } catch (Exception exception) {
                    it.setNearByLandmarkName("");
                }

            });
        });
    }

    /**
     * converts the source search entity list of zones into a new model list that has additional fields required by the UI,
     * sorted by distance from the user
     * @param searchEntity entity whose zones are converted
     * @param listConsumer receives the created list on a background thread
     */
    private void createMultiLocationList(SearchEntity searchEntity, Consumer<List<MultiLocationModel>> listConsumer ) {
        final Set<EntityZone> sourceList = searchEntity.getEntityZones();
        final CoreApi coreApi= getCoreApi();
        // A null result leaves the building and floor names unset on every row.
        PropertyInfo info= coreApi.propertyManager().getInfo(searchEntity.getPropertyId());
        Position lastKnownPosition= coreApi.locationManager().getLastKnownPosition();

        // A new single-thread executor runs the build and sort off the calling thread.
        Executors.newSingleThreadExecutor().execute( () -> {

            List<MultiLocationModel> multiLocationModelList = new ArrayList<>();
            sourceList.forEach(it -> {
                MultiLocationModel multiLocationModel = new MultiLocationModel();
                multiLocationModel.setEntityZone(it);
                multiLocationModel.setSearchEntityName( searchEntity.getName());
                if (info != null) {
                    BuildingInfo buildingInfo = info.getBuildingInfos().get(it.getBuildingId());
                    if (buildingInfo != null) {
                        multiLocationModel.setBuildingName(buildingInfo.getShortName());
                        FloorInfo floorInfo = buildingInfo.getFloorInfo(it.getFloorId());
                        if (floorInfo != null) {
                            multiLocationModel.setFloorName( floorInfo.getLongName());
                        }
                    } else {
                        Objects.requireNonNull(it.getPropertyId());
                        Objects.requireNonNull(it.getBuildingId());
                    }
                }


                // Distances are computed only when the user's last position is known and lies in
                // the entity's property; otherwise every distance stays null.
                boolean isLastKnownPositionValid= (lastKnownPosition != null && searchEntity.getPropertyId()==  lastKnownPosition.getPropertyId());
                if( isLastKnownPositionValid ) {
                    // A null distance leaves the row without one, which puts it at the end of the
                    // sort.
                    Number distance = MathCalc.distanceWithFloorPenaltyFromUser(coreApi, multiLocationModel.getEntityZone().getLocation());
                    if (distance != null) {
                        multiLocationModel.setDistanceFromUser(distance.floatValue());
                    }
                }

                multiLocationModelList.add(multiLocationModel);
            });

            // Rows with a distance come first in ascending order and rows without one last; for
            // example 12.5, null, 4.0 sorts to 4.0, 12.5, null.
            multiLocationModelList.sort((o1, o2) -> {
                Float o1distance = o1.getDistanceFromUser();
                Float o2distance = o2.getDistanceFromUser();
                if( o1distance ==null && o2distance == null ) {
                    return 0;
                }
                if( o1distance ==null ) {
                    return 1;
                }
                if( o2distance == null ) {
                    return -1;
                }
                return o1distance.compareTo(o2distance);
            });
            listConsumer.accept(multiLocationModelList);
        });
    }

}
