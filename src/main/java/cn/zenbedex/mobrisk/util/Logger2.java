/*
 * Writes Android log lines whose tags are produced by decode on every call. debug logs every
 * message, while warn and debugIfEnabled log only when the public debugEnabled flag is true.
 */
package cn.zenbedex.mobrisk.util;

import android.util.Log;

public class Logger2 {
    private static final String logTag = decode("", 43);
    public static boolean debugEnabled = false;

    public static void debug(String message) {
        // Unlike warn and debugIfEnabled, this ignores debugEnabled.
        Log.d(decode("", 69), message);
    }

    public static void warn(String message) {
        if (debugEnabled) {
            Log.w(decode("", 29), message);
        }
    }

    // Decodes an obfuscated hex string constant (chained XOR).
    private static String decode(String value, int token) {
        // Uses the same pair-to-byte and chained XOR scheme as the launchers' decoders, with 16
        // for the first byte and token ^ 72 for the rest. For token 43 that mask is 99. Any
        // failure yields an empty string.
        String result = "";
        try {
            int length = value.length() / 2;
            char[] charArray = value.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                int charIndex = "".indexOf(charArray[k]) << 4;
                charIndex |= "".indexOf(charArray[k + 1]);
                bytes[i] = (byte) charIndex;
            }
            byte b3 = (byte) (token ^ 72);
            bytes[0] = (byte) (bytes[0] ^ 16);
            byte b4 = bytes[0];
            for (int i2 = 1; i2 < length; i2++) {
                byte b7 = bytes[i2];
                bytes[i2] = (byte) ((b4 ^ b7) ^ b3);
                b4 = bytes[i2];
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Uses the same per-call tag decoding as debug, but logs only when debugEnabled is true.
     */
    public static void debugIfEnabled(String str) {
        if (debugEnabled) {
            Log.d(decode("", 75), str);
        }
    }
}
