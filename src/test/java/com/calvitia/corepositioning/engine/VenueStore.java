package com.calvitia.corepositioning.engine;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.DatabaseCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.NetworkCallback;
import com.calvitia.corepositioning.cppObjects.swig.BuildingDataType;
import com.calvitia.corepositioning.cppObjects.swig.ByteArray;
import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;
import com.calvitia.corepositioning.cppObjects.swig.StringVector;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CalvitiaInitializationCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.PositioningCallback;
import com.calvitia.corepositioning.cppObjects.swig.CalvitiaPositioningCpp;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.engine.EngineLicence;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** The app's store of downloaded venue files, filled from the sample venue. */
final class VenueStore implements DatabaseCallback, NetworkCallback {

    static final Path VENUE = Path.of("stubs/venue/engine");
    static final double ORIGIN_X = 5736300;
    static final double ORIGIN_Y = 2911700;

    /** A started engine behind the licence check, reading the sample venue from this store. */
    static CalvitiaPositioningCpp startBehindTheLicenceCheck(Consumer<Position> positions) throws InterruptedException {
        EngineLicence.enterVerifiedStateForTest();
        CalvitiaPositioningCpp engine = new CalvitiaPositioningCpp();
        VenueStore store = new VenueStore();
        engine.setDatabaseCallback(store);
        engine.setNetworkCallback(store);
        engine.setPositioningCallback(new PositioningCallback() {
            @Override
            public void onPositionChange(Position position) {
                positions.accept(position);
            }

            @Override
            public void onPositionAnimationEvent(Position position, boolean inZone) {
            }

            @Override
            public void setPositionVisibility(boolean visibility) {
            }
        });
        BlockingQueue<Boolean> started = new LinkedBlockingQueue<>();
        engine.setInitializationCallback(new CalvitiaInitializationCallback() {
            @Override
            public void onSuccess() {
                started.add(true);
            }

            @Override
            public void onFailure(Common.SDKErrorType reason, String reasonMsg) {
                started.add(false);
            }
        });
        engine.initialize();
        if (!Boolean.TRUE.equals(started.poll(10, TimeUnit.SECONDS))) {
            throw new AssertionError("the engine did not start behind the licence check");
        }
        return engine;
    }

    @Override
    public void populatePropertyInfoJsonList(StringVector properties) {
        properties.add(getPropertyInfoJson(1));
    }

    @Override
    public String getPropertyInfoJson(int propertyId) {
        try {
            return new JSONObject(Files.readString(VENUE.resolve("property-list.json")))
                    .getJSONObject("propertyMap").getJSONObject(String.valueOf(propertyId)).toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getPropertyData(int propertyId, ObjectDataMap propertyData) {
        return read("property-" + propertyId, propertyData);
    }

    @Override
    public int getBuildingData(int buildingId, BuildingDataType buildingDataType, ObjectDataMap buildingData) {
        return read("building-" + buildingId, buildingData);
    }

    private static int read(String name, ObjectDataMap items) {
        items.clear();
        try {
            items.set(200, new ByteArray(Files.readAllBytes(VENUE.resolve(name + ".json"))));
            return 1;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public boolean downloadPropertyList() {
        return true;
    }

    @Override
    public boolean downloadPropertyData(int propertyId) {
        return true;
    }

    @Override
    public boolean downloadBuildingData(int buildingId) {
        return true;
    }

    @Override
    public boolean downloadBuildingCalibrationHexs(int buildingId) {
        return false;
    }
}
