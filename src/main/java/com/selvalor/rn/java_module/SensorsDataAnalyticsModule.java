/*
 * Registers a JavaScript-callable native module named "SensorsDataAnalyticsModule" whose init
 * turns on data collection in the SensorsDataAPI SDK.
 */
package com.selvalor.rn.java_module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class SensorsDataAnalyticsModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext mReactContext;

  public SensorsDataAnalyticsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mReactContext = reactContext;
  }

  @Override
  public String getName() {
    return "SensorsDataAnalyticsModule";
  }

  @ReactMethod
  public void init() {
    // Acts on the process-wide shared instance, so one call from JavaScript affects every caller
    // of sharedInstance.
    SensorsDataAPI.sharedInstance().enableDataCollect();
  }

}
