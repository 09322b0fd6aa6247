package com.calvitia.fifaqatarnavigate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.calvitia.fifaqatarnavigate";

  public static final String BUILD_TYPE = "production";

  public static final int VERSION_CODE = 4079203;

  public static final String VERSION_NAME = "4.6.19.1.2.3";
}
