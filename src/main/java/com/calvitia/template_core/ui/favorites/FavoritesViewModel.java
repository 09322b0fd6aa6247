/*
 * Loads the favorite buildings and favorite points of interest of the map's selected property and
 * exposes them, together with the property's info, as LiveData for FavoritesFragment. The property
 * id is fixed at construction. init then reads the saved-entities store and the core API on a
 * background thread and publishes each result with postValue. setAsFavorite writes a change to the
 * store. For a building already in the list, it also sets the item's flag in place and re-posts
 * the list so observers redraw.
 */
package com.calvitia.template_core.ui.favorites;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.base.BaseViewModel;
import com.calvitia.ui.data.local.db.SavedEntitiesDbHelper;
import com.calvitia.ui.data.local.db.SavedEntitiesRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class FavoritesViewModel extends BaseViewModel {

    /**
     * Both lists start as empty lists rather than null, so observers see an empty state before
     * init posts anything.
     */
    private final MutableLiveData<List<BuildingListItem>> buildingListItemLiveData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<SearchEntity>> searchEntityListLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Starts without a value, so its observer is not called until init posts property info.
     */
    private MutableLiveData<PropertyInfo> propertyInfoLiveData = new MutableLiveData<>();
    private final SavedEntitiesRepository savedEntitiesRepository;

    private final int propertyId;

    public FavoritesViewModel(@NonNull Application application, MapUiApi mapUiApi) {
        super(application, mapUiApi);
        this.savedEntitiesRepository = new SavedEntitiesRepository(this.getCoreApi(), SavedEntitiesDbHelper.getInstance(getApplication()));
        Integer selectedPropertyId = this.getMapUiApi().getMapApi().getSelectedPropertyId();
        // A null selection is stored as -1, which init treats as no property and skips loading.
        if (selectedPropertyId == null) {
            propertyId = -1;
        } else {
            this.propertyId = selectedPropertyId;
        }
    }

    public static ViewModelProvider.Factory createProvider(Application application, MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // isAssignableFrom accepts FavoritesViewModel or any of its supertypes as the
                // requested class; any other class is rejected.
                if (!modelClass.isAssignableFrom(FavoritesViewModel.class)) {
                    throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
                }
                return (T) new FavoritesViewModel(application, mapUiApi);
            }
        };
    }


    public LiveData<List<BuildingListItem>> getFavoriteBuildingListItems() {
        return this.buildingListItemLiveData;
    }

    public LiveData<List<SearchEntity>> getFavoriteSearchEntityListLiveData() {
        return this.searchEntityListLiveData;
    }

    public LiveData<PropertyInfo> getPropertyInfoLiveData() {
        return this.propertyInfoLiveData;
    }

    public void init() {
        // run in background
        if (this.propertyId > 0) {
            // Each call runs on a newly created single-thread executor, off the main thread, which
            // is why results are published with postValue rather than setValue.
            Executors.newSingleThreadExecutor().execute(() -> {
                PropertyInfo propertyInfo = getCoreApi().propertyManager().getInfo(propertyId);
                propertyInfoLiveData.postValue(propertyInfo);

                // Fetch the favorite buildings
                List<BuildingListItem> buildingListItems = this.savedEntitiesRepository.getFavoriteBuildings(propertyId, 10)
                        .stream()
                        .map(row -> {
                            // At most 10 favorite building rows are requested. Each row is
                            // resolved to a BuildingInfo, and the item takes its ids, icon and
                            // name from that info but its favorite flag from the saved row.
                            BuildingInfo info = getCoreApi().buildingManager().getBuildingInfo(row.buildingId);
                            if (info != null) {
                                BuildingListItem item = new BuildingListItem(info.getPropertyId(), info.getBuildingId(), info.getIconUrl(), info.getLongName(), row.isFavorite);
                                return item;
                            }
                            // Buildings with no info yield null here and are dropped by the filter
                            // below.
                            return null;
                        })
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());

                // Posted before the POI lookups, so the buildings appear without waiting for them.
                buildingListItemLiveData.postValue(buildingListItems);

                // Get the favorite POIs
                List<SavedEntitiesDbHelper.SavedEntityRow> favoritePoiRows = this.savedEntitiesRepository
                        .getFavoritePois(propertyId, 10);

                try {
                    // If the service is not initialised, the exception skips the post below and
                    // the POI list keeps its previous value.
                    MetadataRepository metadataRepository = ((CalvitiaCoreApi) getCoreApi()).getMetadataRepository();
                    List<SearchEntity> searchEntities = favoritePoiRows
                            .stream()
                            .map(row -> {
                                // A load of the whole property is requested for each row and its
                                // future is handed to fetchSearchEntity. The entity is then looked
                                // up by its name key and the row's own property id.
                                CompletableFuture<Void> loadPropertyAndItsBuildingsFuture = metadataRepository.loadPropertyAndItsBuildings(propertyId);
                                SearchEntity searchEntity = metadataRepository.fetchSearchEntity(
                                        row.entityNameKey,
                                        row.propertyId,
                                        loadPropertyAndItsBuildingsFuture);
                                return searchEntity;
                            })
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList());
                    searchEntityListLiveData.postValue(searchEntities);
                } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                    Logger.e(e, "init: ");
                }
            });

        }

    }

    public void setAsFavorite(int propertyId, int buildingId, int floorId, String entityNameKey, int entityId, boolean isFavorite) {
        this.savedEntitiesRepository.updateFavorite(propertyId, buildingId, floorId, entityNameKey, entityId, isFavorite);

        // Without a current list, only the store is updated.
        List<BuildingListItem> buildingListItems = this.buildingListItemLiveData.getValue();
        if (buildingListItems == null) {
            return;
        }
        // Picks the first item whose property and building ids both match.
        Optional<BuildingListItem> resultOptional = buildingListItems.stream()
                .filter(Objects::nonNull)
                .filter(b -> b.getPropertyId() == propertyId && b.getBuildingId() == buildingId)
                .findFirst();
        if (resultOptional.isPresent()) {
            BuildingListItem buildingListItem = resultOptional.get();
            buildingListItem.setFavorite(isFavorite);
            // Re-posts the same list object; LiveData still notifies observers, which pass the
            // list to the adapter again.
            this.buildingListItemLiveData.postValue(this.buildingListItemLiveData.getValue());
        }

    }


}
