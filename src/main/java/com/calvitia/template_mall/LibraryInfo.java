package com.calvitia.template_mall;

/**
 * Static build identity fields for this library. They are not final, so they can be reassigned at
 * runtime.
 */
public class LibraryInfo {
	public static String PACKAGE_NAME = "com.calvitia.template_mall";
	public static String VERSION_NAME = "4.6.19.1.2";
	public static long VERSION_CODE = 4079200;
	public static String CREATED = "2022-11-23-21:03:54 IST";
}
