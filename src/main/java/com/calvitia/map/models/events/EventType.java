package com.calvitia.map.models.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Map event that is fired by the Map SDK.
 */
public class EventType {
    /**
     * Source retention only, so the annotation is dropped at compile time and nothing checks it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventTypeDef{}

    /**
     * Spaced by ten, leaving room for new values between existing ones.
     */
    public static final int MAP_MOVED   = 10;
    public static final int MAP_IDLE    = 20;
    public static final int MAP_STABLE  = 30;
}
