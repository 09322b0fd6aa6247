// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectortiles;

import com.carto.styles.CompiledStyleSet;

import java.util.LinkedHashMap;
import java.util.Map;

/** A decoder styled by a CartoCSS style set; keeps the values of the style's parameters. */
public class MBVectorTileDecoder extends VectorTileDecoder {
    private CompiledStyleSet styleSet;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public MBVectorTileDecoder(CompiledStyleSet styleSet) {
        setCompiledStyleSet(styleSet);
    }

    /** Switches style; parameter values set earlier are kept for the parameters the new style declares. */
    public synchronized void setCompiledStyleSet(CompiledStyleSet styleSet) {
        Map<String, String> previous = new LinkedHashMap<>(parameters);
        this.styleSet = styleSet;
        parameters.clear();
        parameters.putAll(styleSet.getParameters());
        for (Map.Entry<String, String> entry : previous.entrySet()) {
            if (parameters.containsKey(entry.getKey())) {
                parameters.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Sets a parameter the style declares; returns false (and keeps nothing) for an undeclared one. */
    public synchronized boolean setStyleParameter(String name, String value) {
        if (!parameters.containsKey(name)) {
            com.carto.utils.Log.warn("MBVectorTileDecoder: style has no parameter " + name);
            return false;
        }
        parameters.put(name, value);
        return true;
    }

    /** The next tiles are decoded with the current style and values: nothing to do. */
    public synchronized void notifyDecoderChanged() {
    }

    @Override
    public synchronized int getBackgroundColor() {
        return styleSet.getBackgroundColor();
    }

    public void delete() {
    }
}
