/*
 * Registers the app's own native views and modules with React Native. createViewManagers supplies
 * the map view and its overlay managers plus three fragment managers, and on each call stores the
 * React context in MainApplication's static field. createNativeModules builds the bridge modules,
 * keeps the CommonJsModule in a public field for later access, and calls registerApp on the WeChat
 * module before adding it.
 */
package com.selvalor.rn;

import com.selvalor.MainApplication;
import com.selvalor.rn.java_module.AMapNativeModule;
import com.selvalor.rn.java_module.BuglyModule;
import com.selvalor.rn.java_module.CommonJsModule;
import com.selvalor.rn.java_module.DeviceInfoModule;
import com.selvalor.rn.java_module.JVerifyNativeModule;
import com.selvalor.rn.java_module.LogNativeModule;
import com.selvalor.rn.java_module.NativeEnvModule;
import com.selvalor.rn.java_module.NativeExceptionStorageModule;
import com.selvalor.rn.java_module.NativeExceptionsModule;
import com.selvalor.rn.java_module.SensorsDataAnalyticsModule;
import com.selvalor.rn.java_module.ZenbeDexModule;
import com.selvalor.rn.java_module.WeChatModule;
import com.selvalor.rn.map_view.CircleManager;
import com.selvalor.rn.map_view.HeatMapManager;
import com.selvalor.rn.map_view.MapViewManager;
import com.selvalor.rn.map_view.MarkerManager;
import com.selvalor.rn.map_view.MultiPointManager;
import com.selvalor.rn.map_view.PolygonManager;
import com.selvalor.rn.map_view.PolylineManager;
import com.selvalor.rn.rn_view_manager.HomeFragmentRNManager;
import com.selvalor.rn.rn_view_manager.MemberFragmentRNManager;
import com.selvalor.rn.rn_view_manager.MineFragmentRNManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class CustomPackage implements ReactPackage {
    /**
     * Null until createNativeModules runs; each run replaces it with the instance just registered.
     */
    public CommonJsModule commonJsModule;

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Stored before any manager is built, so the static context already matches the one passed
        // to the fragment managers below.
        MainApplication.mReactContext = reactContext;
        List<ViewManager> viewManagers = new ArrayList<>();
        MapViewManager mapViewManager = new MapViewManager();
        viewManagers.add(mapViewManager);
        viewManagers.add(new MarkerManager());
        viewManagers.add(new PolylineManager());
        viewManagers.add(new PolygonManager());
        viewManagers.add(new CircleManager());
        viewManagers.add(new HeatMapManager());
        viewManagers.add(new MultiPointManager());
        // Unlike the map managers, these three take the React context in their constructors.
        viewManagers.add(new MemberFragmentRNManager(reactContext));
        viewManagers.add(new MineFragmentRNManager(reactContext));
        viewManagers.add(new HomeFragmentRNManager(reactContext));
        return viewManagers;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // List order is the registration order; AMapNativeModule and LogNativeModule are the only
        // modules built without the context.
        modules.add(new AMapNativeModule());
        //注册同盾模块
        modules.add(new ZenbeDexModule(reactContext));
        //注册神策数据分析引擎
        modules.add(new SensorsDataAnalyticsModule(reactContext));
        //注册Bugly
        modules.add(new BuglyModule(reactContext));
        //极光实名认证
        modules.add(new JVerifyNativeModule(reactContext));
        //注册JS 错误上报
        modules.add(new NativeExceptionsModule(reactContext));
        //注册将错误信息存入本地、清空错误信息的方法
        modules.add(new NativeExceptionStorageModule(reactContext));
        //注册获取环境变量的方法
        modules.add(new NativeEnvModule(reactContext));
        //注册Native调用JS的管理器
        modules.add(new NativeBridgeManager(reactContext));
        //获取设备信息
        modules.add(new DeviceInfoModule(reactContext));
        //日志工具
        modules.add(new LogNativeModule());
        //注册加载JS文件方法
        commonJsModule = new CommonJsModule(reactContext);
        modules.add(commonJsModule);
        //微信
        WeChatModule wechatModule = new WeChatModule(reactContext);
        // registerApp runs when the module is created, before the module joins the list; if it
        // throws, createNativeModules throws and no modules are returned.
        wechatModule.registerApp();
        modules.add(wechatModule);
        return modules;

    }
}
