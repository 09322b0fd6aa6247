/*
 * Wraps a native entity zone (property, building, floor and entity ids) and adds a cached,
 * asynchronous lookup of a nearby landmark's display name. The first landmark lookup asks the
 * metadata repository to load the building or property, keeps the returned token, and passes it to
 * each later entity lookup. Both public fetch methods run the search off the calling thread and
 * store the first non-empty result, which later calls return directly. Equality, hashing, the
 * string form and Gson serialization all rest on the four ids.
 */
package com.calvitia.positioning.coreObjects;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppEntityZone;
import com.calvitia.corepositioning.cppObjects.swig.IntVector;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Unique zone of an entity and the places associated with it.
 * Entity could be of any type from property to a POI.
 */
@JsonAdapter(EntityZone.EntityZoneGsonTypeAdapter.class)
public class EntityZone {
    /**
     * Fallback key into a long-name map when the device language has no entry.
     */
    private static final String english = "en";
    /**
     * Set before the load request is made, so getLandmarkEntityName asks for the load at most once
     * per instance, even if that request was rejected.
     */
    private boolean loadStarted;
    /***
     * Load token of the repository, passed on when looking up entities
     */
    private CompletableFuture<Void> repoToken;
    /**
     * Read once when the object is created, so a later change of the default locale does not
     * affect this instance's landmark names.
     */
    private final String language = Locale.getDefault().getLanguage();
    /***
     * Cached nearby landmark name, reused once it has a value
     */
    private String nearbyLandmarkName = "";

    /**
     * Holds the four ids that every getter, equals, hashCode, toString and the Gson adapter read.
     */
    public final CppEntityZone cppEntityZone;

    public EntityZone(int propertyId, int buildingId, int floorId, int entityId) {
        this.cppEntityZone = new CppEntityZone(propertyId, buildingId, floorId, entityId);
    }

    EntityZone(CppEntityZone cppEntityZone) {
        this.cppEntityZone = cppEntityZone;
    }

    EntityZone(Cms.Entity entity) {
        this.cppEntityZone = new CppEntityZone(entity.propertyId, entity.buildingId, entity.floorId, entity.entityId);
    }

    public EntityZone(Entity entity) {
        this.cppEntityZone = new CppEntityZone(entity.getCppEntity());
    }

    /**
     * Chooses a building load when both property and building ids are positive and a property load
     * otherwise. If the executor rejects the request, repoToken keeps its earlier value, which is
     * null on the first call, and lookups receive that value.
     */
    private void load(MetadataRepository repo) {
        loadStarted = true;
        try {
            if (getMapDataType() == Common.MapDataType.BUILDING) {
                this.repoToken = repo.loadBuilding(getPropertyId(), getBuildingId());
            } else {
                this.repoToken = repo.loadProperty(getPropertyId());
            }
        } catch (RejectedExecutionException e) {
            // silent
        }
    }

    public int getPropertyId() {
        return this.cppEntityZone.getPropertyId();
    }

    public int getBuildingId() {
        return this.cppEntityZone.getBuildingId();
    }

    public int getFloorId() {
        return this.cppEntityZone.getFloorId();
    }

    public int getEntityId() {
        return this.cppEntityZone.getEntityId();
    }

    /***
     * Get Entity for a EntityZone
     */
    public Entity getEntity(MetadataRepository metadataRepository) {
        return new Entity(metadataRepository, this.cppEntityZone.getEntity());
    }

    public MercatorZone getLocation() {
        return this.cppEntityZone.getLocation();
    }

    /***
     * The MapDataType associated with the EntityZone
     * @return BUILDING or PROPERTY
     */
    public Common.MapDataType getMapDataType() {
        // Both ids must be positive: property 5 with building 0 gives PROPERTY, and property 5
        // with building 2 gives BUILDING.
        if (getPropertyId() > 0 && getBuildingId() > 0) {
            return Common.MapDataType.BUILDING;
        } else {
            return Common.MapDataType.PROPERTY;
        }
    }

    /***
     * Fetch the name of a nearby landmark, skipping the given long name
     */
    public CompletableFuture<String> fetchNearbyLandmarkName(MetadataRepository metadataRepository, String longNamesToExclude) {
        // Each call creates a new single-thread executor, shut down once its task is submitted.
        Logger.vStacktrace("fetchNearbyLandmarkName: Stack trace");

        CompletableFuture<String> future = new CompletableFuture<>();
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.submit(() -> {
            try {
                // Once a name is cached, later calls return it without applying their own
                // exclusion argument.
                if (TextUtils.isEmpty(nearbyLandmarkName)) {
                    List<String> excluded = new ArrayList<>();
                    excluded.add(longNamesToExclude);
                    nearbyLandmarkName = getLandmarkEntityName(metadataRepository, excluded);
                }
                future.complete(nearbyLandmarkName);
            } catch (RuntimeException e) {
                // Without this, a runtime failure in the lookup would leave the returned future
                // incomplete forever.
                future.completeExceptionally(e);
            }
        });
        singleThreadExecutor.shutdown();
        return future;
    }

