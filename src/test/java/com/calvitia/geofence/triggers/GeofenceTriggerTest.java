package com.calvitia.geofence.triggers;

import static org.junit.Assert.assertEquals;

import com.calvitia.CalvitiaBaseApplication;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * CMS triggers (as alerts and campaigns carry them) turned into the engine's geofence triggers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class GeofenceTriggerTest {

    private static CmsTrigger trigger(String json) {
        return new Gson().fromJson(json, CmsTrigger.class);
    }

    @Test
    public void aCmsTriggerBecomesAnEngineTriggerOfTheGivenProperty() {
        for (String zone : new String[] {"POI_VICINITY", "PROPERTY", "BUILDING", "FLOOR", "OFF_PREMISE"}) {
            GeofenceTrigger geofenceTrigger = GeofenceTrigger.from(1, trigger("{\"_id\":\"trigger-" + zone + "\",\"location\":{"
                    + "\"activationZone\":\"" + zone + "\",\"direction\":\"ON_ENTER\",\"activationDistance\":8,"
                    + "\"activationDelay\":{\"amount\":2,\"ignore\":false},"
                    + "\"entities\":[{\"propertyId\":7,\"buildingId\":11,\"floorId\":111,\"entityId\":1112}]}}"));
            assertEquals(1, geofenceTrigger.getPropertyId());
            assertEquals("trigger-" + zone, geofenceTrigger.getGeofenceId());
        }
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
