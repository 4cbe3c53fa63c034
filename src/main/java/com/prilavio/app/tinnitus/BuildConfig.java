package com.prilavio.app.tinnitus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prilavio.app.tinnitus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "YINGYONGBAO";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
