package com.ixlarix.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.vodu.apps";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 712;
  public static final String VERSION_NAME = "7.1.2";
}
