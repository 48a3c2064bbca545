package com.selvalor.rn.java_module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * 获取环境变量. JavaScript finds this module under its name; no methods of it are known.
 */
public class NativeEnvModule extends ReactContextBaseJavaModule {

  public NativeEnvModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "NativeEnvModule";
  }
}
