/*
 * Maps a caller-supplied mode string onto an execution mode and hands it, through reflection, to
 * static methods whose class and method names are produced at runtime by the private decoder.
 * applyMode compares the mode against five decoded candidates. Only a match leads to the
 * reflective calls: the first receives the chosen execution mode, and the second receives the
 * application context, a zero, a decoded string and the app's version name. An unmatched mode is
 * only logged.
 */
package cn.zenbedex.mobrisk.internal;

import android.text.TextUtils;

import cn.zenbedex.mobrisk.util.ContextHolder;
import cn.zenbedex.mobrisk.util.Logger2;
import cn.zenbedex.mobrisk.util.ReflectUtil;
import cn.zenbedex.mobrisk.util.VersionCache;

public class RiskInitializer {
    /**
     * Turns each pair of characters into one byte by looking both up in an alphabet as high and
     * low nibbles. The first byte is XORed with a fixed constant. Each later byte is XORed with
     * the already decoded previous byte and with a key derived from seed, so one wrong byte
     * corrupts every byte after it. Any exception is printed and yields an empty string.
     */
    private static String décoder(String input, int seed) {
        try {
            int charCount = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] buffer = new byte[charCount];
            for (int i = 0; i < buffer.length; i++) {
                int index = i * 2;
                int currentDigit = "".indexOf(chars[index]) << 4;
                currentDigit |= "".indexOf(chars[index + 1]);
                buffer[i] = (byte) currentDigit;
            }
            byte h = (byte) (seed ^ 0x74);
            buffer[0] = (byte) (buffer[0] ^ 0x51);
            for (int i = 1; i < buffer.length; i++) {
                byte prev = buffer[i - 1];
                byte curr = buffer[i];
                byte decoded = (byte) (prev ^ curr ^ h);
                buffer[i] = decoded;
            }
            return new String(buffer, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @param mode 模式
     */

    public static void applyMode(String mode) {
        // A null or empty mode returns at once, with no lookup and no reflective call.
        if (TextUtils.isEmpty(mode)) {
            return;
        }

        String executionMode = null;

        if (mode.equals(décoder("", 82))) {
            executionMode = décoder("", 109);
        } else if (mode.equals(décoder("", 10))) {
            executionMode = décoder("", 114);
        } else if (mode.equals(décoder("", 46))) {
            executionMode = décoder("", 76);
        } else if (mode.equals(décoder("", 70))) {
            executionMode = décoder("", 100);
        } else if (mode.equals(décoder("", 101))) {
            executionMode = décoder("", 45);
        }

        // executionMode stays null when no candidate equals mode; the first equal candidate wins.
        if (executionMode == null) {
            Logger2.warn(décoder("", 103) + mode);

        } else {
            // Both reflective calls share one try. If the first throws, the second never runs, and
            // any Throwable is dropped without logging.
            try {
                String clsRiskName = décoder("", 20);
                String mtdRiskName = décoder("", 56);
                ReflectUtil.invokeStaticMethod(clsRiskName, null, mtdRiskName, executionMode);

                String clsSignName = décoder("", 12);
                String mtdSignName = décoder("", 69);
                ReflectUtil.invokeStaticMethod(clsSignName, null, mtdSignName, ContextHolder.getContext(), 0, décoder("", 25), VersionCache.getVersionName(ContextHolder.getContext()));
            } catch (Throwable e) {
            }
        }
    }
}
