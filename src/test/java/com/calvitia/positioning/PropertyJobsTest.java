package com.calvitia.positioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.calvitia.positioning.core.database.CalvitiaDb;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.CategoriesResult;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/** The jobs behind the licence check, run against the local venue server's sample venue. */
@RunWith(RobolectricTestRunner.class)
public class PropertyJobsTest {

    @Test
    public void propertyListCarriesTheCmsMetadata() {
        final CoreApi coreApi = CoreApiTestSupport.initializedBehindLicence();
        CoreApiTestSupport.await(() -> coreApi.propertyManager().getAllIds().contains(1));

        final PropertyInfo venue = coreApi.propertyManager().getInfo(1);
        assertEquals("Sample Venue", venue.getLongName());
        assertEquals("Doha", venue.getCityName());
        assertEquals(7, venue.getHoursList().size());
        assertEquals(Set.of(11, 12), venue.getBuildingInfos().keySet());
    }

    @Test
    public void downloadFillsSqliteAndFilesAndDeleteForgetsThem() {
        final CoreApi coreApi = CoreApiTestSupport.initializedBehindLicence();
        CoreApiTestSupport.await(() -> coreApi.propertyManager().getAllIds().contains(1));
        assertEquals(1, coreApi.propertyManager().getDownloadStatus(1).getStatus());

        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        coreApi.propertyManager().startDownload(1, new PropertyDownloadManager.Listener() {
            @Override
            public void onProgress(int propertyId, int itemProcessed, int totalCount) {
                events.add(itemProcessed + "/" + totalCount);
            }

            @Override
            public void onComplete(int propertyId) {
                events.add("complete " + propertyId);
            }

            @Override
            public void onFail(int propertyId, Exception exception) {
                events.add("fail " + exception);
            }
        });
        CoreApiTestSupport.await(() -> events.stream().anyMatch(e -> e.startsWith("complete") || e.startsWith("fail")));

        assertEquals(List.of("1/3", "2/3", "3/3", "complete 1"), events);
        assertEquals(3, coreApi.propertyManager().getDownloadStatus(1).getStatus());
        assertEquals(List.of("property-1"), storedFiles("PropertyData", "PropertyId", 1));
        assertEquals(List.of("building-11"), storedFiles("BuildingData", "BuildingId", 11));

        coreApi.propertyManager().delete(1);
        assertEquals(1, coreApi.propertyManager().getDownloadStatus(1).getStatus());
    }

    @Test
    public void buildingsFloorsAndEntitiesOfTheProperty() {
        final CoreApi coreApi = downloaded();

        final BuildingInfo north = coreApi.buildingManager().getBuildingInfo(11);
        assertEquals("North Hall", north.getLongName());
        assertEquals(List.of("Ground floor", "Level 1"),
                north.getOrderedFloorInfos().stream().map(f -> f.getLongName()).collect(Collectors.toList()));

        final AtomicReference<Entity> cafe = new AtomicReference<>();
        coreApi.propertyManager().getEntity(new EntityZone(1, 11, 111, 1112), cafe::set);
        CoreApiTestSupport.await(() -> cafe.get() != null);
        assertEquals("Bean Cafe", cafe.get().getName());
        assertEquals("Cafe", cafe.get().getCategoryName());
        assertEquals(7, cafe.get().getHoursList().size());
    }

    /** A shop of the second building, looked at after a shop of the first, shows its name too. */
    @Test
    public void entitiesOfTwoBuildingsInTurn() {
        final CoreApi coreApi = downloaded();
        assertEquals("Bean Cafe", entityName(coreApi, new EntityZone(1, 11, 111, 1112)));
        assertEquals("Care Pharmacy", entityName(coreApi, new EntityZone(1, 12, 121, 1212)));
    }

    private static String entityName(CoreApi coreApi, EntityZone zone) {
        final AtomicReference<Entity> entity = new AtomicReference<>();
        coreApi.propertyManager().getEntity(zone, entity::set);
        CoreApiTestSupport.await(() -> entity.get() != null);
        return entity.get().getName();
    }

