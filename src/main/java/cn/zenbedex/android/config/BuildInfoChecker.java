package cn.zenbedex.android.config;

import android.os.Build;

public final class BuildInfoChecker {
    static {
        decryptString("", 61);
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
            byte key = (byte) (i ^ 0x6b);

            byte first = (byte) (bytes[0] ^ (byte) 0x23);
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

    public static boolean isSuspiciousBuild() {
        String product = Build.PRODUCT;
        String device = Build.DEVICE;
        if (decryptString("", 101).equals(product) || decryptString("", 21).equals(device)) {
            return true;
        }
        return false;
    }
}
