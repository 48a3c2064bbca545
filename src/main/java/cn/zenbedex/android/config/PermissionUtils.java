package cn.zenbedex.android.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public final class PermissionUtils {

    static {
        // 预解码字符串常量（结果未使用）
        decryptString("", 117);
        decryptString("", 44);
        decryptString("", 6);
        decryptString("", 76);
        decryptString("", 7);
        decryptString("", 103);
        decryptString("", 38);
        decryptString("", 74);
        decryptString("", 115);
    }

    public static boolean isSdkAtLeast(int targetApi) {
        return Build.VERSION.SDK_INT >= targetApi;
    }

    /**
     * 参数未被使用，固定与API 18比较
     */
    public static boolean isBelowApi18(int targetApi) {
        return Build.VERSION.SDK_INT < 18;
    }

    /**
     * 检查是否拥有预设的权限
     */
    public static boolean hasDefaultPermission(Context context) {
        String permission = decryptString("", 125);
        return hasPermission(context, permission);
    }

    /**
     * 检查是否拥有前两个给定权限
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        for (int i = 0; i < 2; i++) {
            if (context.checkPermission(permissions[i], Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查是否拥有前两个给定权限中的任一个
     */
    public static boolean hasAnyPermission(Context context, String... permissions) {
        boolean anyGranted = false;
        for (int i = 0; i < 2; i++) {
            if (context.checkPermission(permissions[i], Process.myPid(), Process.myUid())
                    == PackageManager.PERMISSION_GRANTED) {
                anyGranted = true;
            }
        }
        return anyGranted;
    }

    /**
     * 检查是否拥有指定权限
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 解码混淆字符串常量
     */
    private static String decryptString(String hexStr, int key) {
        try {
            byte[] chars = new byte[hexStr.length() / 2];
            char[] hexChars = hexStr.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[(i * 2) + 1]));
            }
            byte b = (byte) (key ^ 3);
            chars[0] = (byte) (chars[0] ^ 0x13);
            for (int i = 1; i < chars.length; i++) {
                chars[i] = (byte) (chars[i - 1] ^ (chars[i] ^ b));
            }
            return new String(chars, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
