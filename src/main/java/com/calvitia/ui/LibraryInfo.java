package com.calvitia.ui;

/**
 * Holds the library's package name, version code, version name and build stamp as static fields.
 */
public class LibraryInfo {
  public static String PACKAGE_NAME= "com.calvitia.ui";
  public static long VERSION_CODE = 4079200;
  public static String VERSION_NAME = "4.6.19.1.2";
  public static String CREATED = "2022-11-23-20:59:31 IST";
}
