/*
 * Obtains a signature result from a class loaded by name and converts it into a TDAPISignResult.
 * Each public method calls one static method with a context, an event, and either a code string or
 * a map. A non-null result goes to convertResult, which reads three values from it by further
 * reflective calls. A null result gives a fallback with an empty value, errorCode 4002 and a
 * decoded default message.
 */
package cn.zenbedex.mobrisk.internal;

import android.content.Context;

import cn.zenbedex.mobrisk.TDAPISignResult;
import cn.zenbedex.mobrisk.util.ReflectUtil;

import java.util.Map;

public class SignResultProvider {
    private static final String keyLabel = décoder("", 105);
    private static final String valueLabel = décoder("", 73);
    /**
     * errorCode is both the fallback result's code and the code used when a converted result
     * supplies none.
     */
    private static int errorCode = 4002;
    private static String defaultSignature = décoder("", 103);

    private static TDAPISignResult emptyResult() {
        return new TDAPISignResult("", errorCode, defaultSignature);
    }

    public static TDAPISignResult getSignResult(Context context, String event, String code) {
        String clsName = décoder("", 38);
        String mtdName = décoder("", 24);
        Object raw = ReflectUtil.invokeStaticMethodWithTypes(clsName, null, mtdName, new Class[]{Context.class, String.class, String.class}, new Object[]{context, event, code});
        // A null return, whatever caused it, yields emptyResult rather than null.
        if (raw != null) {
            return convertResult(raw);
        }
        return emptyResult();
    }

    public static TDAPISignResult getSignResultWithMap(Context context, String event, Map params) {
        String clsName = décoder("", 15);
        String mtdName = décoder("", 69);

        Object raw = ReflectUtil.invokeStaticMethodWithTypes(clsName, null, mtdName, new Class[]{Context.class, String.class, Map.class}, new Object[]{context, event, params});

        if (raw != null) {
            return convertResult(raw);
        }
        return emptyResult();

    }

    private static TDAPISignResult convertResult(Object raw) {
        String subName = décoder("", 10);
        String subProp = décoder("", 86);

        // Each of the three reads passes raw as the target object; this first value is cast to
        // String, so any other type throws ClassCastException.
        String valStr = (String) ReflectUtil.invokeStaticMethod(subName, raw, subProp);

        subName = décoder("", 112);
        subProp = décoder("", 61);
        Object valCode = ReflectUtil.invokeStaticMethod(subName, raw, subProp);

        subName = décoder("", 86);
        subProp = décoder("", 41);
        Object valMsg = ReflectUtil.invokeStaticMethod(subName, raw, subProp);

        // A null code falls back to errorCode, while a non-null code must be an Integer or the
        // cast throws. The message may be null and is passed through unchanged.
        return new TDAPISignResult(valStr, valCode == null ? errorCode : (Integer) valCode, (String) valMsg);
    }

    /**
     * Uses the same pair-to-byte scheme with its own constants, 0x0c and 0x27. It also runs during
     * class initialisation, because three static fields are set from its results.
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
            byte h = (byte) (seed ^ 0xc);
            buffer[0] = (byte) (buffer[0] ^ 0x27);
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
}
