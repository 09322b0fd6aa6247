/*
 * Holds static build-identification values for the library.
 */
package com.calvitia.alerts;

public class LibraryInfo {

    public static String VERSION_NAME = "4.6.19.1.2";

    public static long VERSION_CODE = 4079200L;

    public static String CREATED = "2022-11-23-21:02:02 IST";
}
