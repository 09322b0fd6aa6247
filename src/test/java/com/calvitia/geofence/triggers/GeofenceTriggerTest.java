package com.calvitia.geofence.triggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.alerts.VenueScans;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.CoreApiTestSupport;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * CMS triggers (as alerts and campaigns carry them) turned into the engine's geofence triggers,
 * handed to the SDK started behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class GeofenceTriggerTest {

    private static CmsTrigger trigger(String json) {
        return new Gson().fromJson(json, CmsTrigger.class);
    }

    @Test
    public void aCmsTriggerBecomesAnEngineGeofenceThatFiresNearItsEntity() {
        CalvitiaCoreApi coreApi = (CalvitiaCoreApi) CoreApiTestSupport.initializedBehindLicence();
        List<String> fired = new CopyOnWriteArrayList<>();
        coreApi.coreGeofences().setGeofenceCallback((propertyId, geofenceId) -> fired.add(propertyId + " " + geofenceId));
        GeofenceTrigger geofenceTrigger = GeofenceTrigger.from(1, trigger("{\"_id\":\"near-cafe\",\"location\":{"
                + "\"activationZone\":\"POI_VICINITY\",\"direction\":\"ON_ENTER\",\"activationDistance\":8,"
                + "\"entities\":[{\"propertyId\":1,\"buildingId\":11,\"floorId\":111,\"entityId\":1112}]}}"));
        assertTrue(coreApi.coreGeofences().addGeofence(1, geofenceTrigger.cppGeofenceTrigger));

        // the access point aa:00:00:00:11:02 stands 7 m from the middle of Bean Cafe (1112)
        VenueScans.scanUntil(coreApi, () -> !fired.isEmpty(), "aa:00:00:00:11:02", -50f);
        assertEquals("1 near-cafe", fired.get(0));
        // the fired trigger's criteria are those it was given: the cafe's vicinity
        assertTrue(geofenceTrigger.getLocationCriteria() instanceof PoiVicinityLocationCriteria);
    }

    @Test
    public void cmsNamesAreReadWhateverTheirSpellingAndUnknownOnesGiveUnknown() {
        assertEquals(ILocationCriteria.LocationCriteriaType.POI_VICINITY, GeofenceTriggerEnumConversions.parseLocationCriteriaType("poiVicinity"));
        assertEquals(ILocationCriteria.LocationCriteriaType.FLOOR, GeofenceTriggerEnumConversions.parseLocationCriteriaType("FLOOR"));
        assertEquals(ILocationCriteria.LocationCriteriaType.UNKNOWN, GeofenceTriggerEnumConversions.parseLocationCriteriaType("POLYGON"));
        assertEquals(ILocationCriteria.LocationCriteriaType.UNKNOWN, GeofenceTriggerEnumConversions.parseLocationCriteriaType(null));
        assertEquals(ILocationCriteria.LocationTriggerDirection.ON_EXIT, GeofenceTriggerEnumConversions.parseLocationTriggerDirection("on_exit"));
        assertEquals(ILocationCriteria.LocationTriggerDirection.UNKNOWN, GeofenceTriggerEnumConversions.parseLocationTriggerDirection("sideways"));
    }
}
