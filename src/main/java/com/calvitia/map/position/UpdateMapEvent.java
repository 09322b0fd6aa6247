/*
 * Mutable carrier for a requested map update: target zone, bounds, view events, new map position,
 * animation duration and a redraw flag. Fields start null, and the redraw flag starts false.
 * setMapPosToUserPosition fills the position from the core API's last known location.
 */
package com.calvitia.map.position;

import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.models.events.UpdateMapViewEvent;
import com.calvitia.map.views.CalvitiaMapBounds;
import com.calvitia.positioning.CoreApi;

import java.util.ArrayList;

public class UpdateMapEvent {
    private IZone mZone;
    private CalvitiaMapBounds mMapBounds;
    private ArrayList<UpdateMapViewEvent> mUpdateMapViewEvents;
    private IMercator mNewMapPos;
    /**
     * Boxed, so it stays null when no duration was set.
     */
    private Float mDuration;
    private boolean mIfRedrawMap = false;


    public IZone getNewZone()
    {
        return mZone;
    }

    public void setNewZone(IZone zone)
    {
        mZone = zone;
    }

    public ArrayList<UpdateMapViewEvent> getUpdateMapViewEvents() {
        return mUpdateMapViewEvents;
    }

    public void setUpdateMapViewEvents(ArrayList<UpdateMapViewEvent> updateMapViewEvents) {
        mUpdateMapViewEvents = updateMapViewEvents;
    }

    public CalvitiaMapBounds getMapBounds()
    {
        return mMapBounds;
    }

    public void setMapBounds(CalvitiaMapBounds mapBounds)
    {
        mMapBounds = mapBounds;
    }

    public IMercator getNewMapPos()
    {
        return mNewMapPos;
    }

    public void setNewMapPos(IMercator newMapPos)
    {
        mNewMapPos = newMapPos;
    }

    public Float getDuration() {
        return mDuration;
    }

    public void setDuration(Float duration) {
        mDuration = duration;
    }

    public boolean getIfRedrawMap(){ return mIfRedrawMap; }

    public void setIfRedrawMap(boolean ifRedrawMap){  mIfRedrawMap = ifRedrawMap; }

    public void setMapPosToUserPosition(CoreApi coreApi)
    {
        // If no position is known yet, mNewMapPos keeps its previous value; otherwise it is set to
        // the result of Mercator.clone(userPos).
        Position userPos = coreApi.locationManager().getLastKnownPosition();
        if (userPos != null) {
            mNewMapPos = Mercator.clone(userPos);
        }
    }
}
