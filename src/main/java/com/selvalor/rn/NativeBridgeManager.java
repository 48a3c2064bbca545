package com.selvalor.rn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * 注册Native调用JS的管理器. As a native module JavaScript finds it under its name; no methods of it
 * are known. registerActivityLifecycle follows the app's activities, so the activity in front is at
 * hand.
 */
public class NativeBridgeManager extends ReactContextBaseJavaModule {
    private static Application registeredWith;
    private static Activity currentActivity;

    public NativeBridgeManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NativeBridgeManager";
    }

    /**
     * MainActivity calls this on each creation; the callbacks are registered once per application.
     */
    public static void registerActivityLifecycle(Application application) {
        if (registeredWith == application) return;
        registeredWith = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
    }
}
