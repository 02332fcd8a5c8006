package com.dl.sx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.dl.sx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app_huawei";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "2.4.4";
}
