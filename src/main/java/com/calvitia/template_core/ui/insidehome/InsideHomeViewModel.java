package com.calvitia.template_core.ui.insidehome;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.locmarketing.LocMarketing;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Hours;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.template_core.ui.buildings.BuildingViewModel;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.data.local.db.SavedEntitiesDbHelper;
import com.calvitia.ui.data.local.db.SavedEntitiesRepository;
import com.calvitia.ui.map.selected_entity.TimebarHelper;
import com.calvitia.ui.models.property.TimeBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * The home screen of the selected property: its name, today's hours, cover images, buildings (with
 * favourites) and feeds.
 */
public class InsideHomeViewModel extends AppBaseViewModel {

    private final LocationMarketingApiProvider locationMarketingApiProvider;
    private final SavedEntitiesRepository savedEntitiesRepository;
    /**
     * A single worker thread runs init and favourite updates one after another, never at the same
     * time.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private final MutableLiveData<String> propertyName = new MutableLiveData<>();
    private final MutableLiveData<TimeBar> hoursOfOperation = new MutableLiveData<>();
    private final MutableLiveData<List<String>> coverImagesUrls = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<BuildingListItem>> buildingListItems = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<Feed>> feedsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Hours>> weekHours = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> cityCountryName = new MutableLiveData<>();

    private InsideHomeViewModel(@NonNull Application application, @NonNull MapUiApi mapUiApi,
                                LocationMarketingApiProvider locationMarketingApiProvider) {
        super(application, mapUiApi);
        this.locationMarketingApiProvider = locationMarketingApiProvider;
        savedEntitiesRepository = new SavedEntitiesRepository(getCoreApi(), SavedEntitiesDbHelper.getInstance(application.getApplicationContext()));
    }

    public static ViewModelProvider.Factory createProvider(Application application, MapUiApi mapUiApi,
                                                           LocationMarketingApiProvider locationMarketingApiProvider) {
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Any class that InsideHomeViewModel can be assigned to is accepted. Any other
                // class throws.
                if (modelClass.isAssignableFrom(InsideHomeViewModel.class)) {
                    return (T) new InsideHomeViewModel(application, mapUiApi, locationMarketingApiProvider);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    /**
     * Loads the selected property's details, buildings and feeds.
     */
    public void init() {
        // The id is read on the calling thread before the task is queued, so a later change of the
        // selected property does not affect this load.
        final int propertyId = getMapApi().getSelectedPropertyId();
        executorService.execute(() -> {
            PropertyInfo propertyInfo = getCoreApi().propertyManager().getInfo(propertyId);
            // Without property info nothing else is posted. Buildings and feeds are not loaded,
            // and the LiveData keep their earlier values.
            if (propertyInfo == null) {
                Logger.w("init: no property info for %s", propertyId);
                return;
            }
            propertyName.postValue(propertyInfo.getLongName());
            cityCountryName.postValue(propertyInfo.getCityName() + ", " + propertyInfo.getCountryLongName());
            // The list is copied, so later changes to the property's list are not seen by
            // observers.
            coverImagesUrls.postValue(new ArrayList<>(propertyInfo.getCoverImagesUrl()));
            // A null hours list becomes empty, so findSchedule matches nothing and no time bar is
            // posted.
            List<Hours> hoursList = propertyInfo.getHoursList() == null ? Collections.emptyList() : propertyInfo.getHoursList();
            weekHours.postValue(hoursList);
            // Both days use the property's time zone, so today follows the property's local date,
            // not the device's.
            Calendar today = Calendar.getInstance(propertyInfo.getTimezone());
            Calendar tomorrow = (Calendar) today.clone();
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);
            Hours todaySchedule = findSchedule(hoursList, today);
            Hours tomorrowSchedule = findSchedule(hoursList, tomorrow);
            // With no schedule for today, hoursOfOperation keeps its last value. Tomorrow's
            // schedule may be null and is passed as it is.
            if (todaySchedule != null) {
                hoursOfOperation.postValue(new TimebarHelper(getApplication(), propertyInfo.getTimezone())
                        .createTimeBar(todaySchedule, tomorrowSchedule));
            }
            // Building failures are only logged, so feeds are still requested.
            try {
                buildingListItems.postValue(BuildingViewModel.fetchBuildingsInfoMap(getCoreApi(), savedEntitiesRepository, propertyId));
            } catch (Exception e) {
                Logger.e(e, "init: buildings");
            }
            // The property id is the only tag sent for feeds.
            loadFeeds(Collections.singletonList(propertyId));
        });
    }

    /**
     * This returns the first entry that matches the day, or null. Later matches are ignored.
     */
    private static Hours findSchedule(List<Hours> hoursList, Calendar day) {
        for (Hours hours : hoursList) {
            if (hours.isDayOfWeekMatch(day)) {
                return hours;
            }
        }
        return null;
    }

    private void loadFeeds(List<Integer> tags) {
        locationMarketingApiProvider.getLocationMarketingSdk(locMarketing -> {
            // Each failure path posts an empty list, so observers always receive a value.
            if (locMarketing == null) {
                feedsLiveData.postValue(new ArrayList<>());
                return;
            }
            locMarketing.getFeedsAsync(tags, 4, new LocMarketing.Callback() {
                @Override
                public void onFeedsResult(List<Feed> feedsList) {
                    if (feedsList == null) {
                        feedsLiveData.postValue(new ArrayList<>());
                        return;
                    }
                    // Feeds with no image are dropped.
                    feedsLiveData.postValue(feedsList.stream()
                            .filter(feed -> feed.getImageUrls().size() > 0)
                            .collect(Collectors.toList()));
                }
            });
        });
    }

    public LiveData<String> getPropertyName() {
        return propertyName;
    }

    public LiveData<TimeBar> getHoursOfOperation() {
        return hoursOfOperation;
    }

    public LiveData<List<String>> getCoverImagesUrls() {
        return coverImagesUrls;
    }

    public LiveData<List<BuildingListItem>> getBuildingListItemsLiveData() {
        return buildingListItems;
    }

    public LiveData<List<Feed>> getFeedsLiveData() {
        return feedsLiveData;
    }

    /** The opening hours of each day of the week, for the business-hours dialog. */
    public LiveData<List<Hours>> getWeekHours() {
        return weekHours;
    }

    public LiveData<String> getCityCountryName() {
        return cityCountryName;
    }

    public LiveData<List<Category>> getRootCategoriesLiveData(int propertyId) {
        return getCategoryRepository().getRootCategoriesLiveData(propertyId);
    }

    public void setBuildingAsFavorite(int propertyId, int buildingId, String buildingName, boolean isFavorite) {
        executorService.execute(() -> {
            savedEntitiesRepository.updateFavorite(propertyId, buildingId, -1, buildingName, -1, isFavorite);
            // Items are changed in place and the same list is posted back. A null list leaves only
            // the stored favourite changed.
            List<BuildingListItem> items = buildingListItems.getValue();
            if (items != null) {
                for (BuildingListItem item : items) {
                    if (item.getPropertyId() == propertyId && item.getBuildingId() == buildingId) {
                        item.setFavorite(isFavorite);
                    }
                }
                buildingListItems.postValue(items);
            }
        });
    }

    @Override
    public void onCleared() {
        // This drops queued tasks and interrupts a running one.
        executorService.shutdownNow();
        super.onCleared();
    }
}
