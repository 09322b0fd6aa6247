/*
 * Holds shared-preference key strings in a nested class, so every caller reads and writes the same
 * entries.
 */
package com.calvitia.template_core.utils.common;

public class Keys {

    public static class Prefs {
        /*Shared preferences*/
        public static final String COMPLETE_WELCOME_INTRO = "COMPLETE_WELCOME_INTRO";
        public final static String ACCEPT_PROPERTY_DISCLAIMER = "ACCEPT_PROPERTY_DISCLAIMER";
    }
}
