package com.calvitia.positioning.cppObjects.modules.positioning;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calvitia.corepositioning.cppObjects.swig.Position;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live-position upload carries the engine position it was made from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostUserPositionTest {

    @Test
    public void packageCarriesTheEnginePosition() {
        Position position = new Position(7, 8, 9, 10.5, 20.25, 0.0, 1.5f, 1702000000123.0);

        PostUserPosition.UserLivePositionPackage userLivePositionPackage =
                PostUserPosition.UserLivePositionPackage.from(position);

        assertEquals(7, userLivePositionPackage.Position.propertyId);
        assertEquals(8, userLivePositionPackage.Position.buildingId);
        assertEquals(9, userLivePositionPackage.Position.floorId);
        assertEquals(10.5, userLivePositionPackage.Position.x, 0.0);
        assertEquals(20.25, userLivePositionPackage.Position.y, 0.0);
        assertEquals(1702000000123.0, userLivePositionPackage.Position.unixTimestampMs, 0.0);
    }
}