    /***
     * Fetch the name of a nearby landmark
     */
    public CompletableFuture<String> fetchNearbyLandmarkName(MetadataRepository metadataRepository) {
        Logger.vStacktrace("fetchNearbyLandmarkName: Stack trace");

        // supplyAsync with no executor runs on the common ForkJoinPool. An exception thrown by the
        // lookup completes the returned future exceptionally.
        return CompletableFuture.supplyAsync(() -> {
            if (TextUtils.isEmpty(nearbyLandmarkName)) {
                nearbyLandmarkName = getLandmarkEntityName(metadataRepository, new ArrayList<>());
            }
            return nearbyLandmarkName;
        });
    }

    /**
     * Starts the repository load if needed, then walks the native list of nearby landmark ids in
     * order. It returns the first name, in the device language or else in English, that is
     * non-empty, not excluded and not the zone's own entity. If no candidate qualifies, it falls
     * back as described after the loop.
     */
    private String getLandmarkEntityName(MetadataRepository metadataRepository, List<String> longNamesToExclude) {
        if (!loadStarted) {
            load(metadataRepository);
        }
        IntVector nearbyLandmarkEntityIds = cppEntityZone.getNearbyLandmarkEntityIds();
        // With no nearby landmark ids, it returns an empty string without any repository lookup.
        if (nearbyLandmarkEntityIds.isEmpty()) {
            return "";
        }
        String landmarkName = "";
        for (int i = 0; i < nearbyLandmarkEntityIds.size(); i++) {
            int entityId = nearbyLandmarkEntityIds.get(i);
            // Passes the token from load, which is null if the load request was rejected.
            Cms.Entity entity = metadataRepository.getEntity(getMapDataType(), getPropertyId(), getBuildingId(), entityId, repoToken);
            // Skips unknown entities and this zone's own entity, so a zone is not named after
            // itself.
            if (entity != null && entity.entityId != getEntityId()) {
                // Uses the device language first and English only when the device language has no
                // entry.
                if (entity.longName.containsKey(language)) {
                    landmarkName = entity.longName.get(language);
                    if (longNamesToExclude.contains(landmarkName)) {
                        continue;
                    }
                } else if (entity.longName.containsKey(english)) {
                    landmarkName = entity.longName.get(english);
                    if (longNamesToExclude.contains(landmarkName)) {
                        continue;
                    }
                }
                // An entity with neither language keeps landmarkName from an earlier excluded
                // candidate, which is skipped here too.
                if (landmarkName == null || landmarkName.isEmpty() || longNamesToExclude.contains(landmarkName)) {
                    continue;
                } else {
                    return landmarkName;
                }
            }
        }
        // After the loop landmarkName holds the last excluded or empty candidate; an excluded
        // name is not returned.
        if (landmarkName != null && !longNamesToExclude.contains(landmarkName)) {
            return landmarkName;
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EntityZone)) {
            return false;
        }

        EntityZone that = (EntityZone) o;
        // Two instances with the same four ids are equal even if their cached landmark names
        // differ.
        return this.cppEntityZone.getPropertyId() == that.cppEntityZone.getPropertyId()
                && this.cppEntityZone.getBuildingId() == that.cppEntityZone.getBuildingId()
                && this.cppEntityZone.getFloorId() == that.cppEntityZone.getFloorId()
                && this.cppEntityZone.getEntityId() == that.cppEntityZone.getEntityId();
    }

    @Override
    public int hashCode() {
        // Hashes the same four ids that equals compares, so equal zones share a hash.
        return Objects.hash(this.cppEntityZone.getPropertyId(), this.cppEntityZone.getBuildingId(), this.cppEntityZone.getFloorId(), this.cppEntityZone.getEntityId());
    }

    @Override
    public String toString() {
        return "EntityZone{" +
                "propertyId='" + this.cppEntityZone.getPropertyId() + '\'' +
                "buildingId='" + this.cppEntityZone.getBuildingId() + '\'' +
                "floorId='" + this.cppEntityZone.getFloorId() + '\'' +
                "entityId='" + this.cppEntityZone.getEntityId() + '\'' +
                '}';
    }


    /***
     * EntityZoneGsonTypeAdapter
     * Used by Gson
     * {@link com.google.gson.Gson}
     */
    public static class EntityZoneGsonTypeAdapter extends TypeAdapter<EntityZone> {

        @Override
        public void write(JsonWriter out, EntityZone entityZone) throws IOException {
            // Writes the four ids as a JSON object. read matches keys by name, so the order
            // written here does not matter to it.
            out.beginObject();
            out.name("propertyId").value(entityZone.getPropertyId());
            out.name("buildingId").value(entityZone.getBuildingId());
            out.name("entityId").value(entityZone.getEntityId());
            out.name("floorId").value(entityZone.getFloorId());
            out.endObject();
        }

        @Override
        public EntityZone read(JsonReader in) throws IOException {
            // Keys missing from the JSON leave -1. For example, {"propertyId":3} reads as zone (3,
            // -1, -1, -1), and getMapDataType reports PROPERTY for it.
            int propertyId = -1;
            int buildingId = -1;
            int floorId = -1;
            int entityId = -1;

            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "propertyId": { propertyId = in.nextInt(); break; }
                    case "buildingId": { buildingId = in.nextInt(); break; }
                    case "entityId": { entityId = in.nextInt(); break; }
                    case "floorId": { floorId = in.nextInt(); break; }
                }
            }
            in.endObject();

            // Builds a fresh native zone through the public constructor rather than reusing one.
            return new EntityZone(propertyId, buildingId, floorId, entityId);
        }
    }
}
