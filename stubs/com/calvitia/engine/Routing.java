/*
 * Stand-in for the native engine libCalvitiaCpp: CppRoutingManager and its waypoints, requests,
 * routes, segments, route nodes and progress. A route is the shortest path (Dijkstra, length in
 * metres including the height between floors) over the walkable graph of the loaded venue data
 * (see MapData "paths"), from the node nearest the start to the node of the destination entity
 * (or the node nearest the destination point). It is cut into one segment per building floor;
 * its nodes carry the instructions (start, turns, floor changes, building entry and exit,
 * destination); each key point holds the distance and time of its own part of the route, the walk
 * from the key point before it (the start's from the start point, the destination's to the end
 * point). Walking speed: 1.2 m/s. In navigation mode each position reports the user's progress
 * along the current route, the segment entered, the upcoming instruction and the one after it, and
 * the destination when within 3 m of it.
 */
package com.calvitia.engine;

import com.calvitia.corepositioning.cppObjects.swig.CalvitiaCpp_WrapperJNI;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.corepositioning.cppObjects.swig.InstructionType;
import com.calvitia.corepositioning.cppObjects.swig.NativeRouteRequestCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeRouteStatusCallback;
import com.calvitia.corepositioning.cppObjects.swig.RouteSegmentType;
import com.calvitia.corepositioning.cppObjects.swig.TransitionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

final class Routing {

    static final double WALKING_SPEED = 1.2;
    static final double ARRIVAL_DISTANCE = 3.0;
    static final String[] OPTIONS = {"fromCurrentLocation", "accessibility", "revisitBuildings", "includeElevators",
            "includeEscalators", "optimizeRoute", "includeStairs", "emergency"};

    static final Rec manager = new Rec("CppRoutingManager");

    private Routing() {
    }

