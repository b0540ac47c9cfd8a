package com.dorvobex.very.trueJeju;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorvobex.very.cheonan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cheonan";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "2.0.0";
  // Fields from product flavor: cheonan
  public static final String AreaCode = "34";
  public static final String adfitBannerId = "DAN-XXXXXXXXXXXXXXX";
  public static final String key_admob_bottom = "ca-app-pub-0000000000000000/0000000000";
  public static final String key_admob_full = "ca-app-pub-0000000000000000/1111111111";
  public static final double latitude = 36.81525802612305;
  public static final double longitude = 127.11388397216797;
  public static final String sigunguCode = "12";
}
