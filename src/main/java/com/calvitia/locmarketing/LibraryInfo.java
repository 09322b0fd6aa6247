/*
 * Holds static build metadata for the library: creation stamp, package name, version name and
 * version code.
 */
package com.calvitia.locmarketing;

public class LibraryInfo {
    public static String CREATED = "2022-11-23-21:01:37 IST";
    public static String PACKAGE_NAME = "com.calvitia.locmarketing";
    public static String VERSION_NAME = "4.6.19.1.2";
    public static long VERSION_CODE = 4079200;
}
