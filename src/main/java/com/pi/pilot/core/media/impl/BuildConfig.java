package com.pi.pilot.core.media.impl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.pi.pilot.core.media.impl";
  public static final String BUILD_TYPE = "release";

    public static final String BUILD_STAMP = "#local@20230313.141100";
    public static final Boolean PI_DEBUG = Boolean.FALSE;
}
