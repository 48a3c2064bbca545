package com.selvalor.other.jpush;

import android.content.Context;
import android.content.Intent;

/**
 * Brings the app to the front when a push notification is opened.
 */
public class JPushHelper {

    /**
     * Starts the app's launcher activity from a receiver's context, in a new task; clearTop also
     * closes the activities above it.
     */
    public static void launchApp(Context context, boolean clearTop) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            JLogger.e("launchApp: no launcher activity");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
