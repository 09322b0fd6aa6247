/*
 * Exposes one floor from native floor data, with localized long and short names resolved through
 * the metadata repository. Construction starts loading the property and its buildings, and each
 * name lookup then fetches the building, finds the level with this floor id, and picks the device
 * language, English, or the native short name in that order. Equality and hashing use only the
 * floor id, while sorting uses the floor number.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppFloorInfo;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

/**
 * Floor information.
 */
public class FloorInfo implements Comparable<FloorInfo> {
    private final String language = Locale.getDefault().getLanguage();
    private final String english = "en";
    private final CppFloorInfo cppFloorInfo;
    private final MetadataRepository repo;
    /**
     * Token from load, passed to every building lookup.
     */
    private CompletableFuture<Void> token;

    public FloorInfo(CppFloorInfo info, MetadataRepository repo) {
        this.cppFloorInfo = info;
        this.repo = repo;
        // Starts the load at construction, so each later name lookup has a token to pass.
        load();
    }

    private void load() {
        this.token = repo.loadPropertyAndItsBuildings(cppFloorInfo.getPropertyId());
    }

    /**
     * Fetches the building for this floor's property and building ids and returns its first level
     * with the same floor id. It returns null when the building is not found or no level matches.
     */
    private Cms.Level getFloor() {
        int propertyId = cppFloorInfo.getPropertyId();
        int buildingId = cppFloorInfo.getBuildingId();
        Cms.Entity buildingInfo = repo.getBuildingInfo(propertyId, buildingId, token);

        if (buildingInfo != null) {
            return buildingInfo
                    .levels
                    .stream()
                    .filter(level -> level.floorId == cppFloorInfo.getFloorId())
                    .findFirst()
                    .orElse(null);
        }

        return null;
    }

    /**
     * Get floor long name.
     *
     * @return floor long name.
     */
    public String getLongName() {
        Cms.Level floor = getFloor();

        if (floor != null) {
            // Treats an empty string the same as a missing entry and moves on to English.
            String longName = floor.longName.get(language);
            if (longName != null && !longName.isEmpty()) {
                return longName;
            }

            longName = floor.longName.get(english);
            if (longName != null && !longName.isEmpty()) {
                return longName;
            }
        }

        // The long name falls back to the native short name, so both getters can return the same
        // text.
        return cppFloorInfo.getShortName();
    }

    /**
     * Get floor short name.
     *
     * @return floor short name.
     */
    public String getShortName() {
        Cms.Level floor = getFloor();

        if (floor != null) {
            String shortName = floor.shortName.get(language);
            if (shortName != null && !shortName.isEmpty()) {
                return shortName;
            }

            shortName = floor.shortName.get(english);
            if (shortName != null && !shortName.isEmpty()) {
                return shortName;
            }
        }

        return cppFloorInfo.getShortName();
    }

    /**
     * Get property id.
     *
     * @return property id.
     */
    public int getPropertyId() {
        return this.cppFloorInfo.getPropertyId();
    }

    /**
     * Get building id.
     *
     * @return building id.
     */
    public int getBuildingId() {
        return this.cppFloorInfo.getBuildingId();
    }

    /**
     * Get floor id.
     *
     * @return floor id.
     */
    public int getFloorId() {
        return this.cppFloorInfo.getFloorId();
    }

    /**
     * Get floor number.
     *
     * @return floor number.
     */
    public int getFloorNumber() {
        return this.cppFloorInfo.getFloorNumber();
    }

    /**
     * Get floor Z.
     *
     * @return floor Z.
     */
    public float getZ() {
        return this.cppFloorInfo.getZ();
    }

    @Override
    public int compareTo(FloorInfo other) {
        // Ordering uses the floor number, while equals uses the floor id, so two floors can
        // compare as 0 without being equal.
        return Integer.compare(this.getFloorNumber(), other.getFloorNumber());
    }

    @Override
    public boolean equals(Object o) {
        boolean result;

        if (this == o) {
            result = true;
        } else if (!(o instanceof FloorInfo)) {
            result = false;
        } else if (getFloorId() >= 0) {
            FloorInfo other = (FloorInfo) o;
            if (other.getFloorId() >= 0) {
                result = getFloorId() == other.getFloorId();
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes only the floor id, which matches equals for non-negative ids.
        return Objects.hash(getFloorId());
    }

    @Override
    public String toString() {
        // Each call resolves both names through the repository, so it costs two building lookups.
        return "FloorInfo{" +
                "floorId=" + getFloorId() +
                ", longName=" + getLongName() +
                ", shortName=" + getShortName() +
                ", floorNumber=" + getFloorNumber() +
                '}';
    }
}
