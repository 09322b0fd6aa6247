/*
 * Turns a list of CMS entity zones into data for an entity picker.
 * createEntitiesFromTargetWithCallback resolves each zone to an Entity on a background executor
 * and orders the results by distance to the user. It then fetches the search entities of the
 * nearest entity's property and matches them by name. Observers get the result through one of two
 * LiveData fields: grouped list data when any names match, or the nearest entity alone when none
 * do.
 */
package com.calvitia.template_core.ui.map;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.alerts.AlertsManager;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.template_core.ui.explore.ExploreAdapter;
import com.calvitia.ui.MapUiApi;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class EntitiesDialogFragmentViewModel extends AndroidViewModel {
    /**
     * Receives the grouped search entities built by ExploreAdapter; it is posted only when at
     * least one resolved entity matched a search entity by name.
     */
    private final MutableLiveData<List<ExploreAdapter.ExpandableGroupData>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the nearest resolved entity when no names matched, so the caller can select it
     * directly instead of showing a list.
     */
    private final MutableLiveData<Entity> selectEntityLiveData = new MutableLiveData<>();
    private ExecutorService mExecutorService;
    private final AlertsManager alertsManager;
    private final MapUiApi mapUiApi;

    public EntitiesDialogFragmentViewModel(Application application, AlertsManager alertsManager, MapUiApi mapUiApi) {
        super(application);
        this.alertsManager = alertsManager;
        this.mapUiApi = mapUiApi;
    }

    /**
     * The constructor takes the alerts manager and map API besides the Application, so the view
     * model provider needs this factory; any other requested class is rejected with
     * IllegalArgumentException.
     */
    public static ViewModelProvider.Factory createProvider(Application application, AlertsManager alertsManager, MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.isAssignableFrom(EntitiesDialogFragmentViewModel.class)) {
                    return (T) new EntitiesDialogFragmentViewModel(application, alertsManager, mapUiApi);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    public void init() {
    }

    /**
     * Creates the executor lazily and replaces it if it has been shut down, so work submitted here
     * runs one task at a time on a single background thread.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    public void createEntitiesFromTargetWithCallback(
            List<CmsEntityZone> cmsEntityZones,
            CoreApi coreApi
    ) {
        getExecutorService().execute(() -> {
            // Zones the property manager cannot resolve come back as null and are dropped before
            // sorting; the comparator orders by distance to the current user position and reports
            // a pair as equal when either distance is null.
            List<Entity> entities = cmsEntityZones.stream()
                    .map(cmsEntityZone -> coreApi.propertyManager().getEntity(cmsEntityZone.pid, cmsEntityZone.bid, cmsEntityZone.fid, cmsEntityZone.eid))
                    .filter(Objects::nonNull)
                    .sorted((entity1, entity2) -> {
                        if (entity1 == null)
                            return 0;
                        MercatorZone mercatorZone1 = entity1.getLocation();
                        MercatorZone mercatorZone2 = entity2.getLocation();

                        Double distance1 = MathCalc.distanceToCurrentUserPosition(mercatorZone1, coreApi);
                        Double distance2 = MathCalc.distanceToCurrentUserPosition(mercatorZone2, coreApi);
                        if (distance1 != null && distance2 != null)
                            return Double.compare(distance1, distance2);
                        return 0;
                    }).collect(Collectors.toList());

            // With no resolved entities nothing is posted to either LiveData, so observers see no
            // change.
            if (entities.isEmpty()) {
                Logger.d("createEntitiesFromTargetWithCallback: entities was empty ");
                return;
            }
            Logger.d("createEntitiesFromTargetWithCallback: entities.size %s", entities.size());

            // The first entity after sorting is the nearest, and only its property's search
            // entities are fetched; entities from other properties are matched against that same
            // list.
            Entity firstEntity = entities.get(0);
            final int propertyId = firstEntity.getPropertyId();

            mapUiApi.getMapApi().getCoreApi().propertyManager().getSearchEntityListByPropertyId(propertyId, propertySearchEntities -> {
                // Each entity, in distance order, maps to the first search entity with an equal
                // name, and entities with no match are dropped; two entities sharing a name both
                // map to the same search entity, so it can appear twice.
                List<SearchEntity> filteredSearchEntities = entities.stream()
                        .map(entity -> {
                            if (entity == null)
                                return null;
                            String entityName = entity.getName();
                            return propertySearchEntities.stream().filter(searchEntity -> {
                                return entityName.equals(searchEntity.getName());
                            }).findFirst().orElse(null);
                        }).filter(Objects::nonNull).collect(Collectors.toList());

                Logger.d("createEntitiesFromTargetWithCallback: searchEntities.size %s", filteredSearchEntities.size());
                if (filteredSearchEntities.isEmpty()) {
                    if (!entities.isEmpty()) {
                        Entity selectedEntity = entities.get(0);
                        // postValue is used because this work runs off the main thread, where
                        // setValue would throw; observers receive the value later on the main
                        // thread.
                        selectEntityLiveData.postValue(selectedEntity);
                    } else {
                        listMutableLiveData.postValue(null);
                    }
                } else {
                    List<ExploreAdapter.ExpandableGroupData> data = ExploreAdapter.createDataItems(filteredSearchEntities, mapUiApi.getMapApi().getCoreApi());
                    listMutableLiveData.postValue(data);
                }

            });
        });
    }


    public MutableLiveData<List<ExploreAdapter.ExpandableGroupData>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public LiveData<Entity> getSelectEntityLiveData() {
        return selectEntityLiveData;
    }
}
