package cn.zenbedex.android.payload;

import cn.zenbedex.android.core2.HttpClient;

import java.util.Map;

public final class PayloadCodec extends HttpClient {
    private static HttpClient.ResponseHeaderCallback handler = new PayloadHandler();

    public static String decode(final String url, final Map params, final byte[] data, final int option) throws Exception {
        return postForm(url, params, data, option, handler);
    }
}
