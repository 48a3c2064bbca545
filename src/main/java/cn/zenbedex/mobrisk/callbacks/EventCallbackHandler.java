/*
 * Adapts calls on a dynamic proxy to a TDRiskCallback. invoke answers the string, hash and
 * equality names from the proxy, and passes a one-argument event name to onEvent as a string.
 */
package cn.zenbedex.mobrisk.callbacks;

import cn.zenbedex.mobrisk.TDRiskCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class EventCallbackHandler implements InvocationHandler {

    TDRiskCallback callback;

    public EventCallbackHandler(TDRiskCallback callback) {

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
            // The decoding rule is the same as in the other handlers, with different constants.
            byte keyByte = (byte) (key ^ 0x27);
            bt[0] ^= 0x66;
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

        if (method.getName().equals(decryptString("", 68))) {
            return proxy.getClass().toString();
        } else if (method.getName().equals(decryptString("", 25))) {
            return proxy.getClass().hashCode();
        } else if (method.getName().equals(decryptString("", 109))) {
            return args != null && proxy == args[0] ;
        } else  if (method.getName().equals(decryptString("", 108)) && args.length == 1) {
            if (callback != null)
                callback.onEvent(String.valueOf(args[0]));
        }

        // A null callback or an unmatched name falls through to here silently.
        return null;

    }
}
