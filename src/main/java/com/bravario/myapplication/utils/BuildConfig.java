package com.bravario.myapplication.utils;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.handmark.pulltorefresh.library";
  public static final String BUILD_TYPE = "debug";
}
