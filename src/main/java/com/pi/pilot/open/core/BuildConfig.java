package com.pi.pilot.open.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pi.pilot.open.core";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_STAMP = "8#20231429.061433";
}
