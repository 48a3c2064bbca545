package cn.zenbedex.android.core.task;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class RunningAppsProvider implements Task {
    private final Context context;
    private final ActivityManager activityManager;

    private RunningAppsProvider(Context context, ActivityManager activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }


    static RunningAppsProvider create(Context context, ActivityManager activityManager) {
        return new RunningAppsProvider(context, activityManager);
    }


    @Override
    public final Object execute() {
        return ContextResolver.getRunningApps(context, activityManager);
    }
}
