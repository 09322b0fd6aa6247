/*
 * Stand-in for the native engine libCalvitiaCpp: the std::vector, std::map and hash-set
 * containers behind the SWIG container proxies (IntVector, MercatorVector, BuildingInfoMap,
 * IntHashSet, ...) and their iterators. They keep and return what was put in.
 */
package com.calvitia.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Containers {

    private Containers() {
    }

    /** std::vector. */
    static final class Vector extends ArrayList<Object> {
        Vector() {
        }

        Vector(Collection<?> items) {
            super(items);
        }

        @Override
        public boolean equals(Object other) {
            return this == other;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    /** std::map, ordered by key as the C++ map is. */
    static final class OrderedMap extends TreeMap<Object, Object> {
        @Override
        public boolean equals(Object other) {
            return this == other;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    /** std::unordered_set of int or string. */
    static final class HashSet extends LinkedHashSet<Object> {
        @Override
        public boolean equals(Object other) {
            return this == other;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    /**
     * The iterators of the map and set proxies: hasNext() tells whether next() may be called;
     * next() moves to the next entry (and returns it for sets); getKey() and getValue() read the
     * entry moved to.
     */
    static final class Iterator {
        private final List<Object> keys;
        private final List<Object> values;
        private int position = -1;

        Iterator(Map<?, ?> map) {
            keys = new ArrayList<>(map.keySet());
            values = new ArrayList<>(map.values());
        }

        Iterator(Collection<?> set) {
            keys = new ArrayList<>(set);
            values = keys;
        }

        boolean hasNext() {
            return position + 1 < keys.size();
        }

        Object next() {
            position++;
            return keys.get(position);
        }

        void reset() {
            position = -1;
        }

        Object key() {
            return keys.get(position);
        }

        Object value() {
            return values.get(position);
        }
    }
}
