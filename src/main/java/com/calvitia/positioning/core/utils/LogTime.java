/*
 * Measures elapsed wall-clock time between paired start and end calls, keyed by a string tag or by
 * the name of a LogTimeKey constant. One shared instance stores start times in a map; start keeps
 * an existing start time, forceStart overwrites it, and end returns the milliseconds since the
 * start and removes the tag so it can be reused. Ref carries the tag so the caller can end the
 * measurement later without keeping the key.
 */
package com.calvitia.positioning.core.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LogTime {


    public enum LogTimeKey {
        CHECK_APP_UPDATE,
        CHECK_LICENSE,
        GET_PROPERTY,
        CORE_SDK_INITIALIZE,
        MAP_SDK_INITIALIZE,
        CORE_PLUS_MAP_PLUS_MAPUI_SDK_INITIALIZE,
    }

    private final Map<String, Long> timestamps = new HashMap<>();
    private static LogTime instance;

    public synchronized static LogTime getInstance() {
        if (instance == null) {
            instance = new LogTime();
        }
        return instance;
    }

    public static class Ref {
        private final String key;

        public Ref(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }

        public void end() {
            LogTime.getInstance().end(this.key);
        }

    }

    public Ref start(LogTimeKey key) {
        return this.start(key.name());
    }

    public Ref start(String tag) {
        Long startTime;
        startTime = timestamps.get(tag);
        // A repeated start keeps the first time: start at 1000 ms, start again at 1500, end at
        // 2000 returns 1000.
        if (startTime == null) {
            // start a new entry
            if (tag == null) tag = UUID.randomUUID().toString();
            timestamps.put(tag, System.currentTimeMillis());
        }
        return new Ref(tag);
    }

    public Ref forceStart(LogTimeKey key) {
        return this.forceStart(key.name());
    }

    public Ref forceStart(String tag) {
        timestamps.put(tag, System.currentTimeMillis());
        return new Ref(tag);
    }

    public long end(LogTimeKey key) {
        return this.end(key.name());
    }

    public long end(String tag) {

        Long storedTimestamp, startTime;
        long elapsedTimeMillis = -1;

        // An unknown tag, or a second end for the same tag, returns -1.
        if (!timestamps.containsKey(tag))
            return -1;
        storedTimestamp = timestamps.get(tag);
        startTime = storedTimestamp != null ? storedTimestamp.longValue() : null;
        if (startTime != null)
            elapsedTimeMillis = System.currentTimeMillis() - startTime.longValue();

        timestamps.remove(tag);

        return elapsedTimeMillis;

    }
}
