package cn.zenbedex.android.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class StringUtils {
    // Compiled at class load; the pattern is not kept.
    static {
        Pattern.compile(decodeString("", 100));
    }

    public static String reverse(String s) {
        if (TextUtils.isEmpty(s)) return s;
        return new StringBuilder(s).reverse().toString();
    }

    // Decodes an obfuscated hex string, each byte chained with the previous one.
    private static String decodeString(String hex, int seed) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] b = new byte[len];
            for (int i = 0; i < len; i++)
                b[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            b[0] = (byte) (b[0] ^ 42);
            for (int i = 1; i < len; i++) {
                b[i] = (byte) (b[i - 1] ^ b[i] ^ 42);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static List split(String str, String splitStr) {
        List<String> result = new ArrayList();
        if (null == str || str.length() == 0) {
            return result;
        } else if (splitStr == null || splitStr.length() == 0) {
            result.add(str);
            return result;
        } else if (str.equals(splitStr)) {
            return result;
        } else {
            while (true) {
                int index = str.indexOf(splitStr);
                if (index == -1) {
                    if (!isEmpty(str)) {
                        result.add(str);
                    }
                    return result;
                } else if (index != 0) {
                    if (index > 0) {
                        result.add(str.substring(0, index));
                    }
                }
                str = str.substring(index + splitStr.length());
            }
        }
    }

    public static boolean isEmpty(final String str1) {
        return str1 == null || "".equals(str1.trim()) || str1.length() == 0;
    }

    public static boolean isAllEmpty(final String... params) {
        for (int i = 0; i < 4; i++) {
            String s = params[i];
            if (null != s && !"".equals(s) && s.length() > 0) {
                return false;
            }
        }
        return true;
    }
}
