package com.calvitia.positioning;

/**
 * Implemented by a host (usually an activity) that hands out its CoreApi.
 */
public interface CalvitiaCoreApiProvider {

    /**
     * Returns the host's CoreApi to whoever holds a reference to the host.
     */
    CoreApi provideCalvitiaCoreApi();
}
