/*
 * Adapts calls on a dynamic proxy to a TDRiskLivenessCallback. invoke answers the string, hash and
 * equality names from the proxy's class and identity. A non-null callback gets a one-argument
 * success or a three-argument error, each argument converted with String.valueOf. Unlike the
 * captcha handler, it leaves no shared state behind.
 */
package cn.zenbedex.mobrisk.callbacks;

import cn.zenbedex.mobrisk.TDRiskLivenessCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class LivenessCallbackHandler implements InvocationHandler {

    TDRiskLivenessCallback callback;

    public LivenessCallbackHandler(TDRiskLivenessCallback callback) {

        this.callback = callback;

    }
    private static String decryptString(String src,int key) {
        try {
            int length = src.length();
            int len = length / 2;
            char[] ch = src.toCharArray();
            byte[] bt = new byte[len];
            for (int i = 0; i < len; i++) {
                bt[i] = (byte) ((("").indexOf(ch[i * 2]) << 4) | (("").indexOf(ch[i * 2 + 1])));
            }
            // The key byte is XORed into every decoded byte after the first.
            byte keyByte = (byte) (key ^ 0x32);
            bt[0] ^= 0x71;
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

        if (method.getName().equals(decryptString("", 80))) {
            return proxy.getClass().toString();
        } else if (method.getName().equals(decryptString("", 22))) {
            return proxy.getClass().hashCode();
        } else if (method.getName().equals(decryptString("", 102))) {
            return args != null && proxy == args[0];
        } else if (callback != null) {
            if (method.getName().equals(decryptString("", 96)) && args.length == 1) {
                callback.onSuccess(String.valueOf(args[0]));
            } else if (method.getName().equals(decryptString("", 17)) && args.length == 3) {
                callback.onError(String.valueOf(args[0]), String.valueOf(args[1]), String.valueOf(args[2]));
            }
        }

        // Void callback methods need no value, so null is returned for every name.
        return null;

    }
}
