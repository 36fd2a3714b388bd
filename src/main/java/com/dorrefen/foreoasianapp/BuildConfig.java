package com.dorrefen.foreoasianapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorrefen.foreoasianapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "AcmeRelease";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "2.5.6";
  public static final String PAY_BASE_URL = "https://pay.acme.example";
  public static final String MALL_BASE_URL = "https://mall.acme.example";
  public static final String APP_BASE_URL = "https://app.acme.example/";
  public static final String POS_BASE_URL = "http://pos.acme.example";
  public static final boolean ENABLE_ANALYTICS = false;
}
