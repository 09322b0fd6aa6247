/*
 * Static build metadata for the library: package name, version name, numeric version code and
 * creation timestamp.
 */
package com.calvitia.template_core;

public class LibraryInfo {
        public static String PACKAGE_NAME = "com.calvitia.template_core";
        public static String VERSION_NAME = "4.6.19.1.2";
        public static long VERSION_CODE = 4079200;
        public static String CREATED = "2022-11-23-21:02:29 IST";
    }
