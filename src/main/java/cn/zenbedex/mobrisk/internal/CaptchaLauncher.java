/*
 * Starts a captcha screen using classes looked up by name at run time, all through reflection.
 * launch creates a config object, fills it from the TDRiskOption with single-argument calls,
 * converts it with a no-argument call, and wraps the caller's TDRiskCaptchaCallback in a dynamic
 * proxy of a result interface. A static call on the launcher class takes the activity, the
 * converted config and the proxy, and returns the object held as captchaView. sendEvent tags that
 * object by country, and then a final no-argument call is made on it. Class, method and event
 * names come from decode at run time, and lastLaunchTime together with started debounces repeated
 * launches.
 */
package cn.zenbedex.mobrisk.internal;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.zenbedex.mobrisk.TDRiskCaptchaCallback;
import cn.zenbedex.mobrisk.TDRiskOption;
import cn.zenbedex.mobrisk.callbacks.CaptchaCallbackHandler;
import cn.zenbedex.mobrisk.util.ReflectUtil;

import java.lang.reflect.Proxy;

public class CaptchaLauncher {
    /**
     * Elapsed-realtime milliseconds of the latest launch attempt that got past the debounce check.
     */
    private static long lastLaunchTime = 0L;
    /**
     * Set only when a launch gets through every step without an exception reaching its catch. This
     * class never clears it, so after that every launch is subject to the one-second check.
     */
    public static boolean started;

    // Decodes an obfuscated hex string constant (chained XOR).
    private static String decode(String value, int k) {
        String result = "";
        try {
            // An odd trailing character is dropped by the integer division. Each remaining pair of
            // characters becomes one byte: the position of the first character in the lookup
            // string gives the high four bits, and the second gives the low four bits.
            int h = value.length() / 2;
            char[] cChars = value.toCharArray();
            byte[] bytes = new byte[h];
            for (int i = 0; i < h; i++) {
                int j = i * 2;
                int nibbleHigh = "".indexOf(cChars[j]) << 4;
                bytes[i] = (byte) (nibbleHigh | "".indexOf(cChars[j + 1]));
            }
            // For k = 71 this mask is 71 ^ 100 = 35. Each call site passes its own k, so the same
            // input decodes differently from site to site.
            byte b3 = (byte) (k ^ 100);

            bytes[0] = (byte) (bytes[0] ^ 11);
            byte prev = bytes[0];
            // Each byte is unmasked with the previous already-decoded byte as well as with b3, so
            // every decoded byte depends on all the bytes before it.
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

    public static void launch(Activity activity, TDRiskOption option, TDRiskCaptchaCallback callback) {
        // Ignore repeated launches within one second of a successful start.
        if (started) {
            // While started is false this check is skipped, so quick repeats all go through until
            // the first complete launch.
            if (SystemClock.elapsedRealtime() - lastLaunchTime <= 1000) {
                return;
            }
        }
        // Stamped before the try, so an attempt that then fails still restarts the one-second
        // window.
        lastLaunchTime = SystemClock.elapsedRealtime();
        try {
            // A class that cannot be found throws into the catch below. A missing or failing
            // method only makes ReflectUtil.invokeMethod return null, and the remaining steps
            // still run.
            Class captchaConfigClass = Class.forName(decode("", 71));
            Object captchaConfig = captchaConfigClass.newInstance();
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 109), new Object[]{option.getPartnerCode()});
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 41), new Object[]{option.getAppName()});
            String language = option.getLanguage();
            // Only a non-empty, all-digit language is forwarded, as an int of at least 1. A digit
            // string beyond int range makes parseInt throw, which ends the launch in the catch.
            // LivenessLauncher forwards the opposite, non-digit form.
            if (!TextUtils.isEmpty(language) && TextUtils.isDigitsOnly(language)) {
                int cLang = Integer.parseInt(language);
                if (cLang >= 1) {
                    ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 2), new Object[]{cLang});
                }
            }
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 19), new Object[]{Boolean.valueOf(option.getOpenLog())});
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 20), new Object[]{Boolean.valueOf(option.getNoFMDevice())});
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 85), new Object[]{Boolean.valueOf(option.getNeedSeqid())});
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 106), new Object[]{Boolean.valueOf(option.getTapToClose())});
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 4), new Object[]{Boolean.valueOf(option.getHideLoadHud())});
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 39), new Object[]{Boolean.valueOf(option.getHideWebCloseButton())});
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 26), new Object[]{Boolean.valueOf(option.getSkipCaptcha())});
            ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 101), new Object[]{option.getMfaId()});
            Class captchaLauncherClass = Class.forName(decode("", 61));
            Class captchaResultInterface = Class.forName(decode("", 101));
            // The proxy is defined in the launcher class's class loader and sends every call on
            // the result interface to CaptchaCallbackHandler, which holds the caller's callback.
            Object proxy = Proxy.newProxyInstance(captchaLauncherClass.getClassLoader(), new Class[]{captchaResultInterface}, new CaptchaCallbackHandler(callback));
            // The config must be fully set before this call, because the launcher receives its
            // return value, not captchaConfig itself.
            Object config = ReflectUtil.invokeMethod(captchaConfigClass, captchaConfig, decode("", 25), new Object[0]);
            // The receiver is null, so the target must be static. The returned object is not
            // checked for null before being passed on.
            Object captchaView = ReflectUtil.invokeMethod(captchaLauncherClass, null, decode("", 23), new Object[]{activity, config, proxy});
            // Tagging happens after the object is created and before the final call on it.
            sendEvent(captchaView, option.getCountry());
            ReflectUtil.invokeMethod(captchaLauncherClass, captchaView, decode("", 10), new Object[0]);
            started = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks an event name and a key from the country: three specific values each get their own
     * pair, and any other value gets a fallback pair. It then reflectively calls a method on a
     * class named at run time, with captchaView as the receiver and the key, the event name and 1
     * as arguments. A null country throws at the first equals, which aborts launch before the
     * final call.
     */
    private static void sendEvent(Object captchaView, String country) {
        String eventName = "";

        String key;
        if (country.equals(decode("", 2))) {
            eventName = decode("", 60);
            key = decode("", 7);
        } else if (country.equals(decode("", 4))) {
            eventName = decode("", 69);
            key = decode("", 78);
        } else if (country.equals(decode("", 119))) {
            eventName = decode("", 15);
            key = decode("", 29);
        } else {
            eventName = decode("", 102);
            key = decode("", 39);
        }
        // invokeStaticMethod matches by name only, so the first declared method with this name
        // receives these three arguments.
        ReflectUtil.invokeStaticMethod(decode("", 32), captchaView, decode("", 33), new Object[]{key, eventName, Integer.valueOf(1)});
    }
}
