package com.pi.pilot.open.client;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String BUILD_STAMP = "8#20231429.061433";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pi.pilot.open.client";
  public static final String BUILD_TYPE = "release";
}
