package cn.zenbedex.android.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import cn.zenbedex.android.device2.AppInfo;
import cn.zenbedex.android.core.module.handlers.HandlerRegistry;
import cn.zenbedex.android.core.settings.Config;

public class DeviceInfo {
    private List collectors = new ArrayList();
    private boolean hasValid = false;

    public final JSONObject getInfo() {
        if (this.collectors.isEmpty()) {
            return null;
        }
        InfoProvider validCollector = null;
        // Once a preferred provider was added, only its preferred result counts
        for (InfoProvider collector : (List<InfoProvider>) this.collectors) {
            if (collector != null && ((this.hasValid && collector.preferredResult != null) || (!this.hasValid && collector.result != null))) {
                validCollector = collector;
                break;
            }
        }
        return validCollector != null ? validCollector.toJson() : new JSONObject();
    }

    public static String getContextInfo(Context context) {
        if (!Config.retryEnabled) {
            return "";
        }
        String name = null;
        AppInfo appinfo = (AppInfo) HandlerRegistry.getHandler(decodeString("", 111));
        if (appinfo != null) {
            name = appinfo.getPackageName(context);
        }
        if (name == null) {
            return "";
        }
        return name;
    }

    public static String getRawInfo() {
        if (!Config.retryEnabled) {
            return "";
        }
        String name = null;
        AppInfo appinfo = (AppInfo) HandlerRegistry.getHandler(decodeString("", 12));
        if (appinfo != null) {
            name = appinfo.getAppName();
        }
        if (name == null) {
            return "";
        }
        return name;
    }

    public static String getRunningInfo(Context context, ActivityManager activitymanager) {
        if (!Config.retryEnabled || !Config.logEnabled) {
            return "";
        }
        String name = null;
        AppInfo appinfo = (AppInfo) HandlerRegistry.getHandler(decodeString("", 126));
        if (appinfo != null) {
            name = appinfo.getRunningProcess(context, activitymanager);
        }
        if (name == null) {
            return "";
        }
        return name;
    }

    public static PackageInfo getPackageInfo(PackageManager packagemanager, String s) {
        if (!Config.retryEnabled) {
            return null;
        }
        try {
            AppInfo appInfo = (AppInfo) HandlerRegistry.getHandler(decodeString("", 38));
            PackageInfo pkginfo = null;
            if (appInfo != null) {
                pkginfo = appInfo.getPackageInfo(packagemanager, s);
            }
            return pkginfo;
        } catch (Exception e) {
            return null;
        }
    }

    // Decodes an obfuscated hex-encoded string literal
    private static String decodeString(String str, int i) {
        String s = "";
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i2 = 0; i2 < len; i2++) {
                int pos = 1 + (i2 << 1);
                bytes[i2] = (byte) (("".indexOf(chars[(i2 << 1) + 0]) << 4) | "".indexOf(chars[pos]));
            }
            byte cin = (byte) (i ^ 24);
            bytes[0] = (byte) (bytes[0] ^ 91);
            byte lastByte = bytes[0];
            for (int i3 = 1; i3 < len; i3++) {
                bytes[i3] = (byte) ((lastByte ^ bytes[i3]) ^ cin);
                lastByte = bytes[i3];
            }
            return new String(bytes, s);
        } catch (Exception e) {
            e.printStackTrace();
            return s;
        }
    }

    final void addProvider(InfoProvider collector) {
        if (collector != null && !collector.isDisabled()) {
            if (collector.isPreferred()) {
                this.collectors.add(0, collector);
            } else {
                this.collectors.add(collector);
            }
            this.hasValid |= collector.isPreferred();
        }
    }
}
