package com.calvitia.map;

/**
 * Provides an instance of the MapApi interface.
 */
public interface CalvitiaMapApiProvider {

    /**
     * Provides an instance of the MapApi.
     *
     * @return an instance of the MapApi.
     */
    MapApi provideCalvitiaMapApi();

}
