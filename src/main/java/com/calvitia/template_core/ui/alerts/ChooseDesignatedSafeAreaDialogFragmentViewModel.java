/*
 * Turns an alert's route targets into list rows for the safe-area dialog and then reorders them by
 * estimated distance. init builds entity-zone rows followed by arbitrary-location rows, skips
 * targets it cannot resolve, and posts that list at once. If there is at least one row, a single
 * background thread asks the routing manager for a distance estimate for each row, counts the
 * callbacks, and posts a copy sorted by distance once every row has answered. Subtitles come from
 * one helper that names the floor and building, or the property when no floor is known.
 */
package com.calvitia.template_core.ui.alerts;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.alerts.datasource.remote.BaseAlert;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.alerts.datasource.remote.CmsZone;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.calcs.MapCalc;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.RouteOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class ChooseDesignatedSafeAreaDialogFragmentViewModel extends ViewModel {

    private final CoreApi coreApi;
    /**
     * Starts as an empty list, so an observer can see zero rows before init's first post lands.
     */
    private final MutableLiveData<List<ChooseDesignatedSafeAreaListAdapter.RowItem>> rowItemsLiveData = new MutableLiveData<>(new ArrayList<>());
    private ExecutorService mExecutorService;

    public ChooseDesignatedSafeAreaDialogFragmentViewModel(CoreApi coreApi) {
        Logger.d("ChooseDesignatedSafeAreaDialogFragmentViewModel: coreApi=%s,  ", coreApi);
        this.coreApi = coreApi;
    }

    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    public LiveData<List<ChooseDesignatedSafeAreaListAdapter.RowItem>> getRowItemsLiveData() {
        return rowItemsLiveData;
    }

    /**
     * Runs on the caller's thread and does the property lookups synchronously; only the distance
     * sorting moves to the executor.
     */
    public void init(List<BaseAlert.ActionPayload.RouteToLocation> routeToLocations) {
        Logger.d("init: routeToLocations=%s,  ", routeToLocations);

        List<ChooseDesignatedSafeAreaListAdapter.RowItem> entityRowItems =
        routeToLocations
                .stream()
                .flatMap(routeToLocation -> routeToLocation.entityZones.stream())
                .map(entityZoneRef -> {

                    // A target is dropped when its reference cannot be converted, when the
                    // property manager has no such entity, or when the entity's name is empty.
                    CmsEntityZone entityZone = BaseAlert.convertToEntityZone(entityZoneRef);
                    if (entityZone == null) {
                        return null;
                    }
                    Entity entity = coreApi.propertyManager()
                                .getEntity(entityZone.pid, entityZone.bid, entityZone.fid, entityZone.eid);
                    if (entity == null) {
                        return null;
                    }

                    String title = entity.getName();
                    if (TextUtils.isEmpty(entity.getName())) {
                        return null;
                    }
                    String subtitle = createSubtitle(entity);
                    return ChooseDesignatedSafeAreaListAdapter.RowItem.from(entityZone, title, subtitle);
                })
                .filter(rowItem -> Objects.nonNull(rowItem))
                .collect(Collectors.toList());

        List<ChooseDesignatedSafeAreaListAdapter.RowItem> arbitraryRowItems =
        routeToLocations
                .stream()
                .flatMap(routeToLocation -> routeToLocation.arbitraryLocations.stream())
                .map(arbitraryLocation -> {
                    CmsZone zone = arbitraryLocation.getZone();
                    if (zone == null) {
                        return null;
                    }

                    PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(zone.pid);
                    String overrideName = arbitraryLocation.getLocalizedName();
                    if (TextUtils.isEmpty(overrideName)) {
                        // Used when the location carries no localized name.
                        overrideName = "Fixed location";
                    }

                    BuildingInfo buildingInfo = null;
                    FloorInfo floorInfo = null;
                    if (propertyInfo != null) {
                        // Building and floor are looked up only as far as the chain resolves; a
                        // missing level leaves the ones below it null, which the subtitle helper
                        // accepts.
                        buildingInfo = propertyInfo.getBuildingInfos().get(zone.bid);
                        if (buildingInfo != null) {
                            floorInfo = buildingInfo.getFloorInfo(zone.fid);
                        }
                    }

                    String subtitle = createFloorBuildingPropertyCsvString(propertyInfo, buildingInfo, floorInfo);

                    return ChooseDesignatedSafeAreaListAdapter.RowItem.from(arbitraryLocation, overrideName, subtitle);
                })
                .filter(rowItem -> Objects.nonNull(rowItem))
                .collect(Collectors.toList());

        // Entity rows always come before arbitrary rows in the unsorted list.
        List<ChooseDesignatedSafeAreaListAdapter.RowItem> rowItems = new ArrayList<>();
        rowItems.addAll(entityRowItems);
        rowItems.addAll(arbitraryRowItems);

        rowItemsLiveData.postValue(rowItems);

        // With no rows nothing is sorted, and the empty list just posted stays final.
        if (rowItems.size() > 0) {
            getExecutorService().execute(() -> {
                attemptSorting(rowItems);
            });
        }
    }

    private void attemptSorting(List<ChooseDesignatedSafeAreaListAdapter.RowItem> rowItems) {
        Logger.d("attemptSorting: items size=%s,  ", rowItems.size());

        // Without an initialised location manager the unsorted list stays as posted.
        if (!coreApi.locationManager().hasInit()) {
            return;
        }

        // Sorts a copy, but the RowItem objects are shared with the list already posted, so
        // distances written into them show there too.
        List<ChooseDesignatedSafeAreaListAdapter.RowItem> newValue = new ArrayList<>(rowItems);

        // Callbacks may arrive on other threads, so the counter is atomic; only the callback that
        // brings the count to the row total sorts and posts, for example the third callback when
        // there are three rows.
        AtomicInteger completed = new AtomicInteger(0);
        for (ChooseDesignatedSafeAreaListAdapter.RowItem rowItem: rowItems) {

            fillDistanceTime(rowItem, aVoid -> {

                int c = completed.incrementAndGet();
                Logger.d("attemptSorting: newValue %s, rowItems.size() %s", c, rowItems.size());

                if (c == rowItems.size()) {
                    newValue.sort(new Comparator<ChooseDesignatedSafeAreaListAdapter.RowItem>() {
                        @Override
                        public int compare(ChooseDesignatedSafeAreaListAdapter.RowItem o1,
                                           ChooseDesignatedSafeAreaListAdapter.RowItem o2) {
                            if (o1 == o2) {
                                return 0;
                            }
                            if (o1 == null || o2 == null) {
                                return 0;
                            }

                            // A row without an estimate compares as equal to any other row, so the
                            // comparator puts it in no particular place.
                            if (o1.distanceTime == null || o2.distanceTime == null)  {
                                return 0;
                            }

                            // Ascending by distance: rows at 120 m and 45 m end up with the 45 m
                            // row first.
                            return Float.compare(o1.distanceTime.getDistanceMeters(),
                                    o2.distanceTime.getDistanceMeters());
                        }
                    });
                    Logger.d("attemptSorting: sorted .. posting new sorted values %s,  ", newValue);
                    rowItemsLiveData.postValue(newValue);
                }
            });
        }
    }

    /**
     * Each call must end in exactly one completionHandler call, either from the routing callback
     * or from an early return, because attemptSorting counts these calls to know when every row is
     * done.
     */
    private void fillDistanceTime(ChooseDesignatedSafeAreaListAdapter.RowItem rowItem, Consumer<Void> completionHandler) {
        RouteOptions options = new RouteOptions(true, false);

        if (rowItem.entityZone != null) {
            Entity entity = coreApi.propertyManager()
                    .getEntity(rowItem.entityZone.pid, rowItem.entityZone.bid, rowItem.entityZone.fid, rowItem.entityZone.eid);

            // An unknown entity counts as done with no distance, so distanceTime stays as it was.
            if (entity == null) {
                Logger.w("fillDistanceTime: entity was null for %s", rowItem.entityZone);
                completionHandler.accept(null);
                return;
            }

            MercatorZone entityZone = entity.getLocation();

            coreApi.routingManager().getDistanceTimeEstimate(entityZone,
                    options,
                    distanceTime -> {
                        // The estimate is stored on the row itself, where the sorting comparator
                        // reads it.
                        rowItem.distanceTime = distanceTime;
                        completionHandler.accept(null);
                    });
        } else if (rowItem.arbitraryLocation != null) {
            List<Double> coordinate = rowItem.arbitraryLocation.shape.coordinates;
            // A point must be exactly two numbers; anything else counts as done without a
            // distance.
            if (coordinate.size() != 2) {
                Logger.w("attemptSorting: coordinate size should have been 2. It was %s. Skipping..", coordinate.size());
                completionHandler.accept(null);
                return;
            }

            // The pair is passed to toMercator in reversed order, element 1 first and element 0
            // second.
            Mercator mercator = MapCalc.toMercator(coordinate.get(1), coordinate.get(0));

            // The zone was checked for null when init built this row; its property, building and
            // floor are combined with the projected x and y.
            MercatorZone mercatorZone = new MercatorZone(
                    rowItem.arbitraryLocation.getZone().pid,
                    rowItem.arbitraryLocation.getZone().bid,
                    rowItem.arbitraryLocation.getZone().fid,
                    mercator.getX(),
                    mercator.getY());

            coreApi.routingManager().getDistanceTimeEstimate(mercatorZone,
                    options,
                    distanceTime -> {
                        rowItem.distanceTime = distanceTime;
                        completionHandler.accept(null);
                    });
        }
    }

    // will never return null for legit results
    private String createFloorBuildingPropertyCsvString(PropertyInfo propertyInfo, BuildingInfo buildingInfo, FloorInfo floorInfo) {
        // Writes the floor's long name, or its short name when the long one is empty, then adds ",
        // " and the building's long name only if a floor name was written; with nothing written it
        // falls back to the property's long name. Floor "Level 2" in building "North Tower" gives
        // "Level 2, North Tower", while no floor gives just the property name and ignores the
        // building.
        StringBuilder stringBuilder = new StringBuilder();

        if (floorInfo != null) {
            stringBuilder.append(TextUtils.isEmpty(floorInfo.getLongName()) ? floorInfo.getShortName() : floorInfo.getLongName());
        }

        if (stringBuilder.length() > 0 && buildingInfo != null) {
            stringBuilder.append(", ").append(buildingInfo.getLongName());
        }
        if (stringBuilder.length() == 0 && propertyInfo != null) {
            stringBuilder.append(propertyInfo.getLongName());
        }
        return stringBuilder.toString();
    }

    private String createSubtitle(Entity entity) {

        // The building is fetched through the building manager by its id, not from the property
        // info as on the arbitrary-location path.
        PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(entity.getPropertyId());

        BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(entity.getBuildingId());

        FloorInfo floorInfo = null;
        if (buildingInfo != null) {
            floorInfo = buildingInfo.getFloorInfo(entity.getFloorId());
        }

        return createFloorBuildingPropertyCsvString(propertyInfo, buildingInfo, floorInfo);
    }

    /**
     * Passes coreApi into the view model; a request for any unrelated class gets
     * IllegalArgumentException.
     */
    public static ViewModelProvider.Factory createProvider(CoreApi coreApi) {

        return new ViewModelProvider.Factory() {
            @NonNull
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass.isAssignableFrom(ChooseDesignatedSafeAreaDialogFragmentViewModel.class)) {
                    return (T) new ChooseDesignatedSafeAreaDialogFragmentViewModel(coreApi);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }
}