    @Test
    public void poiSearchOverTheDataAndCmsSearchOnTheServer() throws Exception {
        final CoreApi coreApi = downloaded();

        final AtomicReference<List<? extends ISearchable>> pois = new AtomicReference<>();
        coreApi.propertyManager().searchPoi(1, null, pois::set);
        CoreApiTestSupport.await(() -> pois.get() != null);
        final Set<String> names = pois.get().stream().map(ISearchable::getName).collect(Collectors.toSet());
        assertTrue(names.toString(), names.containsAll(List.of("Bean Cafe", "Care Pharmacy", "Food Court")));
        assertEquals(List.of("Bean Cafe"), coreApi.utilities().filterAndSortSearchables("Bean Cafe", pois.get())
                .stream().map(ISearchable::getName).collect(Collectors.toList()));

        final MetadataRepository metadata = ((CalvitiaCoreApi) coreApi).getMetadataRepository();
        final MetadataRepository.SearchResult coffee = metadata.search("coffee", new ArrayList<>(List.of(1)));
        assertEquals(List.of(1112), coffee.entities.stream().map(e -> e.entityId).collect(Collectors.toList()));

        final AtomicReference<CategoriesResult> categories = new AtomicReference<>();
        coreApi.propertyManager().getCategories(1, categories::set);
        CoreApiTestSupport.await(() -> categories.get() != null);
        final Category pharmacy = categories.get().findByName("Pharmacy").get(0);
        final MetadataRepository.SearchResult inCategory = metadata.searchInCategory(pharmacy, 500, new ArrayList<>(List.of(1)));
        assertEquals(List.of(1212), inCategory.entities.stream().map(e -> e.entityId).collect(Collectors.toList()));
    }

    @Test
    public void routeAndEstimateAcrossFloors() {
        final CoreApi coreApi = downloaded();
        final EntityZone entrance = new EntityZone(1, 11, 111, 1115);
        final EntityZone foodCourt = new EntityZone(1, 11, 112, 1123);

        final RouteOptions options = new RouteOptions();
        options.setIncludeElevators(true);
        final RouteRequest request = new RouteRequest.Builder()
                .setRouteOptions(options)
                .setStartWaypoint(new Waypoint.Builder().addLocation(entrance.getLocation()).build())
                .addDestinationWaypoint(new Waypoint.Builder().addLocation(foodCourt.getLocation()).build())
                .build();
        final AtomicReference<Object> result = new AtomicReference<>();
        coreApi.routingManager().requestRouting(request, new RoutingRequestCallback() {
            @Override
            public void onSuccess(RoutingResponse response) {
                result.set(response);
            }

            @Override
            public void onError(CppRouteResponse.SDKErrorType errorType, List<String> errors) {
                result.set(errorType);
            }
        });
        CoreApiTestSupport.await(() -> result.get() != null);
        assertTrue(String.valueOf(result.get()), result.get() instanceof RoutingResponse);
        final RoutingResponse response = (RoutingResponse) result.get();
        assertTrue(response.isSuccessful());
        final Set<Integer> floors = response.getCurRoute().getSegments().stream()
                .map(s -> s.getFloorId()).collect(Collectors.toSet());
        assertEquals(Set.of(111, 112), floors);

        final AtomicReference<DistanceTime> estimate = new AtomicReference<>();
        coreApi.routingManager().getDistanceTimeEstimate(entrance.getLocation(), foodCourt.getLocation(), options, estimate::set);
        CoreApiTestSupport.await(() -> estimate.get() != null);
        assertTrue(estimate.get().getDistanceMeters() > 0);
        assertTrue(estimate.get().getTimeMinutes() > 0);
    }

    /** Started behind the licence, with the sample property downloaded and loaded. */
    private static CoreApi downloaded() {
        final CoreApi coreApi = CoreApiTestSupport.initializedBehindLicence();
        CoreApiTestSupport.await(() -> coreApi.propertyManager().getAllIds().contains(1));
        final AtomicReference<PropertyData> data = new AtomicReference<>();
        coreApi.propertyManager().downloadAndCache(1, data::set);
        CoreApiTestSupport.await(() -> data.get() != null);
        return coreApi;
    }

    /** Names of the downloaded files recorded for one id, after checking each file exists. */
    private static List<String> storedFiles(String table, String idColumn, int id) {
        final List<String> names = new ArrayList<>();
        try (Cursor cursor = CalvitiaDb.getDb().query(table, new String[]{"ObjectFilePath"},
                idColumn + " = ? AND ObjectStorageType = 1", new String[]{String.valueOf(id)}, null, null, null)) {
            while (cursor.moveToNext()) {
                final File file = new File(cursor.getString(0));
                assertTrue(file + " missing", file.isFile());
                names.add(file.getName());
            }
        }
        return names;
    }
}
