// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.components;

import com.carto.layers.Layer;
import com.carto.layers.LayerVector;

import java.util.ArrayList;

/** The map's layers, bottom first. */
public class Layers {
    private final ArrayList<Layer> layers = new ArrayList<>();

    public synchronized int count() {
        return layers.size();
    }

    public synchronized Layer get(int index) {
        return layers.get(index);
    }

    /** Adds the layer on top (a layer already on the map moves to the top). */
    public synchronized void add(Layer layer) {
        layers.remove(layer);
        layers.add(layer);
    }

    public synchronized void insert(int index, Layer layer) {
        layers.remove(layer);
        layers.add(Math.min(index, layers.size()), layer);
    }

    /** Removes the layer; false when it was not on the map. */
    public synchronized boolean remove(Layer layer) {
        return layers.remove(layer);
    }

    public synchronized LayerVector getAll() {
        LayerVector all = new LayerVector();
        for (Layer layer : layers) {
            all.add(layer);
        }
        return all;
    }
}
