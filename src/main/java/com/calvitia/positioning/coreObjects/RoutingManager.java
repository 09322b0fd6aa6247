/*
 * Wraps a native routing manager so that route requests, navigation events and distance estimates
 * come back as Java route objects, with every asynchronous result delivered on the Android main
 * thread. For route requests, the native response first goes to a lazily created single-thread
 * executor, which builds the success response or the error list and then posts to the main-looper
 * handler. Navigation mode registers one native status listener that converts each event with the
 * shared metadata repository before posting it. Calling onDestroy shuts the executor down, and a
 * later request creates a new one.
 */
package com.calvitia.positioning.coreObjects;

import android.os.Handler;
import android.os.Looper;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppRouteStatusCallback;
import com.calvitia.corepositioning.cppObjects.swig.CppRoute;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteNode;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteSegment;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteSegmentVector;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteUserProgress;
import com.calvitia.corepositioning.cppObjects.swig.CppRoutingManager;
import com.calvitia.corepositioning.cppObjects.swig.CppWaypoint;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class RoutingManager {

    private final CppRoutingManager cppRoutingManager;
    private final MetadataRepository metadataRepository;
    /**
     * Bound to the main looper, so every callback below runs on the UI thread whatever thread the
     * native side calls from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use by getRequestExecutorService and set back to null by onDestroy.
     */
    private ExecutorService mRequestExecutorService;

    public RoutingManager(CppRoutingManager cppRoutingManager, MetadataRepository metadataRepository) {
        this.cppRoutingManager = cppRoutingManager;
        this.metadataRepository = metadataRepository;
    }

    public void requestRouting(RouteRequest routeRequest, RoutingRequestCallback callback) {

        // The native response is not handled on the native callback's thread: its conversion is
        // queued on a single-thread executor, so responses are converted one at a time in the
        // order they arrive.
        cppRoutingManager.requestRoute(routeRequest.getCppRouteRequest(), cppRouteResponse -> {
            getRequestExecutorService().execute(() -> {
                if (!cppRouteResponse.isSuccessful()) {
                    // The alert ids are copied into a Java list before posting, so the main-thread
                    // lambda holds a plain list rather than the native vector.
                    List<String> alertIds = new ArrayList(cppRouteResponse.getAlertIds());
                    mainHandler.post(() -> callback.onError(cppRouteResponse.getErrorType(), alertIds));
                    return;
                }
                // The RoutingResponse, which converts every non-null native route, is built on the
                // executor thread; only the finished object is posted.
                mainHandler.post(() -> callback.onSuccess(new RoutingResponse(cppRouteResponse, metadataRepository, routeRequest)));
            });
        });
    }


    /**
     * Each native event below is converted into Java objects on the thread that delivers it, and
     * only the finished objects are posted to the main thread.
     */
    public void startNavigationMode(Route route, RoutingStatusCallback callback) {
        cppRoutingManager.startNavigationMode(new CppRouteStatusCallback() {
            @Override
            public void onRoutingStatus(boolean status, CppRouteResponse cppRouteResponse) {
                // A status with no routes is dropped without notifying the callback; otherwise
                // only the first route is reported.
                if (cppRouteResponse.getRoutes().isEmpty())
                    return;
                CppRoute cppRoute = cppRouteResponse.getRoutes().get(0);
                mainHandler.post(() -> callback.onRoutingStatus(status, new Route(metadataRepository, cppRoute)));
            }

            @Override
            public void onRouteSegmentReached(CppRouteSegment cppRouteSegment, CppRouteSegmentVector arrived, CppRouteSegmentVector alternate) {
                RouteSegment arrivedSegment = new RouteSegment(metadataRepository, cppRouteSegment);
                // Both vectors are converted eagerly, so the posted lambda captures Java lists,
                // not native vectors.
                List<RouteSegment> arrivedList = arrived.stream().map(segment -> new RouteSegment(metadataRepository, segment)).collect(Collectors.toList());
                List<RouteSegment> alternateList = alternate.stream().map(segment -> new RouteSegment(metadataRepository, segment)).collect(Collectors.toList());
                mainHandler.post(() -> {
                    callback.onRouteSegmentReached(
                            arrivedSegment,
                            arrivedList,
                            alternateList
                    );
                });
            }

            @Override
            public void onRouteInstruction(CppRouteNode cppRouteNode, CppRouteNode nextCppRouteNode) {
                RouteNode instructed = new RouteNode(metadataRepository, cppRouteNode);
                // A null next node is passed through as null rather than wrapped.
                RouteNode nextInstruction = (nextCppRouteNode != null) ? new RouteNode(metadataRepository, nextCppRouteNode) : null;
                mainHandler.post(() -> callback.onRouteInstruction(
                        instructed,
                        nextInstruction
                ));
            }

            @Override
            public void onUserProgressAlongRoute(CppRouteUserProgress cppRouteUserProgress) {
                mainHandler.post(() -> callback.onUserProgressAlongRoute(new RouteUserProgress(metadataRepository, cppRouteUserProgress)));
            }

            @Override
            public void onRouteRecalculation(CppRouteResponse cppRouteResponse) {
                // As with status updates, a recalculation with no routes is ignored, and only the
                // first route is reported.
                if (cppRouteResponse.getRoutes().isEmpty())
                    return;
                CppRoute cppRoute = cppRouteResponse.getRoutes().get(0);
                mainHandler.post(() -> callback.onRouteRecalculation(new Route(metadataRepository, cppRoute)));
            }

            @Override
            public void onDestinationReached(CppWaypoint cppWaypoint) {
                mainHandler.post(() -> callback.onDestinationReached(new Waypoint(cppWaypoint)));
            }
        });
    }


    public void stopNavigationMode() {
        cppRoutingManager.stopNavigationMode();
    }

    /**
     * This overload alone checks for a null waypoint: it returns null without calling the native
     * side.
     */
    public DistanceTime requestEstimate(IMercatorZone waypoint, RouteOptions options) {
        if (waypoint == null) return null;
        return DistanceTime.from(cppRoutingManager.requestEstimate(waypoint, options.cppRouteOptions));
    }

    /**
     * Estimates the trip between two given zones instead of a single target.
     */
    public DistanceTime requestEstimate(IMercatorZone waypoint, IMercatorZone waypoint2, RouteOptions options) {
        return DistanceTime.from(cppRoutingManager.requestEstimate(waypoint, waypoint2, options.cppRouteOptions));
    }

    public DistanceTime requestEstimate(Waypoint waypoint, RouteOptions options) {
        return DistanceTime.from(cppRoutingManager.requestEstimate(waypoint.cppWaypoint, options.cppRouteOptions));
    }

    /**
     * shutdownNow interrupts a conversion that is running and discards queued ones; a response
     * arriving afterwards recreates the executor through getRequestExecutorService.
     */
    public void onDestroy() {
        if (mRequestExecutorService != null && !mRequestExecutorService.isShutdown()) {
            mRequestExecutorService.shutdownNow();
        }
        mRequestExecutorService = null;
    }

    /**
     * Builds a new single-thread executor when none exists or the current one is shut down, so
     * requests still work after onDestroy.
     */
    private ExecutorService getRequestExecutorService() {
        if (mRequestExecutorService == null || mRequestExecutorService.isShutdown()) {
            mRequestExecutorService = Executors.newSingleThreadExecutor();
        }
        return mRequestExecutorService;
    }
}