    static void register() {
        EngineDispatcher.on("CalvitiaPositioningCpp_getRoutingManager", a -> manager);
        EngineDispatcher.on("new_CppRouteOptions__SWIG_0", a -> options(a));
        EngineDispatcher.on("new_CppRouteOptions__SWIG_2", a -> options(a));
        EngineDispatcher.on("new_CppRouteOptions__SWIG_3", a -> options(a));
        EngineDispatcher.on("new_CppWaypoint_Builder", a -> waypoint("CppWaypoint_Builder"));
        EngineDispatcher.on("new_CppEntityWaypoint_Builder", a -> waypoint("CppEntityWaypoint_Builder"));
        EngineDispatcher.on("CppWaypoint_Builder_addLocation__SWIG_0", a -> addLocation((Rec) a[0], Values.mercatorZone((Rec) a[1]), (String) a[2]));
        EngineDispatcher.on("CppWaypoint_Builder_addLocation__SWIG_1", a -> addLocation((Rec) a[0], Values.mercatorZone((Rec) a[1]), null));
        EngineDispatcher.on("CppEntityWaypoint_Builder_add__SWIG_0", a -> addEntity((Rec) a[0], (Rec) a[1], (String) a[2]));
        EngineDispatcher.on("CppWaypoint_Builder_build", a -> build((Rec) a[0], "CppWaypoint"));
        EngineDispatcher.on("CppEntityWaypoint_Builder_build", a -> build((Rec) a[0], "CppEntityWaypoint"));
        EngineDispatcher.on("new_CppRouteRequest_Builder", a -> new Rec("CppRouteRequest_Builder").with("DestinationWaypoints", new Containers.Vector()));
        EngineDispatcher.on("CppRouteRequest_Builder_addDestinationWaypoint", a -> {
            ((Containers.Vector) ((Rec) a[0]).get("DestinationWaypoints")).add(a[1]);
            return a[0];
        });
        EngineDispatcher.on("CppRouteRequest_Builder_build", a -> {
            Rec request = ((Rec) a[0]).copy("CppRouteRequest");
            request.put("DestinationWaypoints", new Containers.Vector((List<?>) request.get("DestinationWaypoints")));
            return request;
        });
        EngineDispatcher.on("CppRoutingManager_requestRoute", a -> {
            Rec request = (Rec) a[1];
            Rec callback = (Rec) a[2];
            Engine engine = Engine.current();
            Engine.background(() -> {
                Rec response = respond(engine, request);
                manager.put("LastResponse", response);
                Object self = callback == null ? null : callback.get("self");
                if (self != null) {
                    Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeRouteRequestCallback_onRouteResponse(
                            (NativeRouteRequestCallback) self, Handles.add(response)));
                }
            });
            return null;
        });
        EngineDispatcher.on("CppRoutingManager_requestEstimate__SWIG_0", a -> {
            Engine engine = Engine.current();
            Rec from = engine == null ? null : engine.lastPosition();
            return from == null ? Values.distanceTime(-1, -1) : estimate(from, (Rec) a[1], (Rec) a[2]);
        });
        EngineDispatcher.on("CppRoutingManager_requestEstimate__SWIG_1", a -> estimate((Rec) a[1], (Rec) a[2], (Rec) a[3]));
        EngineDispatcher.on("CppRoutingManager_requestEstimate__SWIG_2", a -> {
            Engine engine = Engine.current();
            Rec from = engine == null ? null : engine.lastPosition();
            List<?> locations = (List<?>) ((Rec) a[1]).get("Locations");
            return from == null || locations.isEmpty() ? Values.distanceTime(-1, -1) : estimate(from, (Rec) locations.get(0), (Rec) a[2]);
        });
        EngineDispatcher.on("CppRoutingManager_startNavigationMode", a -> {
            manager.put("Navigation", a[1]);
            manager.remove("NavigationSegment");
            manager.remove("NavigationKeyPoint");
            Object self = a[1] instanceof Rec ? ((Rec) a[1]).get("self") : null;
            Object response = manager.get("LastResponse");
            if (self != null && response instanceof Rec) {
                Engine.background(() -> Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeRouteStatusCallback_onRoutingStatus(
                        (NativeRouteStatusCallback) self, ((Rec) response).get("CurRoute") != null, Handles.add(response))));
            }
            return null;
        });
        EngineDispatcher.on("CppRoutingManager_stopNavigationMode", a -> {
            manager.remove("Navigation");
            return null;
        });
        EngineDispatcher.on("CppRoute_requestEstimate", a -> ((Rec) a[0]).get("Estimate"));
        EngineDispatcher.on("CppRouteNode_requestEstimate", a -> ((Rec) a[0]).get("Estimate"));
        for (String part : new String[] {"CurrentSegment", "VisitedSegments", "UpcomingSegments", "PathOfCurrentSegment",
                "VisitedPathOfCurrentSegment", "UpcomingPathOfCurrentSegment", "NextKeyPoint"}) {
            EngineDispatcher.on("CppRoute_get" + part, a -> progress((Rec) a[0], (Rec) a[1]).get(part));
        }
        EngineDispatcher.on("CppRouteSegment_getVisitedPath", a -> segmentProgress((Rec) a[0], (Rec) a[1]).get("VisitedPath"));
        EngineDispatcher.on("CppRouteSegment_getUpcomingPath", a -> segmentProgress((Rec) a[0], (Rec) a[1]).get("UpcomingPath"));
        EngineDispatcher.on("CppRouteSegment_getNextKeyPoint", a -> segmentProgress((Rec) a[0], (Rec) a[1]).get("NextKeyPoint"));
    }

    private static Rec options(Object[] values) {
        Rec options = new Rec("CppRouteOptions");
        for (String option : OPTIONS) {
            options.put(option, option.startsWith("include"));
        }
        for (int i = 0; i < values.length; i++) {
            options.put(OPTIONS[i], values[i]);
        }
        return options;
    }

    private static Rec waypoint(String type) {
        return new Rec(type).with("Locations", new Containers.Vector()).with("EntityZones", new Containers.Vector()).with("Name", "")
                .with("PropertyId", -1).with("BuildingId", -1);
    }

    private static Rec addLocation(Rec builder, Rec location, String name) {
        ((Containers.Vector) builder.get("Locations")).add(location);
        if (name != null) {
            builder.put("Name", name);
        }
        if (builder.integer("PropertyId") < 0) {
            builder.put("PropertyId", location.integer("PropertyId"));
            builder.put("BuildingId", location.integer("BuildingId"));
        }
        return builder;
    }

    /** An entity the venue data does not hold gives the waypoint no location. */
    private static Rec addEntity(Rec builder, Rec zone, String name) {
        ((Containers.Vector) builder.get("EntityZones")).add(zone);
        Rec entity = MapData.entityOf(zone);
        if (entity == null) {
            return builder;
        }
        return addLocation(builder, Values.mercatorZone((Rec) entity.get("Location")), name);
    }

    private static Rec build(Rec builder, String type) {
        Rec waypoint = builder.copy(type);
        waypoint.put("Locations", new Containers.Vector((List<?>) builder.get("Locations")));
        waypoint.put("EntityZones", new Containers.Vector((List<?>) builder.get("EntityZones")));
        return waypoint;
    }

    // ---- shortest paths ----

    /** The node a point starts from or ends at: the destination entity's node, else the nearest node on its floor. */
    private static Rec nodeAt(Rec location, int entityId) {
        Rec best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Rec node : MapData.nodes.values()) {
            if (entityId > 0 && node.integer("EntityId") == entityId) {
                return node;
            }
            boolean sameFloor = location.integer("FloorId") == node.integer("FloorId")
                    && (location.integer("FloorId") > 0 || location.integer("PropertyId") == node.integer("PropertyId"));
            double distance = Geometry.distance(location, node);
            if (sameFloor && distance < bestDistance) {
                best = node;
                bestDistance = distance;
            }
        }
        return best;
    }

    private static double length(Rec a, Rec b) {
        double dz = a.number("Z") - b.number("Z");
        return Math.sqrt(Math.pow(a.number("X") - b.number("X"), 2) + Math.pow(a.number("Y") - b.number("Y"), 2) + dz * dz);
    }

    /** Whether the options allow going from one node to the next (floor changes by the kind of transition). */
    private static boolean allowed(Rec from, Rec to, Rec options) {
        if (options == null || from.integer("FloorId") == to.integer("FloorId")) {
            return true;
        }
        Rec entity = entityOfNode(from);
        int transition = entity == null ? TransitionType.UNKNOWN_TRANSITION.swigValue() : entity.integer("TransitionType");
        if (transition == TransitionType.ELEVATOR_TYPE.swigValue()) {
            return !Boolean.FALSE.equals(options.get("includeElevators"));
        }
        if (transition == TransitionType.ESCALATOR_TYPE.swigValue()) {
            return !Boolean.FALSE.equals(options.get("includeEscalators")) && !Boolean.TRUE.equals(options.get("accessibility"));
        }
        if (transition == TransitionType.STAIRS_TYPE.swigValue() || transition == TransitionType.STEPS_TYPE.swigValue()) {
            return !Boolean.FALSE.equals(options.get("includeStairs")) && !Boolean.TRUE.equals(options.get("accessibility"));
        }
        return true;
    }

    static List<Rec> shortestPath(Rec start, Rec end, Rec options) {
        Map<Integer, Double> distance = new HashMap<>();
        Map<Integer, Integer> previous = new HashMap<>();
        PriorityQueue<double[]> queue = new PriorityQueue<>((p, q) -> Double.compare(p[1], q[1]));
        distance.put(start.integer("NodeId"), 0.0);
        queue.add(new double[] {start.integer("NodeId"), 0});
        while (!queue.isEmpty()) {
            double[] head = queue.poll();
            int id = (int) head[0];
            if (head[1] > distance.getOrDefault(id, Double.MAX_VALUE)) {
                continue;
            }
            if (id == end.integer("NodeId")) {
                break;
            }
            Rec node = MapData.nodes.get(id);
            for (Integer next : MapData.links.getOrDefault(id, Collections.emptyList())) {
                Rec neighbour = MapData.nodes.get(next);
                if (neighbour == null || !allowed(node, neighbour, options)) {
                    continue;
                }
                double through = head[1] + length(node, neighbour);
                if (through < distance.getOrDefault(next, Double.MAX_VALUE)) {
                    distance.put(next, through);
                    previous.put(next, id);
                    queue.add(new double[] {next, through});
                }
            }
        }
        if (!distance.containsKey(end.integer("NodeId"))) {
            return null;
        }
        List<Rec> path = new ArrayList<>();
        for (Integer id = end.integer("NodeId"); id != null; id = previous.get(id)) {
            path.add(0, MapData.nodes.get(id));
        }
        return path;
    }

    private static Rec entityOfNode(Rec node) {
        if (node.integer("EntityId") <= 0) {
            return null;
        }
        return MapData.entityOf(Values.zoneOf(new Rec("CppEntityZone"), node).with("EntityId", node.integer("EntityId")));
    }

    private static Rec estimate(Rec from, Rec to, Rec options) {
        Rec start = nodeAt(from, -1);
        Rec end = nodeAt(to, -1);
        List<Rec> path = start == null || end == null ? null : shortestPath(start, end, options);
        if (path == null) {
            return Values.distanceTime(-1, -1);
        }
        double meters = Geometry.distance(from, start) + pathLength(path) + Geometry.distance(end, to);
        return Values.distanceTime((float) meters, meters / WALKING_SPEED / 60);
    }

    private static double pathLength(List<Rec> path) {
        double total = 0;
        for (int i = 1; i < path.size(); i++) {
            total += length(path.get(i - 1), path.get(i));
        }
        return total;
    }

    // ---- routes ----

    private static Rec respond(Engine engine, Rec request) {
        Rec response = new Rec("CppRouteResponse").with("AlertIds", new Containers.Vector()).with("Error", "");
        Rec options = request.get("RouteOptions") instanceof Rec ? (Rec) request.get("RouteOptions") : null;
        Rec startWaypoint = request.get("StartWaypoint") instanceof Rec ? (Rec) request.get("StartWaypoint") : null;
        boolean fromUser = startWaypoint == null || ((List<?>) startWaypoint.get("Locations")).isEmpty()
                || (options != null && Boolean.TRUE.equals(options.get("fromCurrentLocation")));
        Rec from = fromUser ? (engine == null ? null : engine.lastPosition()) : (Rec) ((List<?>) startWaypoint.get("Locations")).get(0);
        int fromEntity = !fromUser && !((List<?>) startWaypoint.get("EntityZones")).isEmpty()
                ? ((Rec) ((List<?>) startWaypoint.get("EntityZones")).get(0)).integer("EntityId") : -1;
        Containers.Vector routes = new Containers.Vector();
        if (!EngineLicence.isVerified()) {
            return fail(response, CppRouteResponse.SDKErrorType.NO_ROUTING_PERMISSIONS, "Routing is not licensed");
        }
        if (from == null) {
            return fail(response, CppRouteResponse.SDKErrorType.UNKNOWN_USER_POSITION_WAYFINDING, "The user's position is not known");
        }
        List<?> destinations = (List<?>) request.get("DestinationWaypoints");
        if (destinations == null || destinations.isEmpty()) {
            return fail(response, CppRouteResponse.SDKErrorType.INVALID_DESTINATION, "No destination");
        }
        for (int i = 0; i < destinations.size(); i++) {
            Rec destination = (Rec) destinations.get(i);
            List<?> locations = (List<?>) destination.get("Locations");
            if (locations.isEmpty()) {
                return fail(response, CppRouteResponse.SDKErrorType.INVALID_DESTINATION, "The destination has no location");
            }
            Rec to = (Rec) locations.get(0);
            List<?> zones = (List<?>) destination.get("EntityZones");
            int toEntity = zones.isEmpty() ? -1 : ((Rec) zones.get(0)).integer("EntityId");
            Rec start = nodeAt(from, fromEntity);
            Rec end = nodeAt(to, toEntity);
            if (start == null) {
                return fail(response, CppRouteResponse.SDKErrorType.INVALID_START_PT, "No path near the start");
            }
            List<Rec> path = end == null ? null : shortestPath(start, end, options);
            if (path == null) {
                return fail(response, CppRouteResponse.SDKErrorType.INVALID_DESTINATION, "No path reaches the destination");
            }
            Rec route = route(from, to, path, destination, fromUser && i == 0, i < destinations.size() - 1);
            routes.add(route);
            from = to;
            fromEntity = toEntity;
        }
        return response.with("Successful", true).with("ErrorType", CppRouteResponse.SDKErrorType.NO_FAILURE.swigValue())
                .with("Routes", routes).with("CurRoute", routes.get(0));
    }

    private static Rec fail(Rec response, CppRouteResponse.SDKErrorType error, String message) {
        return response.with("Successful", false).with("ErrorType", error.swigValue()).with("Error", message)
                .with("Routes", new Containers.Vector()).with("CurRoute", null);
    }

    private static Rec route(Rec from, Rec to, List<Rec> path, Rec destination, boolean fromUser, boolean intermediate) {
        List<Rec> routeNodes = new ArrayList<>();
        double total = pathLength(path) + Geometry.distance(from, path.get(0)) + Geometry.distance(path.get(path.size() - 1), to);
        double walked = Geometry.distance(from, path.get(0));
        for (int i = 0; i < path.size(); i++) {
            Rec node = path.get(i);
            if (i > 0) {
                walked += length(path.get(i - 1), node);
            }
            Rec routeNode = node.copy("CppRouteNode");
            Rec entity = entityOfNode(node);
            routeNode.with("Entity", entity).with("Walked", walked)
                    .with("TransitionType", entity == null ? TransitionType.UNKNOWN_TRANSITION.swigValue() : entity.integer("TransitionType"))
                    .with("LandmarkName", entity == null ? "" : entity.text("EntityTypeLabel"))
                    .with("LandmarkEntityIds", landmarks(node)).with("TransitionDestinationFloorId", node.integer("FloorId"));
            routeNodes.add(routeNode);
        }
        instruct(routeNodes);
        double keyPointWalked = 0;
        for (Rec node : routeNodes) {
            double part = (node == routeNodes.get(routeNodes.size() - 1) ? total : node.number("Walked")) - keyPointWalked;
            node.put("Estimate", Values.distanceTime((float) part, part / WALKING_SPEED / 60));
            if (Boolean.TRUE.equals(node.get("KeyPoint"))) {
                keyPointWalked += part;
            }
        }
        Containers.Vector segments = new Containers.Vector();
        List<Rec> current = new ArrayList<>();
        for (int i = 0; i < routeNodes.size(); i++) {
            Rec node = routeNodes.get(i);
            if (!current.isEmpty() && !sameZone(current.get(current.size() - 1), node)) {
                segments.add(segment(current, node, from, to));
                current = new ArrayList<>();
            }
            current.add(node);
        }
        segments.add(segment(current, null, from, to));
        Rec start = routeNodes.get(0);
        Rec end = routeNodes.get(routeNodes.size() - 1);
        return new Rec("CppRoute").with("Segments", segments).with("StartRouteNode", start).with("DestinationRouteNode", end)
                .with("Successful", true).with("IntermediateRoute", intermediate).with("StartAtUserLocation", fromUser)
                .with("AlertDetour", false).with("DetourDistanceTime", Values.distanceTime(0, 0)).with("AlertIds", new Containers.Vector())
                .with("Estimate", Values.distanceTime((float) total, total / WALKING_SPEED / 60)).with("Destination", destination)
                .with("From", from).with("To", to);
    }

    private static boolean sameZone(Rec a, Rec b) {
        return a.integer("BuildingId") == b.integer("BuildingId") && a.integer("FloorId") == b.integer("FloorId");
    }

    private static Containers.Vector landmarks(Rec node) {
        Containers.Vector ids = new Containers.Vector();
        if (node.integer("EntityId") > 0) {
            ids.add(node.integer("EntityId"));
        }
        return ids;
    }

    /** Instructions and key points of the nodes of a path. */
    private static void instruct(List<Rec> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            Rec node = nodes.get(i);
            InstructionType instruction = InstructionType.GO_STRAIGHT;
            if (i == 0) {
                instruction = InstructionType.ROUTE_START;
            } else if (i == nodes.size() - 1) {
                instruction = InstructionType.ROUTE_DESTINATION;
            } else {
                Rec previous = nodes.get(i - 1);
                Rec next = nodes.get(i + 1);
                if (node.integer("FloorId") != next.integer("FloorId") && node.integer("BuildingId") == next.integer("BuildingId")) {
                    boolean up = next.number("Z") > node.number("Z");
                    int transition = node.integer("TransitionType");
                    if (transition == TransitionType.ELEVATOR_TYPE.swigValue()) {
                        instruction = up ? InstructionType.ELEVATOR_UP : InstructionType.ELEVATOR_DOWN;
                    } else if (transition == TransitionType.ESCALATOR_TYPE.swigValue()) {
                        instruction = up ? InstructionType.ESCALATOR_UP : InstructionType.ESCALATOR_DOWN;
                    } else if (transition == TransitionType.STAIRS_TYPE.swigValue()) {
                        instruction = up ? InstructionType.STAIRS_UP : InstructionType.STAIRS_DOWN;
                    } else {
                        instruction = up ? InstructionType.GO_UP : InstructionType.GO_DOWN;
                    }
                    node.put("TransitionDestinationFloorId", next.integer("FloorId"));
                } else if (node.integer("BuildingId") <= 0 && next.integer("BuildingId") > 0) {
                    instruction = InstructionType.ENTER_BUILDING;
                } else if (node.integer("BuildingId") > 0 && next.integer("BuildingId") <= 0) {
                    instruction = InstructionType.EXIT_BUILDING;
                } else if (node.integer("FloorId") == previous.integer("FloorId")) {
                    double heading = Math.atan2(node.number("Y") - previous.number("Y"), node.number("X") - previous.number("X"));
                    double turn = Math.toDegrees(Math.atan2(next.number("Y") - node.number("Y"), next.number("X") - node.number("X")) - heading);
                    turn = ((turn + 540) % 360) - 180;
                    if (Math.abs(turn) > 150) {
                        instruction = InstructionType.TURN_AROUND;
                    } else if (turn > 30) {
                        instruction = InstructionType.TURN_LEFT;
                    } else if (turn < -30) {
                        instruction = InstructionType.TURN_RIGHT;
                    }
                }
            }
            if (i + 1 < nodes.size()) {
                Rec next = nodes.get(i + 1);
                double angle = Math.toDegrees(Math.atan2(next.number("X") - node.number("X"), next.number("Y") - node.number("Y")));
                node.put("MapRotationAngle", (float) ((angle + 360) % 360));
            }
            node.put("InstructionType", instruction.swigValue());
            node.put("KeyPoint", instruction != InstructionType.GO_STRAIGHT);
        }
    }

    private static Rec segment(List<Rec> nodes, Rec nextSegmentStart, Rec from, Rec to) {
        Rec first = nodes.get(0);
        Rec last = nodes.get(nodes.size() - 1);
        Containers.Vector path = new Containers.Vector();
        if (first.integer("InstructionType") == InstructionType.ROUTE_START.swigValue()) {
            path.add(Values.mercator("Mercator", from.number("X"), from.number("Y"), first.number("Z")));
        }
        for (Rec node : nodes) {
            path.add(Values.mercator("Mercator", node.number("X"), node.number("Y"), node.number("Z")));
        }
        if (last.integer("InstructionType") == InstructionType.ROUTE_DESTINATION.swigValue()) {
            path.add(Values.mercator("Mercator", to.number("X"), to.number("Y"), last.number("Z")));
        } else if (nextSegmentStart != null && nextSegmentStart.integer("BuildingId") != last.integer("BuildingId")) {
            // A walk into the next building or out of one ends where the next segment starts.
            path.add(Values.mercator("Mercator", nextSegmentStart.number("X"), nextSegmentStart.number("Y"), last.number("Z")));
        }
        double meters = 0;
        for (int i = 1; i < path.size(); i++) {
            meters += Geometry.distance((Rec) path.get(i - 1), (Rec) path.get(i));
        }
        Containers.OrderedMap keyPoints = new Containers.OrderedMap();
        for (Rec node : nodes) {
            if (Boolean.TRUE.equals(node.get("KeyPoint"))) {
                keyPoints.put(node.integer("NodeId"), node.get("Estimate"));
            }
        }
        RouteSegmentType type = first.integer("BuildingId") > 0 ? RouteSegmentType.ROUTE_WITHIN_BUILDING
                : first.integer("PropertyId") > 0 ? RouteSegmentType.ROUTE_WITHIN_PROPERTY : RouteSegmentType.ROUTE_OUTSIDE_PROPERTY;
        int endTransition = nextSegmentStart == null ? TransitionType.UNKNOWN_TRANSITION.swigValue() : last.integer("TransitionType");
        return Values.zoneOf(new Rec("CppRouteSegment"), first).with("Path", path).with("RouteNodes", new Containers.Vector(nodes))
                .with("SegmentDistanceTime", Values.distanceTime((float) meters, meters / WALKING_SPEED / 60))
                .with("SegmentType", type.swigValue()).with("SegmentEndTransitionType", endTransition)
                .with("KeyPointDistanceTimes", keyPoints).with("DistanceTimeByKeyPointNodeIdById", keyPoints);
    }

    // ---- progress ----

    /** The user's progress along a route: the path point nearest the user splits it into visited and upcoming parts. */
    static Rec progress(Rec route, Rec at) {
        if (at != null && "CppRouteUserProgress".equals(at.type)) {
            if (at.get("CurrentRoute") == route) {
                return at;
            }
            at = at.get("Position") instanceof Rec ? (Rec) at.get("Position") : null;
        }
        Rec position = at == null ? route.get("From") instanceof Rec ? (Rec) route.get("From") : null : at;
        List<?> segments = (List<?>) route.get("Segments");
        int bestSegment = 0;
        int bestPoint = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int s = 0; position != null && s < segments.size(); s++) {
            Rec segment = (Rec) segments.get(s);
            List<?> path = (List<?>) segment.get("Path");
            for (int p = 0; p < path.size(); p++) {
                double distance = Geometry.distance((Rec) path.get(p), position)
                        + (segment.integer("FloorId") == position.integer("FloorId") ? 0 : 1000);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestSegment = s;
                    bestPoint = p;
                }
            }
        }
        Rec segment = (Rec) segments.get(bestSegment);
        List<?> path = (List<?>) segment.get("Path");
        Containers.Vector visited = new Containers.Vector(segments.subList(0, bestSegment));
        Containers.Vector upcoming = new Containers.Vector(segments.subList(bestSegment + 1, segments.size()));
        Rec next = null;
        for (int s = bestSegment; s < segments.size() && next == null; s++) {
            for (Object node : (List<?>) ((Rec) segments.get(s)).get("RouteNodes")) {
                Rec routeNode = (Rec) node;
                if (Boolean.TRUE.equals(routeNode.get("KeyPoint")) && (s > bestSegment || position == null
                        || Geometry.distance(routeNode, position) > ARRIVAL_DISTANCE && routeNode.number("Walked") >= walkedAt(route, position))) {
                    next = routeNode;
                    break;
                }
            }
        }
        if (next == null) {
            next = (Rec) route.get("DestinationRouteNode");
        }
        Rec end = (Rec) route.get("To");
        double toEnd = position == null ? 0 : remaining(route, bestSegment, bestPoint, position);
        double toNext = position == null ? 0 : Geometry.distance(next, position);
        return new Rec("CppRouteUserProgress").with("CurrentRoute", route).with("Position", position).with("CurrentSegment", segment)
                .with("VisitedSegments", visited).with("UpcomingSegments", upcoming)
                .with("PathOfCurrentSegment", new Containers.Vector(path))
                .with("VisitedPathOfCurrentSegment", new Containers.Vector(path.subList(0, bestPoint + 1)))
                .with("UpcomingPathOfCurrentSegment", new Containers.Vector(path.subList(bestPoint, path.size())))
                .with("NextKeyPoint", next).with("NextKeyNodeIndex", ((List<?>) segment.get("RouteNodes")).indexOf(next))
                .with("RouteSegmentProgressIndex", bestPoint).with("SmoothRouteProgressIndex", bestPoint)
                .with("DistanceTimeToNextKeyPoint", Values.distanceTime((float) toNext, toNext / WALKING_SPEED / 60))
                .with("DistanceTimeToEndOfRoute", Values.distanceTime((float) toEnd, toEnd / WALKING_SPEED / 60))
                .with("UserDistanceTimeToRoute", Values.distanceTime((float) (position == null ? 0 : bestDistance % 1000),
                        (position == null ? 0 : bestDistance % 1000) / WALKING_SPEED / 60))
                .with("AtDestination", position != null && end != null && end.integer("FloorId") == position.integer("FloorId")
                        && Geometry.distance(end, position) <= ARRIVAL_DISTANCE);
    }

    private static double walkedAt(Rec route, Rec position) {
        double best = Double.MAX_VALUE;
        double walked = 0;
        for (Object segment : (List<?>) route.get("Segments")) {
            for (Object node : (List<?>) ((Rec) segment).get("RouteNodes")) {
                double distance = Geometry.distance((Rec) node, position);
                if (distance < best) {
                    best = distance;
                    walked = ((Rec) node).number("Walked");
                }
            }
        }
        return walked;
    }

    private static double remaining(Rec route, int segmentIndex, int pointIndex, Rec position) {
        List<?> segments = (List<?>) route.get("Segments");
        List<?> path = (List<?>) ((Rec) segments.get(segmentIndex)).get("Path");
        double meters = Geometry.distance((Rec) path.get(pointIndex), position);
        for (int p = pointIndex + 1; p < path.size(); p++) {
            meters += Geometry.distance((Rec) path.get(p - 1), (Rec) path.get(p));
        }
        for (int s = segmentIndex + 1; s < segments.size(); s++) {
            meters += ((Rec) ((Rec) segments.get(s)).get("SegmentDistanceTime")).number("distanceMeters");
        }
        return meters;
    }

    private static Rec segmentProgress(Rec segment, Rec progress) {
        List<?> path = (List<?>) segment.get("Path");
        Rec route = progress == null ? null : (Rec) progress.get("CurrentRoute");
        boolean current = progress != null && progress.get("CurrentSegment") == segment;
        boolean visited = progress != null && ((List<?>) progress.get("VisitedSegments")).contains(segment);
        int point = current ? progress.integer("RouteSegmentProgressIndex") : visited ? path.size() - 1 : 0;
        Rec next = current ? (Rec) progress.get("NextKeyPoint") : null;
        if (next == null) {
            for (Object node : (List<?>) segment.get("RouteNodes")) {
                if (!visited && Boolean.TRUE.equals(((Rec) node).get("KeyPoint"))) {
                    next = (Rec) node;
                    break;
                }
            }
        }
        return new Rec("SegmentProgress").with("Route", route)
                .with("VisitedPath", new Containers.Vector(path.subList(0, Math.min(point + 1, path.size()))))
                .with("UpcomingPath", new Containers.Vector(path.subList(Math.min(point, path.size()), path.size())))
                .with("NextKeyPoint", next);
    }

    /** The key point after the given one along the route, or null after the destination. */
    private static Rec keyPointAfter(Rec route, Object keyPoint) {
        boolean passed = false;
        for (Object segment : (List<?>) route.get("Segments")) {
            for (Object node : (List<?>) ((Rec) segment).get("RouteNodes")) {
                if (passed && Boolean.TRUE.equals(((Rec) node).get("KeyPoint"))) {
                    return (Rec) node;
                }
                passed |= node == keyPoint;
            }
        }
        return null;
    }

    /** In navigation mode: the user's progress on each position, and the destination once reached. */
    static void onPosition(Engine engine, Rec position) {
        Object callback = manager.get("Navigation") instanceof Rec ? ((Rec) manager.get("Navigation")).get("self") : null;
        Object last = manager.get("LastResponse");
        if (callback == null || !(last instanceof Rec) || !(((Rec) last).get("CurRoute") instanceof Rec)) {
            return;
        }
        Rec route = (Rec) ((Rec) last).get("CurRoute");
        Rec progress = progress(route, position);
        NativeRouteStatusCallback status = (NativeRouteStatusCallback) callback;
        Object segment = progress.get("CurrentSegment");
        if (manager.get("NavigationSegment") != segment) {
            manager.put("NavigationSegment", segment);
            Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeRouteStatusCallback_onRouteSegmentReached(status,
                    Handles.add(segment), Handles.add(progress.get("VisitedSegments")), Handles.add(progress.get("UpcomingSegments"))));
        }
        Object keyPoint = progress.get("NextKeyPoint");
        if (manager.get("NavigationKeyPoint") != keyPoint) {
            manager.put("NavigationKeyPoint", keyPoint);
            Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeRouteStatusCallback_onRouteInstruction(status,
                    Handles.add(keyPoint), Handles.add(keyPointAfter(route, keyPoint))));
        }
        Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeRouteStatusCallback_onUserProgressAlongRoute(status,
                Handles.add(progress)));
        if (Boolean.TRUE.equals(progress.get("AtDestination")) && route.get("Reached") == null) {
            route.put("Reached", true);
            Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeRouteStatusCallback_onDestinationReached(status,
                    Handles.add(route.get("Destination"))));
        }
    }
}
