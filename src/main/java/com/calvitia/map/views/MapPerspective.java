/*
 * Two int perspective constants, an IntDef that lets lint check int values annotated with TypeDef,
 * and a name lookup.
 */
package com.calvitia.map.views;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapPerspective {
    public static final int MAP_2D = 20;
    public static final int MAP_3D = 30;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MAP_2D, MAP_3D})
    public @interface TypeDef {}

    public static String toString(int perspective) {
        switch (perspective) {
            case MAP_2D:
                return "MAP_2D";
            case MAP_3D:
                return "MAP_3D";
        }
        // Any other value, such as 25, yields an empty string rather than an error.
        return "";
    }
}
