/*
 * Starts and stops a component loaded by name, using class and method names decoded at runtime.
 * startWithOption loads one class and calls one decoded method with false, then calls a second
 * method on it with the application context and the option's partner code and country. shutdown
 * calls a single static method. Failures in either method are logged as warnings and never thrown.
 */
package cn.zenbedex.mobrisk.internal;

import cn.zenbedex.mobrisk.TDRiskOption;
import cn.zenbedex.mobrisk.util.ContextHolder;
import cn.zenbedex.mobrisk.util.Logger2;
import cn.zenbedex.mobrisk.util.ReflectUtil;

public class RiskLauncher {
    /**
     * Uses the same pair-to-byte scheme as the sibling classes, but with this class's own XOR
     * constants, 0x50 for the seed key and 0x1d for the first byte.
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
            byte h = (byte) (seed ^ 0x50);
            buffer[0] = (byte) (buffer[0] ^ 0x1d);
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

    public static void shutdown() {
        try {
            String cls = décoder("", 104);
            String mtd = décoder("", 23);
            ReflectUtil.invokeStaticMethod(cls, null, mtd);
        } catch (Throwable e) {
            Logger2.warn(décoder("", 22) + e.toString());
        }
    }

    public static void startWithOption(TDRiskOption option) {
        try {
            String cls = décoder("", 70);
            Class<?> clazz = Class.forName(cls);
            String mtd = décoder("", 117);
            // Runs before the init call on the same class; if it throws, init is skipped because
            // both share one try.
            ReflectUtil.invokeMethod(clazz, null, mtd, false);

            String mtdInit = décoder("", 17);
            // A null option throws NullPointerException here, which the catch below logs like any
            // other failure.
            ReflectUtil.invokeMethod(clazz, null, mtdInit, ContextHolder.getContext(), option.getPartnerCode(), option.getCountry());

        } catch (Throwable e) {
            Logger2.warn(décoder("", 50) + e.toString());
        }
    }

}
