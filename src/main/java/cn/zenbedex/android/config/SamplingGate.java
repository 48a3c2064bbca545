package cn.zenbedex.android.config;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.task.SimInfoCollector;
import cn.zenbedex.android.core.runtime.PrefsStore;

import java.security.SecureRandom;
import java.util.Locale;

public final class SamplingGate {
    // Decoded at class load; the result is not kept.
    static {
        decodeString("", 93);
    }

    public static boolean shouldSample(Context ctx, String tag) {
        int rate = getSampleRate(ctx, tag);
        SecureRandom r = new SecureRandom();
        return r.nextInt(100) < rate;
    }

    private static int getSampleRate(Context ctx, String tag) {
        String v = PrefsStore.getString(ctx, buildConfigKey(tag), "");
        if (TextUtils.isEmpty(v)) return 0;
        if (!v.contains(decodeString("", 97))) return 0;
        int idx = v.indexOf(decodeString("", 8));
        String rStr = v.substring(idx + 2);
        String tsStr = v.substring(0, idx);
        long ts = 0;
        int rate = 0;
        try {
            ts = Long.parseLong(tsStr, 16);
            rate = Integer.parseInt(rStr);
        } catch (Exception ignore) {
        }
        // Stored rates expire after one day.
        if (System.currentTimeMillis() - ts > 86400000L) return 0;
        return rate;
    }

    private static String buildConfigKey(String tag) {
        return decodeString("", 22) + SimInfoCollector.SimSlotInfo.digestText(tag);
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
            b[0] = (byte) (b[0] ^ 3);
            for (int i = 1; i < len; i++) {
                b[i] = (byte) (b[i - 1] ^ b[i] ^ k);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void saveSample(Context ctx, String tag, long ts, int rate) {
        String v = String.format(Locale.US, decodeString("", 42), Long.toHexString(ts), rate);
        PrefsStore.putString(ctx, buildConfigKey(tag), v);
    }
}
