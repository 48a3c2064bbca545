package cn.zenbedex.android.config;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.zenbedex.android.device.DeviceInfo;

public final class PackageChecker {
    // Decoded at class load; the results are not kept.
    static {
        decodeString("", 97);
        decodeString("", 34);
    }

    // Decodes an obfuscated hex string, each byte chained with the previous one.
    private static String decodeString(String hex, int seed) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] b = new byte[len];
            for (int i = 0; i < len; i++)
                b[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            byte k = (byte) (seed ^ 0x1d);
            for (int i = 1; i < len; i++) {
                b[i] = (byte) (b[i - 1] ^ b[i] ^ k);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isRiskyEnvironment(PackageManager pm, String routeStr) {
        return DeviceInfo.getPackageInfo(pm, decodeString("", 31)) != null || (!TextUtils.isEmpty(routeStr) && routeStr.contains(decodeString("", 70)));
    }
}
