/*
 * Wraps a native route node so Java callers get its ids, coordinates and instruction type, and
 * turns that type into a localized instruction text and icon. On construction it asks the metadata
 * repository to load the node's property and buildings, and keeps the returned future. Every later
 * name lookup passes that future back to the repository. Names come first from the native landmark
 * name. Failing that, they come from the metadata long names of the landmark entities, the
 * building or the transition floor, in the device language captured at construction, with English
 * as the fallback.
 */
package com.calvitia.positioning.coreObjects;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteNode;
import com.calvitia.corepositioning.cppObjects.swig.InstructionType;
import com.calvitia.corepositioning.cppObjects.swig.IntVector;
import com.calvitia.positioning.R;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.RejectedExecutionException;

public class RouteNode {

    /**
     * Language key used when the metadata has no long name for the device language.
     */
    private static final String english = "en";

    /**
     * Native node that holds all position, id and landmark data; every getter reads through to it
     * on each call rather than caching.
     */
    @NonNull
    private final CppRouteNode cppRouteNode;
    /**
     * Source of property, building, entity and floor metadata, used to resolve names for
     * instructions and for getName.
     */
    @NonNull
    private final MetadataRepository metadataRepository;

    /**
     * Read once, when the instance is created, so a later locale change does not affect names from
     * an existing node; it is the key looked up in each longName map before English.
     */
    private String language = Locale.getDefault().getLanguage();

    /**
     * Future from the property load started in load(); it stays null when that call throws
     * RejectedExecutionException, and is passed unchanged to each repository lookup.
     */
    private CompletableFuture<Void> repoToken;

    /**
     * Both fields are assigned before load() because load reads them; a load is started for every
     * node created, including each one built by RouteSegment.
     */
    public RouteNode(@NonNull MetadataRepository metadataRepository, @NonNull final CppRouteNode cppRouteNode) {
        this.cppRouteNode = cppRouteNode;
        this.metadataRepository = metadataRepository;
        load();
    }

    /**
     * Starts loading the node's property and its buildings. If the call throws
     * RejectedExecutionException, the exception is swallowed and repoToken remains null, so
     * construction does not fail for that reason.
     */
    private void load() {
        try {
            int propertyId = cppRouteNode.getPropertyId();
            repoToken = metadataRepository.loadPropertyAndItsBuildings(propertyId);
        } catch (RejectedExecutionException e) {
        }
    }

    public int getPropertyId() {
        return cppRouteNode.getPropertyId();
    }

    public int getBuildingId() {
        return cppRouteNode.getBuildingId();
    }

    public int getFloorId() {
        return cppRouteNode.getFloorId();
    }

    public double getX() {
        return cppRouteNode.getX();
    }

    public double getY() {
        return cppRouteNode.getY();
    }

    public int getEntityId() {
        return cppRouteNode.getEntityId();
    }

    /**
     * This value alone selects the branch taken in processInstruction.
     */
    public InstructionType getInstructionType() {
        return cppRouteNode.getInstructionType();
    }

