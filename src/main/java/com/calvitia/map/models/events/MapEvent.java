package com.calvitia.map.models.events;

/**
 * Object that contains the event triggered data by the Map SDK such as {@link EventType}.
 */
public class MapEvent {
    /**
     * Holds one of the EventType constants, but any int is accepted.
     */
    private int eventType;

    public MapEvent(int eventType) {
        this.eventType = eventType;
    }

    /**
     * @return {@link EventType}
     */
    public int getEventType() {
        return eventType;
    }
}
