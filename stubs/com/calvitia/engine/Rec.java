/*
 * Stand-in for the native engine libCalvitiaCpp: one engine object (a C++ class instance such as
 * Position, CppEntity or CppRoute). It keeps its class name and its values by the name of the
 * accessor that reads them (getFloorId -> "FloorId", isRoutable -> "Routable", field x_get -> "x").
 */
package com.calvitia.engine;

import java.util.LinkedHashMap;

final class Rec extends LinkedHashMap<String, Object> {

    final String type;

    Rec(String type) {
        this.type = type;
    }

    Rec with(String key, Object value) {
        put(key, value);
        return this;
    }

    Rec copy(String newType) {
        Rec copy = new Rec(newType);
        copy.putAll(this);
        return copy;
    }

    int integer(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    double number(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    String text(String key) {
        Object value = get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * Equality is by identity, unlike LinkedHashMap's content equality, so equal-valued records
     * stay distinct.
     */
    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return type;
    }
}
