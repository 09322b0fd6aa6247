/*
 * Exposes the library's version code, version name, build time and package name as public static
 * fields.
 */
package com.calvitia.map;

public class LibraryInfo {
    public static long VERSION_CODE = 4079200L;
    public static String VERSION_NAME = "4.6.19.1.2";
    public static String CREATED = "2022-11-23-20:58:54 IST";
    public static String PACKAGE_NAME = "com.calvitia.map";
}
