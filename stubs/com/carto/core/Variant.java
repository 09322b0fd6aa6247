// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON-like value: null, boolean, integer, real, string or object. */
public class Variant {
    private final Object value;

    public Variant() {
        this.value = null;
    }

    public Variant(long value) {
        this.value = value;
    }

    public Variant(boolean value) {
        this.value = value;
    }

    public Variant(double value) {
        this.value = value;
    }

    public Variant(String value) {
        this.value = value;
    }

    Variant(Map<String, Variant> object) {
        this.value = Collections.unmodifiableMap(new LinkedHashMap<>(object));
    }

    public long getLong() {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public boolean getBool() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return "true".equals(value);
    }

    public String getString() {
        if (value instanceof String) {
            return (String) value;
        }
        return value == null ? "" : toString();
    }

    @SuppressWarnings("unchecked")
    public Variant getObjectElement(String key) {
        if (value instanceof Map) {
            Variant element = ((Map<String, Variant>) value).get(key);
            if (element != null) {
                return element;
            }
        }
        return new Variant();
    }

    @SuppressWarnings("unchecked")
    public StringVector getObjectKeys() {
        StringVector keys = new StringVector();
        if (value instanceof Map) {
            for (String key : ((Map<String, Variant>) value).keySet()) {
                keys.add(key);
            }
        }
        return keys;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        if (value instanceof Map) {
            StringBuilder builder = new StringBuilder("{");
            for (Map.Entry<String, Variant> entry : ((Map<String, Variant>) value).entrySet()) {
                if (builder.length() > 1) {
                    builder.append(',');
                }
                builder.append(new Variant(entry.getKey())).append(':').append(entry.getValue());
            }
            return builder.append('}').toString();
        }
        return String.valueOf(value);
    }
}
