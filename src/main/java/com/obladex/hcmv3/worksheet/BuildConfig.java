package com.obladex.hcmv3.worksheet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.obladex.hcmv3.worksheet";
  public static final String BUILD_TYPE = "debug";
}
