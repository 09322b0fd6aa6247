package com.calvitia.positioning;

/**
 * This class holds library data used for debugging<br>
 * This data used for debugging purposes if you experience a problem<br>
 * Help us by providing us with the data about version, package and the creation date<br>
 * This data can always be printed in the log cat
 */
public class LibraryInfo {
    /**
     * Version details printed for debugging; they are public, static and not final, so they can be
     * reassigned at runtime.
     */
    public static String VERSION_NAME = "4.6.19.1.2";
    public static long VERSION_CODE = 4079200L;
    public static String PACKAGE_NAME = "com.calvitia.positioning";
    public static String CREATED = "2022-11-23-20:58:06 IST";
}
