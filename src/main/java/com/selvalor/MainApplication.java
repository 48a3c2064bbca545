package com.selvalor;

import android.app.Application;
import android.content.Context;

import com.selvalor.rn.BasePackageList;
import com.selvalor.rn.CustomPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.unimodules.adapters.react.ModuleRegistryAdapter;
import org.unimodules.adapters.react.ReactModuleRegistryProvider;

import java.util.Arrays;
import java.util.List;

/**
 * The app's Application and React Native host: React Native's main package, the app's own package
 * (the one instance {@link #customPackage}), the React Native libraries the app uses (AsyncStorage,
 * the exception handler) and the Expo packages of {@link BasePackageList}.
 */
public class MainApplication extends Application implements ReactApplication {
    /** The application context, set in onCreate. */
    public static Context context;
    /** Set by CustomPackage when React Native asks it for its view managers. */
    public static ReactApplicationContext mReactContext;
    /** The package React Native registers; its commonJsModule is the one JavaScript receives. */
    public static final CustomPackage customPackage = new CustomPackage();

    static {
        // The lists' refresh layouts name no header or footer: the library's classic ones are their
        // defaults (a layout that names its own, as Home does, keeps it).
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private final ReactModuleRegistryProvider mModuleRegistryProvider =
            new ReactModuleRegistryProvider(new BasePackageList().getPackageList(), null);

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(
                    new MainReactPackage(),
                    customPackage,
                    new AsyncStoragePackage(),
                    new ReactNativeExceptionHandlerPackage(),
                    new ModuleRegistryAdapter(mModuleRegistryProvider));
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        SoLoader.init(this, false);
    }

    public static Context getContext() {
        return context;
    }
}
