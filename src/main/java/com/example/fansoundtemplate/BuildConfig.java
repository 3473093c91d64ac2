package com.example.fansoundtemplate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.Sleep.Fan.App.Vex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "comSleepFanAppVex";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.1.7";
}
