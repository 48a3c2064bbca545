package cn.zenbedex.android.core.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered on the application once the SDK starts collecting; it takes no action on the events.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public LifecycleCallbacks() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
