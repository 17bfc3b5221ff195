package com.evroza.roller.dragon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.treasure.but.exact";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 69900;
  public static final String VERSION_NAME = "6.99.00";
}
