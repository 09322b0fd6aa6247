/*
 * Loads the recently viewed items for the currently selected property and exposes them to the UI
 * through LiveData. The constructor captures the selected property id once. init then works on a
 * background thread, posting the property's info first, then a building list built from recent
 * building rows, then search entities fetched through the metadata repository from recent POI
 * rows. Values are posted rather than set because the work runs off the main thread, and observers
 * see the initial values until each post lands.
 */
package com.calvitia.template_core.ui.recent;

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
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class RecentViewModel extends BaseViewModel {
  private final int propertyId;
  /**
   * Both lists start as empty lists rather than with no value, so an observer attached before init
   * finishes, or when init loads nothing, receives an empty list.
   */
  private final MutableLiveData<List<BuildingListItem>> buildingListItemLiveData = new MutableLiveData<>(new ArrayList<>());
  private final MutableLiveData<List<SearchEntity>> searchEntityListLiveData = new MutableLiveData<>(new ArrayList<>());

  /**
   * Unlike the lists, this starts without a value, so observers are not called until init posts
   * the property info.
   */
  private MutableLiveData<PropertyInfo> propertyInfoLiveData = new MutableLiveData<>();
  private final SavedEntitiesRepository savedEntitiesRepository;

  public RecentViewModel(@NonNull Application application, MapUiApi mapUiApi) {
    super(application, mapUiApi);
    savedEntitiesRepository = new SavedEntitiesRepository(getCoreApi(),
            SavedEntitiesDbHelper.getInstance(getApplication()));
    Integer selectedPropertyId = getMapUiApi().getMapApi().getSelectedPropertyId();
    // A missing selection becomes -1, which fails the positive check in init, so nothing is
    // loaded; the id is read only here, so a later change of selection needs a new view model.
    propertyId = (selectedPropertyId == null) ? -1 : selectedPropertyId;
  }

  public static ViewModelProvider.Factory createProvider(Application app, MapUiApi mapUiApi) {
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts RecentViewModel and each of its supertypes, so the unchecked
        // cast holds for every class that passes; any other class gets the exception below.
        if (modelClass.isAssignableFrom(RecentViewModel.class)) {
          return (T) new RecentViewModel(app, mapUiApi);
        }
        throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
      }
    };
  }

  public LiveData<PropertyInfo> getPropertyInfoLiveData() {
    return propertyInfoLiveData;
  }

  public LiveData<List<BuildingListItem>> getRecentBuildingListItems() {
    return buildingListItemLiveData;
  }
  public LiveData<List<SearchEntity>> getSearchEntityListLiveData() {
    return searchEntityListLiveData;
  }

  public void init() {
    // Zero and negative ids, including -1 from a missing selection, skip loading entirely and
    // leave every LiveData at its initial value.
    if (propertyId > 0) {
      // Each call starts a new single-thread executor, and the three loads inside run in order on
      // it: property info, then buildings, then search entities.
      Executors.newSingleThreadExecutor().execute(() -> {
        // get propertyInfo
        propertyInfoLiveData.postValue(getCoreApi().propertyManager().getInfo(propertyId));

        // get building list items
        List<SavedEntitiesDbHelper.SavedEntityRow> recentBuildings = savedEntitiesRepository.getRecentlyViewedBuildings(propertyId, 5);

        // The repository is asked for recent buildings with 5 as the count, and each row is looked
        // up in the building manager; 3 rows with one unknown building id yield 2 items, in row
        // order, each keeping its row's favourite flag.
        List<BuildingListItem> buildingListItems = recentBuildings.stream()
                .map(row -> {
                  BuildingInfo buildingInfo = getCoreApi().buildingManager().getBuildingInfo(row.buildingId);
                  // Returning null marks the row for the nonNull filter below.
                  if (buildingInfo == null) return null;
                  return new BuildingListItem(buildingInfo.getPropertyId(),
                          buildingInfo.getBuildingId(),
                          buildingInfo.getIconUrl(), buildingInfo.getLongName(), row.isFavorite);
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        buildingListItemLiveData.postValue(buildingListItems);

        // get recently viewed pois/search entities
        List<SavedEntitiesDbHelper.SavedEntityRow> recentPois = savedEntitiesRepository.getRecentlyViewedPois(propertyId, 10);
        try {
          // The cast assumes the core API is a CalvitiaCoreApi; if the service is not initialised
          // the exception below skips the search list and leaves its previous value.
          MetadataRepository metadataRepository =
                  ((CalvitiaCoreApi) getCoreApi()).getMetadataRepository();
          // For every POI row, requested with 10 as the count, the property and its buildings are
          // requested again and that future is handed to fetchSearchEntity with the row's name key
          // and property id; null results are filtered out, so the posted list can be shorter than
          // the row list.
          List<SearchEntity> searchEntities = recentPois.stream()
                  .map(row -> {
                    // load property and its buildings first
                    CompletableFuture<Void> completableFuture =
                            metadataRepository.loadPropertyAndItsBuildings(propertyId);

                    // fetch search entity
                    return metadataRepository
                            .fetchSearchEntity(row.entityNameKey, row.propertyId, completableFuture);
                  })
                  .filter(Objects::nonNull)
                  .collect(Collectors.toList());
          // The property info and building list were already posted before this try, so a failure
          // here affects only the search list.
          searchEntityListLiveData.postValue(searchEntities);
        } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
          // Logged and swallowed; observers are not told of the failure.
          Logger.e(e, "init: ");
        }
      });
    }
  }
}
