/*
 * Loads the buildings of one property from the core positioning API, marks each one as a favorite
 * when its id is among the saved favorites, and publishes the result as LiveData for the buildings
 * screen. The property id is fixed when the view model is built through the factory from
 * createProvider. init runs the fetch and posts either the list or an error event.
 * setBuildingAsFavorite writes to the saved-entities repository first, then flips the flag on the
 * matching item in place and reposts the same list so observers redraw.
 */
package com.calvitia.template_core.ui.buildings;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.base.BaseViewModel;
import com.calvitia.ui.data.local.db.SavedEntitiesDbHelper;
import com.calvitia.ui.data.local.db.SavedEntitiesRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class BuildingViewModel extends BaseViewModel {

    private Context context;
    /**
     * Starts as an empty list, so getValue is not null before init posts. An observer that becomes
     * active before the fetch result arrives first receives this empty list.
     */
    private final MutableLiveData<List<BuildingListItem>> buildingsLiveData = new MutableLiveData<>(new ArrayList<>());
    private final SavedEntitiesRepository savedEntitiesRepository;
    /**
     * Set once in the constructor and used for every fetch this view model makes.
     */
    private final int propertyId;

    public BuildingViewModel(final Application application, final int propertyId, final MapUiApi mapUiApi) {
        super(application, mapUiApi);
        context = application.getApplicationContext();
        this.propertyId = propertyId;

        // The repository combines the core API from the base class with the shared database helper
        // returned by getInstance.
        savedEntitiesRepository = new SavedEntitiesRepository(this.getCoreApi(), SavedEntitiesDbHelper.getInstance(getApplication().getApplicationContext()));
    }
    /**
     * Captures the constructor arguments so ViewModelProvider can build an instance that takes
     * parameters. Any requested class that BuildingViewModel cannot be assigned to is rejected
     * with IllegalArgumentException.
     */
    public static ViewModelProvider.Factory createProvider(final Application application, final int propertyId, final MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.isAssignableFrom(BuildingViewModel.class)) {
                    //noinspection unchecked
                    return (T) new BuildingViewModel(application, propertyId, mapUiApi);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }
    public LiveData<List<BuildingListItem>> getBuildingListLiveData(){
        return buildingsLiveData;
    }

    /**
     * Uses postValue, so the result reaches observers on the main thread whatever thread calls
     * this. On any exception the list keeps its previous value, a localized error message is
     * posted as an event, and the exception is logged.
     */
    public void init() {
        try {
            List<BuildingListItem> buildingListItems = fetchBuildingsInfoMap(getCoreApi(), savedEntitiesRepository, propertyId);
            buildingsLiveData.postValue(buildingListItems);
        } catch (Exception ex) {
            errorEventLiveData.postValue(new ConsumableEvents.Event<>(context.getString(R.string.error_1200e)));
            Logger.e(ex, "init");
        }
    }
    /**
     * Fails with an exception when the property is unknown, which init turns into the error event.
     * Favorites are read with no practical limit (Integer.MAX_VALUE) and reduced to their building
     * ids. Items follow the iteration order of the property's building map. Example: favorites
     * [12, 40] and buildings 12 and 15 give item 12 with isFavorite true and item 15 with false.
     */
    public static List<BuildingListItem> fetchBuildingsInfoMap(CoreApi coreApi, SavedEntitiesRepository savedEntitiesRepository, final int propertyId) throws Exception {
        PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
        if (propertyInfo == null) {
            throw new Exception("coreApi.getPropertyInfo returned null");
        }

        List<Integer> favoriteBuildingIds = savedEntitiesRepository.getFavoriteBuildings(propertyId, Integer.MAX_VALUE).stream().map(s->s.buildingId).collect(Collectors.toList());

        Collection<BuildingInfo> buildingInfoList = propertyInfo.getBuildingInfos().values();
        Logger.d("fetchBuildingsInfoMap: buildingInfoSize=%d", buildingInfoList.size());
        List<BuildingListItem> buildingListItems = new ArrayList<>();
        for (BuildingInfo buildingInfo : buildingInfoList) {
            int buildingId = buildingInfo.getBuildingId();
            String buildingIcon = buildingInfo.getIconUrl();
            String buildingName = buildingInfo.getLongName();
            boolean isFavorite = favoriteBuildingIds.contains(buildingId);
            BuildingListItem buildingListItem = new BuildingListItem(propertyId, buildingId, buildingIcon, buildingName, isFavorite);
            buildingListItems.add(buildingListItem);
        }
        return buildingListItems;
    }

    public void setBuildingAsFavorite(int propertyId, int buildingId, String buildingName, boolean isFavorite) {
        // The repository is updated before the in-memory list is checked, so the favorite is saved
        // even when the list is null or holds no matching item. The two -1 arguments fill
        // positions this screen does not use.
        savedEntitiesRepository.updateFavorite(propertyId, buildingId, -1, buildingName, -1, isFavorite);
        List<BuildingListItem> buildingListItems = this.buildingsLiveData.getValue();
        if (buildingListItems == null) {
            return;
        }
        // Matches on both property id and building id and takes only the first such item.
        Optional<BuildingListItem> first = buildingListItems.stream()
                .filter(s -> s.getPropertyId() == propertyId)
                .filter(s -> s.getBuildingId() == buildingId)
                .filter(Objects::nonNull)
                .findFirst();
        if (first.isPresent()) {
            BuildingListItem buildingListItem = first.get();
            buildingListItem.setFavorite(isFavorite);
            // The item was changed in place, so the same list instance is posted again only to
            // make observers fire and rebind.
            buildingsLiveData.postValue(buildingsLiveData.getValue());
        }
    }
}
