package com.selvalor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvalor.prod";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String ENV = "prod";
  public static final int VERSION_CODE = 2020007001;
  public static final String VERSION_NAME = "2.0.7";
  public static final String API_HOST = "https://api.example";
  public static final String API_APP_KEY = "";
  public static final String API_APP_CODE = "";
  public static final String AMAPKEY = "";
  public static final String SA_SERVER_URL = "https://analytics.example:8106/sa?project=production";
  public static final String WECHAT_APP_ID = "";
}
