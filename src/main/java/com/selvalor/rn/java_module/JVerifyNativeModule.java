package com.selvalor.rn.java_module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * 极光实名认证. JavaScript finds this module under its name; no methods of it are known.
 */
public class JVerifyNativeModule extends ReactContextBaseJavaModule {

  public JVerifyNativeModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "JVerifyNativeModule";
  }
}
