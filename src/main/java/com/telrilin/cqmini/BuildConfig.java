package com.telrilin.cqmini;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.telrilin.cqmini";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 31463;
  public static final String VERSION_NAME = "3.14.63";
  public static final String versionDate = "05-06-2025";
}
