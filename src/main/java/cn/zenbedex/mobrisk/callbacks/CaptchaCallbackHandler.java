/*
 * Adapts calls on a dynamic proxy to a TDRiskCaptchaCallback. invoke compares the called method's
 * name with names rebuilt by decryptString, answers three of them from the proxy itself, and
 * forwards three more to the wrapped callback with converted arguments. After a forwarded success
 * or failure it clears the static CaptchaLauncher.started flag, which it shares with that class.
 */
package cn.zenbedex.mobrisk.callbacks;

import cn.zenbedex.mobrisk.TDRiskCaptchaCallback;
import cn.zenbedex.mobrisk.internal.CaptchaLauncher;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CaptchaCallbackHandler implements InvocationHandler {

    /**
     * May be null; then only the three proxy-level names get an answer, and every other call
     * returns null.
     */
    TDRiskCaptchaCallback callback;

    public CaptchaCallbackHandler(TDRiskCaptchaCallback callback) {

        this.callback = callback;

    }
    /**
     * Rebuilds a name: each pair of characters becomes one byte, high nibble then low. The first
     * byte is XORed with a fixed constant, and each later byte with the decoded byte before it and
     * a key byte. Any exception is printed and gives an empty string.
     */
    private static String decryptString(String src,int key) {
        try {
            int length = src.length();
            int len = length / 2;
            char[] ch = src.toCharArray();
            byte[] bt = new byte[len];
            for (int i = 0; i < len; i++) {
                // Because len is length / 2, a trailing unpaired character is ignored.
                bt[i] = (byte) ((("").indexOf(ch[i * 2]) << 4) | (("").indexOf(ch[i * 2 + 1])));
            }
            byte keyByte = (byte) (key ^ 0x71);
            bt[0] ^= 0x5b;
            for (int i = 1; i < len; i++) {
                bt[i] = (byte) (bt[i - 1] ^ bt[i] ^ keyByte);
            }
            return new String(bt, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        if (method.getName().equals(decryptString("", 112))) {
            return proxy.getClass().toString();
        } else if (method.getName().equals(decryptString("", 12))) {
            return proxy.getClass().hashCode();
        } else if (method.getName().equals(decryptString("", 23))) {
            // Equality is proxy identity, and null args gives false.
            return args != null && proxy == args[0];
        } else if (callback != null) {
            if (method.getName().equals(decryptString("", 120))) {
                callback.onReady();
                return null;
            } else if (method.getName().equals(decryptString("", 66)) && args.length == 1) {

                callback.onSuccess(String.valueOf(args[0]));
            } else if (method.getName().equals(decryptString("", 28)) && args.length == 2) {
                // The first argument is unboxed by a cast, so it must arrive as an Integer.
                callback.onFailed((int) args[0], String.valueOf(args[1]));
            } else {
                return null;
            }
            // Only reached after onSuccess or onFailed, because onReady and unmatched names return
            // earlier and leave the flag set.
            CaptchaLauncher.started = false;

        }

        return null;

    }
}
