/*
 * Holds one property's plot runnable, its failure count and the listeners waiting for its result;
 * MapPlotterForProperty reposts the runnable and increments the count between attempts.
 */
package com.calvitia.map.position;

import com.calvitia.map.models.interfaces.MapDataSelection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapPlotterTask {
    private int numTries = 0;
    private final Runnable task;
    /**
     * Copy-on-write, so plot() can add listeners while the plot thread iterates them.
     */
    private final List<MapDataSelection.Listener> listeners = new CopyOnWriteArrayList<>();

    MapPlotterTask(Runnable task) {
        this.task = task;
    }

    public Runnable getTask() {
        return task;
    }

    public int getNumTries() {
        return numTries;
    }

    public void setNumTries(int value) {
        numTries = value;
    }

    public List<MapDataSelection.Listener> getListeners() {
        return listeners;
    }

    public void addListener(MapDataSelection.Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
