package com.selvalor.rn.java_module;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * AMap. Built without the React context; JavaScript finds this module under its name, no methods
 * of it are known.
 */
public class AMapNativeModule extends ReactContextBaseJavaModule {

  @Override
  public String getName() {
    return "AMapNativeModule";
  }
}
