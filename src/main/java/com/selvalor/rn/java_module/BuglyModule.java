/*
 * Exposes crash reporting to JavaScript as the native module "BuglyModule": the constructor keeps
 * the React application context, and init, when JavaScript calls it, starts CrashReport with that
 * context.
 */
package com.selvalor.rn.java_module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext mReactContext;


  public BuglyModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mReactContext = reactContext;
  }

  @Override
  public String getName() {
    return "BuglyModule";
  }

  @ReactMethod
  public void init() {
    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mReactContext);
    // The true argument is the SDK's debug flag; the strategy is built from the same context.
    CrashReport.initCrashReport(mReactContext, "YOUR_BUGLY_APP_ID", true, strategy);
  }
}
