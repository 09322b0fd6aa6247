// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.graphics;

/** An RGBA colour, 0..255 per channel. */
public class Color {
    private final short r;
    private final short g;
    private final short b;
    private final short a;

    public Color(short r, short g, short b, short a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** From a packed 0xAARRGGBB value. */
    public Color(int argb) {
        this((short) ((argb >> 16) & 0xff), (short) ((argb >> 8) & 0xff), (short) (argb & 0xff), (short) ((argb >>> 24) & 0xff));
    }

    public short getR() {
        return r;
    }

    public short getG() {
        return g;
    }

    public short getB() {
        return b;
    }

    public short getA() {
        return a;
    }

    public int getARGB() {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).getARGB() == getARGB();
    }

    @Override
    public int hashCode() {
        return getARGB();
    }
}
