/*
 * Bridges an SDK start-up to JavaScript as the module "ZenbeDexModule": initWithEnv passes the
 * React context and the caller's env string to FMAgent.initWithCallback. It then settles the
 * JavaScript promise with the string given to onEvent, or with an empty string if
 * IllegalViewOperationException is thrown.
 */
package com.selvalor.rn.java_module;

import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.inter.FMCallback;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;

public class ZenbeDexModule extends ReactContextBaseJavaModule {
     private static final String E_LAYOUT_ERROR = "E_LAYOUT_ERROR";
    private final ReactApplicationContext mReactContext;

    public void ZenbeDexModule() {
      
    }

  public ZenbeDexModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mReactContext = reactContext;
  }

  @Override
  public String getName() {
    return "ZenbeDexModule";
  }

  @ReactMethod
  public void initWithEnv(String env, Promise promise) {
    try {
       // The promise stays pending until the SDK calls onEvent, so JavaScript code awaiting it
       // does not finish before then.
       FMAgent.initWithCallback(mReactContext, env, new FMCallback() {
                @Override
                public void onEvent(String black_box) {
                        promise.resolve(black_box);
                }
            });
    } catch (IllegalViewOperationException e) {
        // This failure resolves with "" rather than rejecting, so callers must test for an empty
        // string; other exception types propagate out of the method.
        promise.resolve("");
    }
  }
}
