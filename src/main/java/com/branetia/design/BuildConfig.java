package com.branetia.design;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.branetia.rangoli.design.festival";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "RangoliDesign";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "2.0.0";
}
