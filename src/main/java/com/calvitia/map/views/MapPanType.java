/*
 * Holds three int constants, 10, 20 and 30, and a source-retained IntDef, MapPanTypeDef, that lets
 * lint flag other int values wherever the annotation is applied.
 */
package com.calvitia.map.views;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapPanType {

    public static final int ALLOW = 10;
    public static final int RESTRICT_TO_SELECTED_PROPERTY = 20;
    public static final int RESTRICT_TO_CUSTOM_BOUNDS = 30;

    @IntDef(
            value = {
                    ALLOW,
                    RESTRICT_TO_SELECTED_PROPERTY,
                    RESTRICT_TO_CUSTOM_BOUNDS
            },
            flag = true
    )

    @Retention(RetentionPolicy.SOURCE)
    public @interface MapPanTypeDef {
    }
}
