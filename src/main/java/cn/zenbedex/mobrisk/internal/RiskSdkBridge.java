/*
 * Connects public callback interfaces and option objects to a component loaded by name, always
 * through reflection. fetchSignToken returns the component's token, or on failure the JSON error
 * description built by buildErrorJson. registerErrorCallback and registerRiskCallback wrap the
 * caller's callback in a dynamic proxy for an interface loaded by name and pass it, or null, to a
 * registration method. configure flattens a TDRiskOption into a String-keyed map plus an env
 * string and passes both to one static method.
 */
package cn.zenbedex.mobrisk.internal;

import android.text.TextUtils;

import cn.zenbedex.mobrisk.TDErrorCodeCallback;
import cn.zenbedex.mobrisk.TDRiskCallback;
import cn.zenbedex.mobrisk.TDRiskOption;
import cn.zenbedex.mobrisk.callbacks.ErrorCodeCallbackHandler;
import cn.zenbedex.mobrisk.callbacks.EventCallbackHandler;
import cn.zenbedex.mobrisk.util.ContextHolder;
import cn.zenbedex.mobrisk.util.Logger2;
import cn.zenbedex.mobrisk.util.ReflectUtil;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RiskSdkBridge {
    /**
     * Uses the same pair-to-byte scheme as the sibling classes, with this class's own constants:
     * 0x42 for the seed key and 0x40 for the first byte.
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
            byte h = (byte) (seed ^ 0x42);
            buffer[0] = (byte) (buffer[0] ^ 0x40);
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
     * Never throws. On any Throwable, the returned string is the error JSON in place of a token,
     * so callers receive text in either case.
     */
    public static String fetchSignToken() {
        String token;
        try {
            String cStr = décoder("", 13);
            String mStr = décoder("", 50);
            // The cast assumes the reflective result is a String; a ClassCastException is caught
            // below like any other failure.
            token = (String) ReflectUtil.invokeStaticMethod(cStr, null, mStr, ContextHolder.getContext());
        } catch (Throwable t) {
            JSONObject j = buildErrorJson(t);
            token = String.valueOf(j);
            Logger2.warn(décoder("", 29) + token);
        }
        return token;
    }

    /**
     * Records the throwable's localized message and class name, then only the first stack frame
     * whose class name contains a decoded marker. If building the object fails, a new empty
     * JSONObject is returned, so callers always get a non-null object.
     */
    private static JSONObject buildErrorJson(Throwable t) {
        try {
            JSONObject result = new JSONObject();
            result.put(décoder("", 91), t.getLocalizedMessage());
            result.put(décoder("", 18), t.getClass().getName());
            StackTraceElement[] stack = t.getStackTrace();
            for (StackTraceElement element : stack) {
                String cls = element.getClassName();
                if (cls.contains(décoder("", 123))) {
                    String elem = element.toString();
                    result.put(décoder("", 121), elem);
                    break;
                }
            }
            return result;
        } catch (Throwable ex) {
            return new JSONObject();
        }
    }

    /**
     * A null callback is not skipped: null is passed to the registration method instead of a
     * proxy. Failures are only logged, as error JSON.
     */
    public static void registerErrorCallback(TDErrorCodeCallback callback) {
        try {
            String cls1Name = décoder("", 125);
            Class<?> cls1 = Class.forName(cls1Name);

            String cls2Name = décoder("", 40);
            Class<?> handlerIdf = Class.forName(cls2Name);

            Object handlerIns = null;

            if (callback != null) {
                // Proxy.newProxyInstance requires handlerIdf to be an interface visible from this
                // loader; otherwise it throws, and the catch below logs the error.
                ClassLoader cl = cls1.getClassLoader();
                Class<?>[] ifcs = new Class<?>[]{handlerIdf};
                handlerIns = Proxy.newProxyInstance(cl, ifcs, new ErrorCodeCallbackHandler(callback));
            }

            String mtdName = décoder("", 109);
            ReflectUtil.invokeMethodWithTypes(cls1, null, mtdName, new Class[]{handlerIdf}, new Object[]{handlerIns});

        } catch (Throwable t) {
            JSONObject j = buildErrorJson(t);
            String errMes = String.valueOf(j);
            Logger2.warn(décoder("", 62) + errMes);
        }
    }

    /**
     * Unlike registerErrorCallback, a failure is reported to the callback itself through onEvent
     * with the error JSON. When callback is null, a failure is neither logged nor reported.
     */
    public static void registerRiskCallback(TDRiskCallback callback) {
        try {
            String cls1Name = décoder("", 104);
            Class<?> cls1 = Class.forName(cls1Name);

            String cls2Name = décoder("", 87);
            Class<?> handlerIdf = Class.forName(cls2Name);

            Object handlerIns = null;
            if (callback != null) {
                ClassLoader cl = cls1.getClassLoader();
                Class<?>[] ifcs = new Class<?>[]{handlerIdf};
                handlerIns = Proxy.newProxyInstance(cl, ifcs, new EventCallbackHandler(callback));
            }

            String mtdName = décoder("", 77);
            ReflectUtil.invokeMethodWithTypes(cls1, null, mtdName, new Class[]{handlerIdf}, new Object[]{handlerIns});

        } catch (Throwable t) {
            if (callback != null) {
                JSONObject j = buildErrorJson(t);
                String errMes = String.valueOf(j);
                Logger2.warn(décoder("", 121) + errMes);
                callback.onEvent(errMes);

            }
        }
    }

    /**
     * Most optional settings are added only when non-empty, non-zero or set, each under its own
     * decoded key. Options mask and custom message are always added, and a HashMap stores null
     * values as they are. A null option fails at the first getter and is swallowed below.
     */
    public static void configure(TDRiskOption option) {
        try {
            String coreCls = décoder("", 109);
            Class<?> c = Class.forName(coreCls);

            String m = décoder("", 21);

            Map<String, Object> params = new HashMap<>();
            params.put(décoder("", 104), option.getPartnerCode());
            params.put(décoder("", 42), option.getCountry());
            params.put(décoder("", 8), option.getAppKey());
            params.put(décoder("", 73), décoder("", 54));
            // Both this branch and the domain branch also change the caller's option through
            // setPlatform. When both values are present, the domain branch runs second, so its
            // platform value is the one that remains.
            if (!TextUtils.isEmpty(option.getEnterpriseUrl())) {
                params.put(décoder("", 39), option.getEnterpriseUrl());
                option.setPlatform(décoder("", 101));
                params.put(décoder("", 104), décoder("", 10));
            }
            if (!TextUtils.isEmpty(option.getDomain())) {
                params.put(décoder("", 55), option.getDomain());
                option.setPlatform(décoder("", 59));
                params.put(décoder("", 83), décoder("", 29));
            }
            if (!TextUtils.isEmpty(option.getAppName())) {
                params.put(décoder("", 83), option.getAppName());
            }
            if (!TextUtils.isEmpty(option.getClientKey())) {
                params.put(décoder("", 77), option.getClientKey());
            }
            if (!TextUtils.isEmpty(option.getCustomProcessName())) {
                params.put(décoder("", 95), option.getCustomProcessName());
            }
            if (!TextUtils.isEmpty(option.getChannel())) {
                params.put(décoder("", 125), option.getChannel());
            }
            if (!TextUtils.isEmpty(option.getCollectLevel())) {
                params.put(décoder("", 116), option.getCollectLevel());
            }
            // Zero counts as unset for the three numeric options, so an explicit 0 is never passed
            // on.
            if (option.getHttpTimeOut() != 0) {
                params.put(décoder("", 105), option.getHttpTimeOut());
            }
            if (option.getBlackBoxMaxSize() != 0) {
                params.put(décoder("", 70), option.getBlackBoxMaxSize());
            }
            if (option.getWaitTime() != 0) {
                params.put(décoder("", 56), option.getWaitTime());
            }
            if (option.getForceTLSVersion()) {
                params.put(décoder("", 80), false);
            }
            if (option.getDebugger()) {
                params.put(décoder("", 93), true);
            }
            if (option.getRunningTasks()) {
                params.put(décoder("", 13), false);
            }
            if (option.getInstallPackageList()) {
                params.put(décoder("", 108), false);
            }
            if (option.getGPS()) {
                params.put(décoder("", 48), true);
            }
            if (option.getReadPhone()) {
                params.put(décoder("", 0), false);
            }
            if (option.getSensor()) {
                params.put(décoder("", 53), false);
            }
            if (option.getAlwaysDemotion()) {
                params.put(décoder("", 46), option.getAlwaysDemotion());
            }
            if (option.getUseDemotionData()) {
                params.put(décoder("", 104), option.getUseDemotionData());
            }

            // Each of the four disable flags always adds exactly one entry, with a different
            // decoded key for the disabled branch and for the enabled branch.
            if (option.isWifiMacDisable()) {
                params.put(décoder("", 61), false);
            } else {
                params.put(décoder("", 42), true);
            }
            if (option.isGoogleAidDisable()) {
                params.put(décoder("", 32), false);
            } else {
                params.put(décoder("", 76), true);
            }
            if (option.isOaidDisable()) {
                params.put(décoder("", 60), false);
            } else {
                params.put(décoder("", 48), true);
            }
            if (option.isStorageIdDisable()) {
                params.put(décoder("", 116), false);
            } else {
                params.put(décoder("", 103), true);
            }
            params.put(décoder("", 14), option.getOptionsMask());
            params.put(décoder("", 24), option.getCustomMessage());
            // env defaults to the empty string rather than null when the option has none.
            String env = "";
            if (!TextUtils.isEmpty(option.getEnv())) {
                env = option.getEnv();
            }
            Logger2.debugIfEnabled(décoder("", 22) + params.toString());

            ReflectUtil.invokeMethodWithTypes(c, null, m, new Class[]{Map.class, String.class}, new Object[]{params, env});
        } catch (Throwable t) {
            // Only IllegalArgumentException escapes. It is rebuilt from the message alone, losing
            // the original stack trace and cause; every other Throwable is swallowed without
            // logging.
            if (t instanceof IllegalArgumentException) {
                throw new IllegalArgumentException(t.getMessage());
            }
        }
    }

}
