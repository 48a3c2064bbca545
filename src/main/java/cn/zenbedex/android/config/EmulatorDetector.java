package cn.zenbedex.android.config;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.zenbedex.android.device.DeviceInfo;

public final class EmulatorDetector {

    static {
        decryptString("", 9);
        decryptString("", 22);
        decryptString("", 99);
        decryptString("", 4);
        decryptString("", 101);
    }

    // Decodes an obfuscated string literal
    private static String decryptString(String str, int i) {
        try {
            char t1, t2;
            int n = str.length() / 2;
            char[] val = str.toCharArray();
            byte[] bytes = new byte[n];
            for (int i1 = 0; i1 < n; i1++) {
                t1 = val[i1 * 2];
                t2 = val[i1 * 2 + 1];
                t1 = (char) ("".indexOf(t1));
                t2 = (char) ("".indexOf(t2));
                bytes[i1] = (byte) ((t1 << 4) | t2);
            }
            byte key = (byte) (i ^ 0x68);

            byte first = (byte) (bytes[0] ^ (byte) 0x4f);
            bytes[0] = first;
            for (int i1 = 1; i1 < n; i1++) {
                first = (byte) (first ^ bytes[i1] ^ key);
                bytes[i1] = first;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isEmulator(Context context, String str) {
        if (context == null) {
            return false;
        } else {
            if (!TextUtils.isEmpty(str) && (str.contains(decryptString("", 76)) ||
                    str.contains(decryptString("", 105)))) {
                return true;
            }
            String str_keep_30 = Build.BRAND;
            if (str_keep_30 != null && str_keep_30.length() > 30) {
                str_keep_30 = str_keep_30.substring(0, 30);
            }
            if (decryptString("", 53).equals(str_keep_30)) {
                return true;
            }

            String str_keep = Build.MODEL;
            if (decryptString("", 88).equals(str_keep)) {
                return true;
            }

            String runningInfo = DeviceInfo.getRunningInfo(context, (ActivityManager) context.getSystemService(decryptString("", 20)));
            if (!TextUtils.isEmpty(runningInfo) &&
                    (runningInfo.contains(decryptString("", 57)))) {
                return true;
            }
        }
        return false;
    }
}
