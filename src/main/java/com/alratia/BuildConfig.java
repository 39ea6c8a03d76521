package com.alratia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alratia.minipush";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "minipush";
  public static final int VERSION_CODE = 3014;
  public static final String VERSION_NAME = "V1.3.1-RC.1";
  public static final boolean YUV_EXPORT = false;
}
