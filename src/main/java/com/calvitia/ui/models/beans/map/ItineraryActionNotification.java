/*
 * Describes one change to an itinerary as a Type and two int positions, from and to. All three are
 * fixed at construction and exposed through getters, and toString prints them together.
 */
package com.calvitia.ui.models.beans.map;

public class ItineraryActionNotification {

    public enum Type {
        ADD,
        CHANGED,
        REMOVE,
        MOVE,
        SWIPED
    }

    /**
     * Type of the action.
     */
    private Type type;

    /**
     * Set only by the constructor; the class has no setters.
     */
    private int from;

    private int to;

    public ItineraryActionNotification(Type type, int from, int to) {
        this.type = type;
        this.from = from;
        this.to = to;
    }

    public Type getType() {
        return type;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    @Override
    public String toString() {
        return "ItineraryActionNotification{" +
                "type=" + type +
                ", from=" + from +
                ", to=" + to +
                '}';
    }
}