    /**
     * Branches on the native instruction type. Start, continue, straight, turn and destination
     * types use a base string, or a landmark string formatted with the name when one resolves;
     * building entry and exit resolve the building name instead. Vertical moves start from the
     * destination floor name when one resolves, else the base string, then append a space and a
     * landmark sentence when a landmark resolves. NO_INSTRUCTION and any unlisted type get empty
     * text and drawable 0.
     */
    private Instruction processInstruction(Context context) {
        InstructionType instructionType = getInstructionType();
        // Empty text and resource id 0 mean the caller still gets an Instruction object, just with
        // nothing to show.
        if (instructionType == InstructionType.NO_INSTRUCTION) {
            return new Instruction(instructionType, "", 0);
        } else if (instructionType == InstructionType.ROUTE_START) {
            // Resolved afresh on every call with nothing cached, so repeated getInstruction calls
            // repeat the metadata lookups.
            String landmark = getEntityLandmarkName();
            String instruction = context.getString(R.string.route_start_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.route_start_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.route_start);
        } else if (instructionType == InstructionType.ROUTE_DESTINATION) {
            String landmark = getEntityLandmarkName();
            String instruction = context.getString(R.string.route_destination_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.route_destination_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.route_destination);
        } else if (instructionType == InstructionType.ROUTE_CONTINUE) {
            String landmark = getEntityLandmarkName();
            String instruction = context.getString(R.string.route_continue_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.route_continue_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.go_up);
        } else if (instructionType == InstructionType.GO_STRAIGHT) {
            String landmark = getEntityLandmarkName();
            String instruction = context.getString(R.string.go_straight_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.go_straight_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.go_up);
        } else if (instructionType == InstructionType.TURN_AROUND) {
            String landmark = getEntityLandmarkName();
            String instruction = context.getString(R.string.turn_around_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.turn_around_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.turnaround_right);
        } else if (instructionType == InstructionType.TURN_LEFT) {
            String landmark = getEntityLandmarkName();
            String instruction = context.getString(R.string.turn_left_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.turn_left_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.turn_left);
        } else if (instructionType == InstructionType.TURN_RIGHT) {
            String landmark = getEntityLandmarkName();
            String instruction = context.getString(R.string.turn_right_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.turn_right_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.turn_right);
        } else if (instructionType == InstructionType.ENTER_BUILDING) {
            // Building-level instructions fall back to the building record rather than to the
            // landmark entities.
            String landmark = getBuildingLandmarkName();
            String instruction = context.getString(R.string.enter_building_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.enter_building_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.enter_building);
        } else if (instructionType == InstructionType.EXIT_BUILDING) {
            String landmark = getBuildingLandmarkName();
            String instruction = context.getString(R.string.exit_building_base_instruction);
            if (!TextUtils.isEmpty(landmark)) {
                instruction = context.getString(R.string.exit_building_landmark, landmark);
            }
            return new Instruction(instructionType, instruction, R.drawable.exit_building);
        } else if (instructionType == InstructionType.ELEVATOR_UP) {
            // Example: with destination floor name "Level 2" and landmark "Food Court", the text
            // is elevator_up_transition_destination formatted with "Level 2", a space, then
            // elevator_up_landmark formatted with "Food Court"; with no floor name it starts from
            // elevator_up_base_instruction instead.
            String floorName = loadTransitionDestinationFloorName();
            String landmark = getEntityLandmarkName();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(floorName)) {
                sb.append(context.getString(R.string.elevator_up_transition_destination, floorName));
            } else {
                sb.append(context.getString(R.string.elevator_up_base_instruction));
            }
            if (!TextUtils.isEmpty(landmark)) {
                sb.append(" ").append(context.getString(R.string.elevator_up_landmark, landmark));
            }
            return new Instruction(instructionType, sb.toString(), R.drawable.elevator_up);
        } else if (instructionType == InstructionType.ELEVATOR_DOWN) {
            String floorName = loadTransitionDestinationFloorName();
            String landmark = getEntityLandmarkName();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(floorName)) {
                sb.append(context.getString(R.string.elevator_down_transition_destination, floorName));
            } else {
                sb.append(context.getString(R.string.elevator_down_base_instruction));
            }
            if (!TextUtils.isEmpty(landmark)) {
                sb.append(" ").append(context.getString(R.string.elevator_down_landmark, landmark));
            }
            return new Instruction(instructionType, sb.toString(), R.drawable.elevator_down);
        } else if (instructionType == InstructionType.ESCALATOR_UP) {
            String floorName = loadTransitionDestinationFloorName();
            String landmark = getEntityLandmarkName();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(floorName)) {
                sb.append(context.getString(R.string.escalator_up_transition_destination, floorName));
            } else {
                sb.append(context.getString(R.string.escalator_up_base_instruction));
            }
            if (!TextUtils.isEmpty(landmark)) {
                sb.append(" ").append(context.getString(R.string.escalator_up_landmark, landmark));
            }
            return new Instruction(instructionType, sb.toString(), R.drawable.escalator_up);
        } else if (instructionType == InstructionType.ESCALATOR_DOWN) {
            String floorName = loadTransitionDestinationFloorName();
            String landmark = getEntityLandmarkName();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(floorName)) {
                sb.append(context.getString(R.string.escalator_down_transition_destination, floorName));
            } else {
                sb.append(context.getString(R.string.escalator_down_base_instruction));
            }
            if (!TextUtils.isEmpty(landmark)) {
                sb.append(" ").append(context.getString(R.string.escalator_down_pre_landmark, landmark));
            }
            return new Instruction(instructionType, sb.toString(), R.drawable.escalator_down);
        } else if (instructionType == InstructionType.STAIRS_UP) {
            String floorName = loadTransitionDestinationFloorName();
            String landmark = getEntityLandmarkName();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(floorName)) {
                sb.append(context.getString(R.string.stairs_up_transition_destination, floorName));
            } else {
                sb.append(context.getString(R.string.stairs_up_base_instruction));
            }
            if (!TextUtils.isEmpty(landmark)) {
                sb.append(" ").append(context.getString(R.string.stairs_up_pre_landmark, landmark));
            }
            return new Instruction(instructionType, sb.toString(), R.drawable.stairs_up);
        } else if (instructionType == InstructionType.STAIRS_DOWN) {
            String floorName = loadTransitionDestinationFloorName();
            String landmark = getEntityLandmarkName();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(floorName)) {
                sb.append(context.getString(R.string.stairs_down_transition_destination, floorName));
            } else {
                sb.append(context.getString(R.string.stairs_down_base_instruction));
            }
            if (!TextUtils.isEmpty(landmark)) {
                sb.append(" ").append(context.getString(R.string.stairs_down_landmark, landmark));
            }
            return new Instruction(instructionType, sb.toString(), R.drawable.stairs_down);
        } else if (instructionType == InstructionType.GO_UP) {
            String floorName = loadTransitionDestinationFloorName();
            String landmark = getEntityLandmarkName();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(floorName)) {
                sb.append(context.getString(R.string.go_up_transition_destination, floorName));
            } else {
                sb.append(context.getString(R.string.go_up_base_instruction));
            }
            if (!TextUtils.isEmpty(landmark)) {
                sb.append(" ").append(context.getString(R.string.go_up_landmark, landmark));
            }
            return new Instruction(instructionType, sb.toString(), R.drawable.go_up);
        } else if (instructionType == InstructionType.GO_DOWN) {
            String floorName = loadTransitionDestinationFloorName();
            String landmark = getEntityLandmarkName();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(floorName)) {
                sb.append(context.getString(R.string.go_down_transition_destination, floorName));
            } else {
                sb.append(context.getString(R.string.go_down_base_instruction));
            }
            if (!TextUtils.isEmpty(landmark)) {
                sb.append(" ").append(context.getString(R.string.go_down_landmark, landmark));
            }
            return new Instruction(instructionType, sb.toString(), R.drawable.go_down);
        } else {
            return new Instruction(instructionType, "", 0);
        }
    }

    /**
     * Prefers the native landmark name; when it is null or empty, falls back to the building name
     * from metadata, which may itself be null.
     */
    private String getBuildingLandmarkName() {
        String landmarkName = cppRouteNode.getLandmarkName();
        if (landmarkName == null || landmarkName.isEmpty()) {
            return loadBuildingName();
        }
        return landmarkName;
    }

    /**
     * Same preference as getBuildingLandmarkName, but the fallback searches the landmark entities;
     * a null result makes the caller use the base instruction string.
     */
    private String getEntityLandmarkName() {
        String landmarkName = cppRouteNode.getLandmarkName();
        if (landmarkName == null || landmarkName.isEmpty()) {
            return loadEntityName();
        }
        return landmarkName;
    }

    /**
     * Tries each landmark entity id in order and returns the first long name found for the device
     * language or, failing that, English. Example: ids [12, 40] with device language fr, where
     * entity 12 is not found and entity 40 has only an en name, return entity 40's English name.
     * Returns null for an empty id list or when no entity has either key.
     */
    private String loadEntityName() {
        String name = null;
        IntVector landmarkFeatureIds = cppRouteNode.getLandmarkEntityIds();
        if (landmarkFeatureIds.isEmpty()) {
            return name;
        }
        int propertyId = cppRouteNode.getPropertyId();
        int buildingId = cppRouteNode.getBuildingId();
        for (int index = 0; index < landmarkFeatureIds.size(); ++index) {
            int landmarkEntityId = landmarkFeatureIds.get(index);
            // The map data type comes from the native node, and each lookup is scoped by the
            // node's own property and building ids.
            Cms.Entity entity = metadataRepository.getEntity(cppRouteNode.getMapDataType(), propertyId, buildingId, landmarkEntityId, repoToken);
            if (entity != null) {
                if (entity.longName.containsKey(language)) {
                    name = entity.longName.get(language);
                    // Finding the key ends the search even if its value is empty, unlike
                    // getEntityName, which keeps looking past empty names.
                    break;
                } else if (entity.longName.containsKey(english)) {
                    name = entity.longName.get(english);
                    break;
                }
            }
        }
        return name;
    }

    /**
     * Uses only the first landmark entity id, passing it as the building id to getBuildingInfo;
     * any further ids are ignored. Returns null for an empty id list or a missing building.
     */
    private String loadBuildingName() {
        String name = null;
        IntVector landmarkFeatureIds = cppRouteNode.getLandmarkEntityIds();
        if (landmarkFeatureIds.isEmpty()) {
            return name;
        }
        int propertyId = cppRouteNode.getPropertyId();
        int landmarkEntityId = landmarkFeatureIds.get(0);
        Cms.Entity entity = metadataRepository.getBuildingInfo(propertyId, landmarkEntityId, repoToken);
        if (entity != null) {
            if (entity.longName.containsKey(language)) {
                name = entity.longName.get(language);
            } else {
                name = entity.longName.get(english);
            }

        }
        return name;
    }

    /**
     * Looks up the node's own building and the level whose floorId equals the native transition
     * destination floor id. It returns that level's long name in the device language, or English.
     * Returns null when the building or level is not found, which makes the caller fall back to
     * the base instruction.
     */
    private String loadTransitionDestinationFloorName() {
        int propertyId = cppRouteNode.getPropertyId();
        int buildingId = cppRouteNode.getBuildingId();
        int transitionFloor = cppRouteNode.getTransitionDestinationFloorId();
        Cms.Entity building = metadataRepository.getBuildingInfo(propertyId, buildingId, repoToken);
        if (building == null) {
            return null;
        }
        // findAny: if several levels share the floor id, which one is returned is not fixed.
        Cms.Level floor = building.levels.stream().filter(it -> it.floorId == transitionFloor).findAny().orElse(null);
        if (floor == null) {
            return null;
        }
        String floorName = null;
        if (floor.longName.containsKey(language)) {
            floorName = floor.longName.get(language);
        } else {
            floorName = floor.longName.get(english);
        }
        return floorName;
    }

    public Integer getNodeId() {
        return cppRouteNode.getNodeId();
    }

    public boolean isKeyPoint() {
        return cppRouteNode.isKeyPoint();
    }

    /**
     * Recomputes text, icon and type on each call, using the given context's string resources.
     */
    public Instruction getInstruction(Context context) {
        return processInstruction(context);
    }

    /**
     * Converts the native estimate through DistanceTime.from on each call.
     */
    public DistanceTime requestEstimate() {
        return DistanceTime.from(cppRouteNode.requestEstimate());
    }

    /**
     * Unlike the instruction path, this returns an empty string instead of null when no name
     * resolves.
     */
    public String getName() {
        return getEntityName();
    }

    /**
     * Same lookup order as getEntityLandmarkName, except that an entity whose chosen name is empty
     * does not stop the search, and the result is never null. Example: ids [5, 8], where entity 5
     * has an empty en name and entity 8 a non-empty one, return entity 8's name.
     */
    private String getEntityName() {
        if (cppRouteNode == null) return "";
        String name = cppRouteNode.getLandmarkName();
        if (name == null || name.isEmpty()) {
            IntVector landmarkFeatureIds = cppRouteNode.getLandmarkEntityIds();
            if (landmarkFeatureIds.isEmpty()) {
                return "";
            }
            int propertyId = cppRouteNode.getPropertyId();
            int buildingId = cppRouteNode.getBuildingId();
            for (int index = 0; index < landmarkFeatureIds.size(); ++index) {
                int landmarkEntityId = landmarkFeatureIds.get(index);
                Cms.Entity entity = metadataRepository.getEntity(cppRouteNode.getMapDataType(), propertyId, buildingId, landmarkEntityId, repoToken);
                if (entity != null) {
                    if (entity.longName.containsKey(language)) {
                        name = entity.longName.get(language);
                    } else if (entity.longName.containsKey(english)) {
                        name = entity.longName.get(english);
                    }
                    // Only a non-empty name ends the loop; otherwise name keeps its current value,
                    // which a later entity may overwrite.
                    if (name != null && !name.isEmpty()) {
                        break;
                    }
                }
            }
        }
        // A null name, meaning no entity had either key, becomes an empty string.
        if (name != null) {
            return name;
        } else {
            return "";
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RouteNode routeNode = (RouteNode) obj;
        // Equality compares ids only, and hashCode hashes the same ids, so two equal nodes share
        // the same hash.
        return cppRouteNode.getPropertyId() == routeNode.cppRouteNode.getPropertyId() &&
                cppRouteNode.getBuildingId() == routeNode.cppRouteNode.getBuildingId() &&
                cppRouteNode.getFloorId() == routeNode.cppRouteNode.getFloorId() &&
                cppRouteNode.getEntityId() == routeNode.cppRouteNode.getEntityId() &&
                cppRouteNode.getNodeId() == routeNode.cppRouteNode.getNodeId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(cppRouteNode.getPropertyId(), cppRouteNode.getBuildingId(), cppRouteNode.getFloorId(),
                cppRouteNode.getEntityId(), cppRouteNode.getNodeId());
    }

    @NonNull
    @Override
    public String toString() {
        // Prints ids only, so printing a node performs no metadata lookups.
        return "RouteNode{" + "nodeId=" + cppRouteNode.getNodeId() + " ,propertyId =" + cppRouteNode.getPropertyId() +
                " ,buildingId=" + cppRouteNode.getBuildingId() + " ,floorId =" + cppRouteNode.getFloorId() + " ,entityId =" + cppRouteNode.getEntityId() + '}';
    }

    /**
     * Immutable result of getInstruction: the localized text, a drawable resource id (0 when there
     * is no icon), and the type it was built for.
     */
    public static class Instruction {

        public final String text;
        public final int drawableResId;
        public final InstructionType instructionType;

        /**
         * Arguments come in the order type, text, resource id, which differs from the field
         * declaration order.
         */
        public Instruction(InstructionType type, String text, int drawableResId) {
            this.instructionType = type;
            this.text = text;
            this.drawableResId = drawableResId;
        }

        @NonNull
        @Override
        public String toString() {

            return "Instruction{" + "text='" + text + '\'' +
                    ", drawableResId=" + drawableResId +
                    ", instructionType=" + instructionType + '}';
        }
    }
}
