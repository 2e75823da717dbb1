package com.zenritec.locker.threeD.liverainbow.theme;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenritec.locker.threeD.vacation.theme";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vacationTheme";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.7";
}
