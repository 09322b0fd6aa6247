package com.calvitia.map.models.layers;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The base map styles (MapParams.baseMapStyle): voyager with light markers, dark matter with dark
 * markers, positron.
 */
public class BaseMapStyle {
    /**
     * Values start at 1, so 0 is none of the styles. A new style also needs an entry in TypeDef
     * and a case in toString.
     */
    public static final int VOYAGER = 1;
    public static final int DARK_MATTER = 2;
    public static final int POSITRON = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VOYAGER, DARK_MATTER, POSITRON})
    public @interface TypeDef {}

    /**
     * The style's name, the key under which entity style colours are looked up; only the dark
     * style's name contains "DARK".
     */
    public static String toString(int style) {
        switch (style) {
            case VOYAGER:
                return "VOYAGER";
            case DARK_MATTER:
                return "DARK_MATTER";
            case POSITRON:
                return "POSITRON";
        }
        // Any other value gives the empty string, which matches none of the style names.
        return "";
    }
}
