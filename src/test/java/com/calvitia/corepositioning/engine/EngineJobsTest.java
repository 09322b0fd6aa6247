package com.calvitia.corepositioning.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.calvitia.corepositioning.cppObjects.swig.BleData;
import com.calvitia.corepositioning.cppObjects.swig.BleDataVector;
import com.calvitia.corepositioning.cppObjects.swig.CalvitiaPositioningCpp;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingData;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyData;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.PolygonMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.corepositioning.cppObjects.swig.WifiData;
import com.calvitia.corepositioning.cppObjects.swig.WifiDataVector;
import com.calvitia.engine.EngineLicence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Jobs behind the licence check, on the sample venue (stubs/venue/engine) handed to the engine
 * stand-in through its database callback, as the app's store hands the downloaded files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineJobsTest {

    private final BlockingQueue<Position> positions = new LinkedBlockingQueue<>();
    private CalvitiaPositioningCpp engine;

    @Before
    public void startBehindTheLicenceCheck() throws InterruptedException {
        engine = VenueStore.startBehindTheLicenceCheck(positions::add);
    }

    @After
    public void leaveTheLicenceCheck() {
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void propertyDeserialisesIntoBuildingsFloorsAndEntities() {
        MapDataManager maps = engine.getMapDataManager();
        CppPropertyInfo info = maps.getPropertyInfo(1);
        assertEquals("Sample Venue", info.getName());
        assertEquals(2, info.getBuildingInfoMap().size());
        CppBuildingInfo north = maps.getBuildingInfo(11);
        assertEquals("L1", north.getFloorInfoMap().get(112).getShortName());

        CppPropertyData property = maps.getOrDownloadPropertyData(1);
        assertEquals("Plaza", property.getEntity(101).getEntityTypeLabel());
        assertEquals(12, property.getEntityByBuilding(12).getEntityId());

        CppBuildingData building = maps.getOrDownloadBuildingDataUi(11);
        CppEntity cafe = building.getEntity(1112);
        assertEquals(111, cafe.getFloorId());
        assertEquals(Common.GeometryType.POLYGON, cafe.getGeometryType());
        assertEquals(4, cafe.getPolygon().getBoundary().size());
        assertEquals(VenueStore.ORIGIN_X + 65, cafe.getLocation().getX(), 0.01);
        PolygonMapIterator upperFloor = building.getBuildingPolygons().getFloorPolygonsMap().get(112).getPolygonMap().getIterator();
        int polygons = 0;
        for (; upperFloor.hasNext(); polygons++) {
            upperFloor.next();
            assertEquals(112, upperFloor.getValue().getFloorId());
        }
        assertEquals(3, polygons);
    }

    private static WifiData accessPoint(String bssid, float rss) {
        return new WifiData(bssid, "venue", rss, 0f, 1, 2412, 0, 0, 20);
    }

    @Test
    public void wifiScanGivesAPositionToTheListeners() throws InterruptedException {
        WifiDataVector scan = new WifiDataVector();
        scan.add(accessPoint("aa:00:00:00:11:01", -50));
        scan.add(accessPoint("aa:00:00:00:11:02", -60));
        scan.add(accessPoint("aa:00:00:00:12:01", -95));
        engine.addWifiData(scan);

        Position position = positions.poll(10, TimeUnit.SECONDS);
        assertNotNull(position);
        assertEquals(11, position.getBuildingId());
        assertEquals(111, position.getFloorId());
        // weights 10^2.5 and 10^2 for the access points at x 30 and 70 (and 10^0.25 in the other building)
        assertEquals(VenueStore.ORIGIN_X + (30 * 316.23 + 70 * 100) / 416.23, position.getX(), 0.1);
        assertEquals(VenueStore.ORIGIN_Y + 70, position.getY(), 0.1);
    }

    @Test
    public void bleScanOfUnknownBeaconsGivesNoPositionAndKnownOnesDo() throws InterruptedException {
        BleDataVector unknown = new BleDataVector();
        unknown.add(new BleData("c0:ff:ff:ff:ff:ff", "", -40f, "", -1, -1));
        engine.addBleData(unknown);
        assertNull(positions.poll(1, TimeUnit.SECONDS));

        BleDataVector known = new BleDataVector();
        known.add(new BleData("C0:00:00:00:12:01", "", -70f, "", -1, -1));
        engine.addBleData(known);
        Position position = positions.poll(10, TimeUnit.SECONDS);
        assertEquals(121, position.getFloorId());
        assertEquals(VenueStore.ORIGIN_Y + 68, position.getY(), 0.1);
    }

    @Test
    public void alertFiresOnceWhenThePositionComesOntoItsFloor() throws InterruptedException {
        BlockingQueue<String> alerts = new LinkedBlockingQueue<>();
        engine.setAlertEventCallback((type, triggerId, alertId) -> alerts.add(alertId + "/" + triggerId));
        engine.addAlert("{\"_id\": \"alert-1\", \"propertyId\": 1, \"communication\": {\"triggers\": [{\"_id\": \"t1\","
                + " \"location\": {\"activationZone\": \"FLOOR\", \"direction\": \"ON_ENTER\","
                + " \"entities\": [{\"propertyId\": 1, \"buildingId\": 11, \"floorId\": 112, \"entityId\": 1123}]}}]}}");
        WifiDataVector ground = new WifiDataVector();
        ground.add(accessPoint("aa:00:00:00:11:01", -50));
        WifiDataVector upper = new WifiDataVector();
        upper.add(accessPoint("aa:00:00:00:11:22", -50));

        engine.addWifiData(ground);
        assertEquals(111, positions.poll(10, TimeUnit.SECONDS).getFloorId());
        engine.addWifiData(upper);
        assertEquals(112, positions.poll(10, TimeUnit.SECONDS).getFloorId());
        engine.addWifiData(upper);
        assertEquals(112, positions.poll(10, TimeUnit.SECONDS).getFloorId());

        assertEquals("alert-1/t1", alerts.poll(10, TimeUnit.SECONDS));
        assertNull(alerts.poll(500, TimeUnit.MILLISECONDS));
    }
}
