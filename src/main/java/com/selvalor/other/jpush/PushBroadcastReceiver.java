/*
 * Reacts to a push notification being opened: it keeps the intent's extras, and a
 * NotificationMessage rebuilt from four of them, in static fields, logs every extra, then asks
 * JPushHelper to launch the app. Any other intent action is ignored.
 */
package com.selvalor.other.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;

public class PushBroadcastReceiver extends BroadcastReceiver {

    /**
     * Public and static, it holds the extras of the last opened notification until the next one
     * replaces it.
     */
    public static Bundle NOTIFICATION_BUNDLE;
    public static NotificationMessage notificationMessage;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            JLogger.d("JPushBroadcastReceiver ACTION_NOTIFICATION_OPENED");
            // Any failure, such as a missing extras bundle or a value that is not a String, is
            // caught and only logged, so the app is then not launched.
            try {
                NOTIFICATION_BUNDLE = intent.getExtras();
                showBundleData(NOTIFICATION_BUNDLE);

                notificationMessage = new NotificationMessage();
                notificationMessage.msgId = (String)NOTIFICATION_BUNDLE.get("cn.jpush.android.MSG_ID");
                notificationMessage.notificationContent = (String)NOTIFICATION_BUNDLE.get("cn.jpush.android.ALERT");
                notificationMessage.notificationTitle = (String)NOTIFICATION_BUNDLE.get("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                notificationMessage.notificationExtras = (String)NOTIFICATION_BUNDLE.get("cn.jpush.android.EXTRA");
                JPushHelper.launchApp(context,false);
            } catch (Throwable t) {
                JLogger.e("JPushBroadcastReceiver ACTION_NOTIFICATION_OPENED error:" + t.getMessage());
            }

        }
    }

    public void showBundleData(Bundle bundle) {
        String data = "Bundle{";
        for (String key : bundle.keySet()) {
            data += " " + key + "=" + bundle.get(key) + ";";
        }
        data += " }Bundle";
        Log.d("showBundleData ======= ", data);
    }

}
