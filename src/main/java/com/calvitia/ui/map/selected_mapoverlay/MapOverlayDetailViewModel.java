/*
 * Loads the display strings for one overlay item off the main thread and publishes them through
 * LiveData for the detail fragment. init queues one task on a single-thread executor, which posts
 * the title, then the building name, then asks routing for a distance estimate. The distance falls
 * back to straight-line distance and is formatted in metric or imperial units. The executor is
 * created lazily and shut down when the view model is cleared.
 */
package com.calvitia.ui.map.selected_mapoverlay;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.ui.R;
import com.calvitia.ui.utils.common.Settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ViewModel to provide contextual data for the UI
 */
public class MapOverlayDetailViewModel extends AndroidViewModel {

    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> distanceLiveData = new MutableLiveData<>();
    /**
     * Starts explicitly at null, so an observer immediately receives null and hides the building
     * subtitle until a name is posted.
     */
    private final MutableLiveData<String> buildingNameLiveData = new MutableLiveData<>(null);
    private final MutableLiveData<String> relativeTimeSpanStringLiveData = new MutableLiveData<>();
    private final MutableLiveData<MercatorZone> mercatorZoneLiveData = new MutableLiveData<>();
    /**
     * Created by getExecutorService, and created again if it has been shut down.
     */
    private ExecutorService mExecutorService;
    /**
     * The application context, used to read string resources inside the distance callback.
     */
    private final Context mContext;

    protected final CoreApi coreApi;

    public MapOverlayDetailViewModel(Application application, CoreApi coreApi) {
        super(application);
        mContext = application.getApplicationContext();
        this.coreApi = coreApi;
    }

    /**
     * Factory that builds only this view model. isAssignableFrom accepts MapOverlayDetailViewModel
     * or any of its supertypes and throws IllegalArgumentException for any other class.
     */
    public static ViewModelProvider.Factory createProvider(Application application,
                                                           CoreApi coreApi) {

        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
                if (aClass.isAssignableFrom(MapOverlayDetailViewModel.class)) {
                    return (T) new MapOverlayDetailViewModel(application, coreApi);
                } else {
                    throw new IllegalArgumentException("Cannot create model for " + aClass.getName());
                }
            }
        };
    }

    /**
     * A null item is ignored. Each call queues a new task, and tasks run in order on one worker
     * thread. postValue is used because the values are set off the main thread; observers receive
     * them on the main thread.
     */
    public void init(MapOverlayItem selectedItem) {
        if (selectedItem == null) {
            return;
        }
        getExecutorService().execute(() -> {
            titleLiveData.postValue(selectedItem.getTooltip());
            processAndPostBuildingName(selectedItem.getPropertyId(), selectedItem.getBuildingId());
            processAndPostDistance(selectedItem.getPosition());
        });
    }

    /**
     * Looks up the building by buildingId in the property's building infos. The long name is
     * preferred and the short name is used when the long one is null. Null is posted when the
     * property or the building is missing.
     */
    private void processAndPostBuildingName(int propertyId, int buildingId) {
        PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
        if (propertyInfo != null) {
            BuildingInfo building = propertyInfo.getBuildingInfos().get(buildingId);
            if (building != null) {
                String buildingName = building.getLongName();
                if (buildingName == null) {
                    buildingName = building.getShortName();
                }
                buildingNameLiveData.postValue(buildingName);
                return;
            }
        }
        buildingNameLiveData.postValue(null);
    }

    /**
     * Straight-line distance from the last known position, or -1.0 when either point is
     * unavailable.
     */
    private double getDistance(Mercator destinationLocation) {
        Position currentPosition = coreApi.locationManager().getLastKnownPosition();
        if (destinationLocation != null && currentPosition != null) {
            return coreApi.utilities().getDistance(destinationLocation, currentPosition);
        }
        return -1.0d;
    }

    /**
     * Wraps the position in a MercatorZone and requests a distance and time estimate with
     * RouteOptions(true, false). A null response or a distance of exactly -1 falls back to
     * getDistance. Only a positive distance is posted, so zero or -1 leaves the LiveData
     * unchanged.
     */
    private void processAndPostDistance(Mercator position) {
        MercatorZone selectedEntityZoneMercator = new MercatorZone.Builder()
                .setMercator(position)
                .build();

        coreApi.routingManager().getDistanceTimeEstimate(selectedEntityZoneMercator, new RouteOptions(true, false), response -> {

            double distance = -1.0;
            if (response != null) {
                distance = response.getDistanceMeters();
            }
            if (distance == -1.0) {//try geometric distance
                distance = getDistance(position);
            }

            if (distance > 0) {
                String distanceStr = null;
                // 1 is the metric setting
                if (Settings.DistanceUnits.current != 1) {
                    //imperial unit conversion
                    double distFeet = distance * 3.28084;

                    if (distFeet > 5280) {
                        distFeet = distFeet / 5280;
                        distanceStr = mContext.getString(R.string.miles, Math.round(distFeet));
                    } else {
                        distanceStr = mContext.getString(R.string.ft, Math.round(distFeet));
                    }
                } else {
                    // Metric: over 1000 m is shown in km. Example: 1500 m gives 1.5, and
                    // Math.round makes it "2" km. 640 m stays "640" m.
                    if (distance > 1000) {
                        distance = distance / 1000;
                        distanceStr = mContext.getString(R.string.km, Math.round(distance));
                    } else {
                        distanceStr = mContext.getString(R.string.m, Math.round(distance));
                    }
                }

                distanceLiveData.postValue(distanceStr);

            }
        });



    }


    public LiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public LiveData<String> getDistanceLiveData() {
        return distanceLiveData;
    }

    public LiveData<String> getBuildingNameLiveData() {
        return buildingNameLiveData;
    }

    public LiveData<String> getRelativeTimeSpanStringLiveData() {
        return relativeTimeSpanStringLiveData;
    }

    public LiveData<MercatorZone> getMercatorZoneLiveData() {
        return mercatorZoneLiveData;
    }


    /**
     * Replaces a null or shut-down executor, so a call to init after onCleared still gets a
     * working executor.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
    }
}
