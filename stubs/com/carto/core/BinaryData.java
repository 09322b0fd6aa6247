// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.core;

/** A block of bytes. */
public class BinaryData {
    private final byte[] data;

    public BinaryData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
