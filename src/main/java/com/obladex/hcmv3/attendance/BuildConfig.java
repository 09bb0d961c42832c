package com.obladex.hcmv3.attendance;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.obladex.hcmv3.attendance";
  public static final String BUILD_TYPE = "debug";
}
