package com.calvitia.corepositioning.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CalvitiaInitializationCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.LicenceRetrievalCallback;
import com.calvitia.corepositioning.cppObjects.swig.CalvitiaPositioningCpp;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.corepositioning.cppObjects.swig.SDKPermissions;
import com.calvitia.engine.EngineLicence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The engine stand-in asks for the licence as the engine does and lets no key pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineLicenceTest {

    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final BlockingQueue<LicenceStatus> statuses = new LinkedBlockingQueue<>();
    private final BlockingQueue<Common.SDKErrorType> results = new LinkedBlockingQueue<>();

    @Before
    public void withoutVerifiedLicence() {
        EngineLicence.leaveVerifiedStateForTest();
    }

    private CalvitiaPositioningCpp start(String key, boolean serverAnswer) throws InterruptedException {
        CalvitiaPositioningCpp engine = new CalvitiaPositioningCpp();
        engine.setLicenceRetrievalCallback(new LicenceRetrievalCallback() {
            @Override
            public String getLicenceFromFile() {
                asked.add("file");
                return key;
            }

            @Override
            public boolean getLicenceFromServer(String message) {
                asked.add("server");
                return serverAnswer;
            }
        });
        engine.setLicenceStatusCallback(statuses::add);
        engine.setInitializationCallback(new CalvitiaInitializationCallback() {
            @Override
            public void onSuccess() {
                results.add(Common.SDKErrorType.NO_FAILURE);
            }

            @Override
            public void onFailure(Common.SDKErrorType reason, String reasonMsg) {
                results.add(reason);
            }
        });
        engine.initialize();
        assertEquals(LicenceStatus.AWAITING_VERIFICATION, statuses.poll(10, TimeUnit.SECONDS));
        assertEquals(Common.SDKErrorType.LICENCE_NOT_YET_VERIFIED, results.poll(10, TimeUnit.SECONDS));
        return engine;
    }

    @Test
    public void withoutLicenceFileTheStartIsRefused() throws Exception {
        start("", false);

        assertEquals(LicenceStatus.ERR_INCORRECT_LICENCE_FILE, statuses.poll(10, TimeUnit.SECONDS));
        assertEquals(Common.SDKErrorType.INSUFFICIENT_PERMISSIONS, results.poll(10, TimeUnit.SECONDS));
        assertEquals(List.of("file", "server"), asked);
        assertFalse(SDKPermissions.isPositioning());
        assertFalse(SDKPermissions.isRouting());
        assertFalse(SDKPermissions.isMap());
        assertFalse(SDKPermissions.isGeofence());
    }

    @Test
    public void aKeyTheServerConfirmsIsStillRefused() throws Exception {
        start("a-licence-key", true);

        assertEquals(LicenceStatus.ERR_INVALID, statuses.poll(10, TimeUnit.SECONDS));
        assertEquals(Common.SDKErrorType.INSUFFICIENT_PERMISSIONS, results.poll(10, TimeUnit.SECONDS));
        assertNull(results.poll(200, TimeUnit.MILLISECONDS));
        assertFalse(SDKPermissions.isPositioning());
    }
}
