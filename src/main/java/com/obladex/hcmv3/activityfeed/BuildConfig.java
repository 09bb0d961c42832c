package com.obladex.hcmv3.activityfeed;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.obladex.hcmv3.activityfeed";
  public static final String BUILD_TYPE = "debug";
}
