package cn.zenbedex.android.payload;

import android.text.TextUtils;

import cn.zenbedex.android.core.task.IdStore;
import cn.zenbedex.android.core2.HttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc 响应头信息监听器
 */
final class PayloadHandler implements HttpClient.ResponseHeaderCallback {
    @Override
    public final void onResponseHeaders(Map headers) {
        if (headers != null) {
            try {
                final List<String> responseHeader = (List<String>) headers.get(decodeString("", 35));
                if (null != responseHeader && responseHeader.size() > 0) {
                    for (int i = 0, len = responseHeader.size(); i < len; i++) {
                        final String headerValue = responseHeader.get(i);
                        if (headerValue.contains(decodeString("", 111))) {
                            final String[] cookies = headerValue.split(decodeString("", 99));
                            for (String cookie : cookies) {
                                if (cookie.startsWith(decodeString("", 28))) {
                                    String cookieValue = cookie.substring(5, cookie.length());
                                    if (!TextUtils.isEmpty(cookieValue)) {
                                        IdStore.getInstance().setId(cookieValue);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private static String decodeString(final String encoded, int key) {
        String str = "";
        try {
            final byte[] bytes = new byte[encoded.length() / 2];
            final char[] charArray = encoded.toCharArray();
            for (int i = 0; i < bytes.length; ++i) {
                final int n = i << 1;
                bytes[i] = (byte) (("".indexOf(charArray[n]) << 4) | "".indexOf(charArray[n + 1]));
            }
            key ^= 0x38;
            bytes[0] ^= 0x10;
            byte b = bytes[0];
            for (int j = 1; j < bytes.length; ++j) {
                bytes[j] = (byte) (b ^ bytes[j] ^ key);
                b = bytes[j];
            }
            str = new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return str;
    }
}
