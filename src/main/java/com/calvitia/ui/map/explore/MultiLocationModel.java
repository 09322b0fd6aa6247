/*
 * Holds the display data for one zone of a searched entity: its names, optional distance from the
 * user, the zone, and the nearby landmark name as LiveData so a row can update when a fetch
 * finishes. setNearByLandmarkName may be called from any thread; it hops to the main looper before
 * posting the value to observers.
 */
package com.calvitia.ui.map.explore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.calvitia.positioning.coreObjects.EntityZone;

public class MultiLocationModel {

    private String searchEntityName;
    private String buildingName;
    private String floorName;

    /**
     * Has no value until the first name is set; adapter rows observe it to show or hide the
     * landmark text.
     */
    private final MutableLiveData<String> nearByLandmarkName = new MutableLiveData<>();
    /**
     * Null means the distance is unknown; sorting and the adapter treat such rows as farthest and
     * show no distance.
     */
    private Float distanceFromUser= null;
    private EntityZone entityZone;

    public String getSearchEntityName() {
        return searchEntityName;
    }

    public void setSearchEntityName(String searchEntityName) {
        this.searchEntityName = searchEntityName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public MutableLiveData<String> getNearByLandmarkName() {
        return nearByLandmarkName;
    }

    private void postNearByLandmarkName(String nearByLandmarkName) {
        this.nearByLandmarkName.postValue(nearByLandmarkName);
    }

    /**
     * A new main-looper Handler is made on each call, and the posted task then calls postValue, so
     * observers see the name after two turns of the main thread.
     */
    public void setNearByLandmarkName(String nearByLandmarkName) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() ->postNearByLandmarkName(nearByLandmarkName));
    }

    @Nullable
    public Float getDistanceFromUser() {
        return distanceFromUser;
    }

    /**
     * Takes a primitive, so once set the distance cannot be cleared back to null.
     */
    public void setDistanceFromUser(float distanceFromUser) {
        this.distanceFromUser = distanceFromUser;
    }

    public void setEntityZone(EntityZone entityZone) {
        this.entityZone=entityZone;
    }

    public EntityZone getEntityZone() {
        return entityZone;
    }

    @Override
    public String toString() {
        // Reads the LiveData's current value, which is null until a landmark name has been
        // delivered.
        return "MultiLocationModel{" +
                "searchEntityName='" + searchEntityName + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", floorName='" + floorName + '\'' +
                ", nearByLandmarkName='" + nearByLandmarkName.getValue() + '\'' +
                ", distanceFromUserFuture='" + distanceFromUser + '\'' +
                ", entityZone=" + entityZone +
                '}';
    }
}
