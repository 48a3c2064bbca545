package com.selvalor.rn.java_module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * JS 错误上报. JavaScript finds this module under its name; no methods of it are known.
 */
public class NativeExceptionsModule extends ReactContextBaseJavaModule {

  public NativeExceptionsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "NativeExceptionsModule";
  }
}
