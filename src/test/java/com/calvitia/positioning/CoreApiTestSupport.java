package com.calvitia.positioning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.HandlerThread;

import com.bumptech.glide.Glide;
import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.engine.EngineLicence;
import com.calvitia.positioning.core.listeners.CalvitiaPositionNotification;
import com.calvitia.stubs.server.LocalVenueServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Starts the SDK as the app does: the local venue server, the application's CoreApi and its
 * foreground service (Robolectric does not bind services by itself, so the binding is handed the
 * service's own binder).
 */
public final class CoreApiTestSupport {

    public static CalvitiaForegroundService service;

    private CoreApiTestSupport() {
    }

    public static CoreApi coreApi() {
        bindService(CalvitiaForegroundService.class);
        final Application application = RuntimeEnvironment.getApplication();
        return ((CalvitiaBaseApplication) application).getCoreApi(application);
    }

    /**
     * In a new process of the app, starts the local venue server and hands the app's binding to the
     * foreground service a service of the type.
     */
    public static void bindService(Class<? extends CalvitiaForegroundService> type) {
        newProcess();
        LocalVenueServer.start();
        final Application application = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(type);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, CalvitiaForegroundService.class),
                service.onBind(new Intent(application, CalvitiaForegroundService.class)));
    }

    /**
     * Leaves the process as a new one of the app starts: none of the singletons that hold an earlier
     * test's application, user or screens (the app's process ends with its last screen). The SDK's
     * database helpers stay (reset, later tests' searches and alerts found nothing: something of an
     * earlier start still holds them).
     */
    public static void newProcess() {
        // the earlier process's looper threads end with it (left idle, every one of them wakes at each step of
        // the main looper's clock); the framework's and Play services' own, which this JVM keeps for all, stay
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && !JVM_WIDE_LOOPERS.contains(thread.getName())) {
                ((HandlerThread) thread).quit();
            }
        }
        for (String singleton : SINGLETONS) {
            try {
                String[] field = singleton.split("#");
                ReflectionHelpers.setStaticField(Class.forName(field[0]), field[1], null);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // the earlier process's screens that listen for the positioning notifications
        ((Set<?>) ReflectionHelpers.getStaticField(CalvitiaPositionNotification.class, "listeners")).clear();
        // the earlier process's image loader and its memory cache
        Glide.tearDown();
    }

    /** QueuedWork's, WifiFrameworkInitializer's and GoogleApiManager's looper threads, held in static fields. */
    private static final Set<String> JVM_WIDE_LOOPERS = Set.of("queued-work-looper", "WifiManagerThread", "GoogleApiHandler");

    private static final String[] SINGLETONS = {
            "com.calvitia.ui.managers.ModeManager#instance",
            "com.calvitia.ui.managers.PreferenceManager#instance",
            "com.calvitia.ui.managers.LocaleManager#instance",
            "com.calvitia.template_core.managers.PreferenceManager#mPreferenceManager",
            "com.calvitia.template_core.managers.UserAccountManager#mUserAccountManager",
            "com.calvitia.template_core.data.manager.ProfileDataManager#INSTANCE",
            "com.calvitia.template_core.data.local.db.FavoritesRoomDatabase#INSTANCE",
            "com.calvitia.template_core.data.service.login.LoginService#loginService",
            "com.calvitia.positioning.SdkLaunchCounter#instance",
            "com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager#instance",
            "com.calvitia.map.utils.MapPackageDownloader#packageDownloader",
    };

    /** The CoreApi after a start behind the licence check, with the property list loaded. */
    public static CoreApi initializedBehindLicence() {
        EngineLicence.enterVerifiedStateForTest();
        final CoreApi coreApi = coreApi();
        final AtomicReference<String> result = new AtomicReference<>();
        coreApi.initialize(null, new CoreApi.CoreInitCallback() {
            @Override
            public void onSuccess() {
                result.set("success");
            }

            @Override
            public void onFailure(SdkError sdkError) {
                result.set("failure " + sdkError.errorCode + " " + sdkError.errorMessage);
            }

            @Override
            public void onMessage(MessageType messageType, String message) {
            }
        });
        await(() -> result.get() != null);
        assertTrue(result.get(), "success".equals(result.get()));
        return coreApi;
    }

    /** Runs the main looper, 20 ms of its clock at a time, until the condition holds (background threads post to it). */
    public static void await(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The engine's lists (std::vector) of this element (its class or engine type: "Integer", "CppRouteNode") that
     * the app still holds, once the collector has finalized the proxies the app let go.
     */
    public static long engineLists(String element) {
        try {
            for (int i = 0; i < 3; i++) {
                System.gc();
                System.runFinalization();
            }
            java.lang.reflect.Field objects = Class.forName("com.calvitia.engine.Handles").getDeclaredField("objects");
            java.lang.reflect.Field type = Class.forName("com.calvitia.engine.Rec").getDeclaredField("type");
            objects.setAccessible(true);
            type.setAccessible(true);
            long lists = 0;
            for (Object object : ((java.util.Map<?, ?>) objects.get(null)).values()) {
                Object first = object instanceof java.util.List && !((java.util.List<?>) object).isEmpty() ? ((java.util.List<?>) object).get(0) : null;
                if (first != null && element.equals(type.getDeclaringClass().isInstance(first) ? type.get(first) : first.getClass().getSimpleName())) {
                    lists++;
                }
            }
            return lists;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
