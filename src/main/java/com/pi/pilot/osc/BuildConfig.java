package com.pi.pilot.osc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.pi.pilot.osc";
  public static final String BUILD_TYPE = "release";
  // Fields from build type: release
  public static final String BUILD_STAMP = "8#20231429.061433";
}
