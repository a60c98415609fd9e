package com.pi.pilot.core.media;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from build type: release
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pi.pilot.core.media";
  public static final Boolean PI_DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_STAMP = "#local@20230313.121215";
}
