/*
 * Starts a liveness check using classes looked up by name at run time, all through reflection,
 * with launch attempts debounced to one per second. launch creates a config object and copies into
 * it, from TDRiskOption, the credentials, the environment, the language, the country, the page and
 * audio switches, and any non-negative timeouts. It then converts the config with a no-argument
 * call. The converted config goes to a static call together with the context from ContextHolder. A
 * dynamic proxy wrapping TDRiskLivenessCallback then goes to a second static call, which is found
 * by exact parameter type.
 */
package cn.zenbedex.mobrisk.internal;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.zenbedex.mobrisk.TDRiskLivenessCallback;
import cn.zenbedex.mobrisk.TDRiskOption;
import cn.zenbedex.mobrisk.callbacks.LivenessCallbackHandler;
import cn.zenbedex.mobrisk.util.ContextHolder;
import cn.zenbedex.mobrisk.util.ReflectUtil;

import java.lang.reflect.Proxy;

public class LivenessLauncher {
    /**
     * Unlike CaptchaLauncher, every attempt is checked against this value, so a launch that failed
     * still blocks the next second.
     */
    private static long lastLaunchTime = 0;

    // Decodes an obfuscated hex string constant (chained XOR).
    private static String decode(String value, int k) {
        // Uses the same pair-to-byte and chained XOR scheme as CaptchaLauncher.decode, but with
        // its own constants: 45 for the first byte and k ^ 81 for the rest. For k = 125 that mask
        // is 44, so results differ from the other classes' decoders for the same input.
        String result = "";
        try {
            int h = value.length() / 2;
            char[] cChars = value.toCharArray();
            byte[] bytes = new byte[h];
            for (int i = 0; i < h; i++) {
                int j = i * 2;
                int nibbleHigh = "".indexOf(cChars[j]) << 4;
                nibbleHigh |= "".indexOf(cChars[j + 1]);
                bytes[i] = (byte) nibbleHigh;
            }
            byte b3 = (byte) (k ^ 81);
            bytes[0] = (byte) (bytes[0] ^ 45);
            byte prev = bytes[0];
            // Each later byte is unmasked with the previous decoded byte and b3, so decoding must
            // run in order from the first byte.
            for (int i2 = 1; i2 < h; i2++) {
                byte curByte = bytes[i2];
                bytes[i2] = (byte) ((prev ^ curByte) ^ b3);
                prev = bytes[i2];
            }
            return new String(bytes, "");
        } catch (Exception e2) {
            e2.printStackTrace();
            return result;
        }
    }

    public static void launch(TDRiskOption option, String seqId, TDRiskLivenessCallback callback) {
        // Ignore repeated launches within one second.
        if (SystemClock.elapsedRealtime() - lastLaunchTime <= 1000) {
            return;
        }
        // The window starts at the attempt, whether or not the launch below succeeds.
        lastLaunchTime = SystemClock.elapsedRealtime();
        // A class that cannot be found throws into the catch. A missing or failing setter only
        // returns null from ReflectUtil, and the steps after it still run.
        try {
            Class liveConfigClass = Class.forName(decode("", 125));
            Object liveConfig = liveConfigClass.newInstance();
            ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 18), new Object[]{option.getPartnerCode()});
            ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 112), new Object[]{option.getPartnerKey()});
            // The environment is sent only when it is non-empty; otherwise no call is made for it.
            if (!TextUtils.isEmpty(option.getEnv())) {
                ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 83), new Object[]{option.getEnv()});
            }
            String language = option.getLanguage();
            // Only a non-empty language that is not all digits is forwarded, as the raw string.
            // The all-digit form is the one CaptchaLauncher uses.
            if (!TextUtils.isEmpty(language) && !TextUtils.isDigitsOnly(language)) {
                ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 32), new Object[]{option.getLanguage()});
            }
            ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 52), new Object[]{option.getCountry()});
            ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 84), new Object[]{Boolean.valueOf(option.isShowReadyPage())});
            ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 15), new Object[]{Boolean.valueOf(option.isPlayAudio())});
            ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 53), new Object[]{Boolean.valueOf(option.isShowSuccessResultPage())});
            ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 64), new Object[]{Boolean.valueOf(option.isShowFailResultPage())});
            ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 52), new Object[]{option.getlivenessDetectionThreshold()});
            // Each timeout is forwarded only when it is zero or greater, so a negative value
            // leaves that setting out of the config.
            if(option.getLivenessHttpTimeOut()>=0){
                ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 99), new Object[]{option.getLivenessHttpTimeOut()});
            }
            if(option.getFaceMissingInterval()>=0){
                ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 25), new Object[]{option.getFaceMissingInterval()});
            }
            if(option.getPrepareStageTimeout()>=0){
                ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 13), new Object[]{option.getPrepareStageTimeout()});
            }
            if(option.getActionStageTimeout()>=0){
                ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 87), new Object[]{option.getActionStageTimeout()});
            }
            Class launcherClass = Class.forName(decode("", 49));
            Class resultClass = Class.forName(decode("", 68));
            // The proxy implements the result interface in the launcher class's class loader and
            // routes every call to LivenessCallbackHandler.
            Object resultProxy = Proxy.newProxyInstance(launcherClass.getClassLoader(), new Class[]{resultClass}, new LivenessCallbackHandler(callback));
            Object configObj = ReflectUtil.invokeMethod(liveConfigClass, liveConfig, decode("", 46), new Object[0]);
            // Passes whatever ContextHolder holds, which is null if setContext has not yet been
            // given a non-null context.
            ReflectUtil.invokeMethod(launcherClass, null, decode("", 118), new Object[]{ContextHolder.getContext(), configObj});
            // This call is resolved with getDeclaredMethod and the exact interface type, climbing
            // superclasses if needed, instead of by name only. An IllegalArgumentException thrown
            // inside the target is rethrown by ReflectUtil and lands in the catch.
            ReflectUtil.invokeMethodWithTypes(launcherClass, null, decode("", 39), new Class[]{resultClass}, new Object[]{resultProxy});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
