/*
 * Groups two callbacks, one for cached and one for plotted map data, each reporting a type, id and
 * success; Listener combines both.
 */
package com.calvitia.map.models.interfaces;

import com.calvitia.corepositioning.cppObjects.swig.Common;

public class MapDataSelection {
    public interface Listener extends Cached, Plotted { }
    public interface Cached {
        void onMapDataCached(Common.MapDataType mapDataType, int id, boolean requestSuccess);
    }
    public interface Plotted {
        void onMapDataPlotted(Common.MapDataType type, int id, boolean isSuccess);
    }
}
