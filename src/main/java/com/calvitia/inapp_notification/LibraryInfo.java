/*
 * Static constants identifying this library build: package name, version name and code, and a
 * creation stamp.
 */
package com.calvitia.inapp_notification;

public class LibraryInfo {
  public static String VERSION_NAME = "4.6.19.1.2";
  public static String PACKAGE_NAME = "com.calvitia.inapp_notification";
  public static long VERSION_CODE = 4079200L;
  public static String CREATED = "2022-11-23-21:01:18 IST";
}
