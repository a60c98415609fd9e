package com.pi.pilot.osc2;

/**
 * Automatically generated file. DO NO MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pi.pilot.osc2";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_STAMP = "8#20231429.061433";
}
