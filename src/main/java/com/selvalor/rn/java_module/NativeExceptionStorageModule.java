package com.selvalor.rn.java_module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * 将错误信息存入本地、清空错误信息. JavaScript finds this module under its name; no methods of it are known.
 */
public class NativeExceptionStorageModule extends ReactContextBaseJavaModule {

  public NativeExceptionStorageModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "NativeExceptionStorageModule";
  }
}
