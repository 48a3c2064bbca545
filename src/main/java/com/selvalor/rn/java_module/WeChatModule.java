package com.selvalor.rn.java_module;

import com.selvalor.BuildConfig;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信. registerApp registers the app's WeChat app id with the WeChat SDK.
 */
public class WeChatModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext mReactContext;
  private IWXAPI api;

  public WeChatModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mReactContext = reactContext;
  }

  @Override
  public String getName() {
    return "WeChatModule";
  }

  public void registerApp() {
    api = WXAPIFactory.createWXAPI(mReactContext, BuildConfig.WECHAT_APP_ID, true);
    api.registerApp(BuildConfig.WECHAT_APP_ID);
  }
}
