/*
 * Sends a POST with a raw byte body to a URL built from a base address plus URL-encoded
 * parameters, and returns the response body as one string. postForm builds the query string and
 * passes it to sendRequest. sendRequest chooses HTTPS or plain HTTP from the URL's protocol, may
 * install the shared suffix-checking verifier, and installs a protocol-limiting socket factory
 * when Config.proxyEnabled is set. A non-200 status comes back as a logged error string rather
 * than an exception. Response headers reach an optional callback before the body is read.
 */
package cn.zenbedex.android.core2;

import cn.zenbedex.android.core.runtime.Logger2;
import cn.zenbedex.android.core.settings.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpClient {
    static {
        decodeString("", 26);
    }

    /**
     * Protocol list that each TlsSocketFactory socket is narrowed to while Config.proxyEnabled is
     * set.
     */
    private static final String[] tlsProtocols = { decodeString("", 113) };

    /**
     * One verifier instance is shared by all connections; it has no fields, so calls do not affect
     * each other.
     */
    private static HostnameVerifier hostnameVerifier = new HostnameSuffixVerifier();

    private static String sendRequest(
            URL url,
            byte[] reqBytes,
            String headerValue,
            int sslChoice,
            ResponseHeaderCallback callback)
            throws Exception {

        HttpURLConnection conn;
        if (decodeString("", 117).equals(url.getProtocol())) {
            // Opening with Proxy.NO_PROXY connects directly even if a system proxy is configured.
            HttpsURLConnection httpsConn = (HttpsURLConnection)url.openConnection(Proxy.NO_PROXY);
            if (sslChoice == 2) { // additionally check both host names against allowed suffixes
                httpsConn.setHostnameVerifier(hostnameVerifier);
            }

            // Without this the connection keeps the platform's default TLS socket factory.
            if (Config.proxyEnabled) {
                httpsConn.setSSLSocketFactory(new TlsSocketFactory(null, null, null));
            }

            conn = httpsConn;
        } else {
            conn = (HttpURLConnection)url.openConnection(Proxy.NO_PROXY);
        }

        conn.setRequestProperty(decodeString("", 97), headerValue);
        conn.setConnectTimeout(Config.connectTimeoutMs);
        // The same Config value bounds both connecting and each read.
        conn.setReadTimeout(Config.connectTimeoutMs);
        // Output must be enabled before getOutputStream is called, or the request body cannot be
        // written.
        conn.setDoOutput(true);
        conn.setRequestMethod(decodeString("", 90));

        OutputStream os = conn.getOutputStream();
        os.write(reqBytes);
        os.flush();

        // getResponseCode sends the request and waits for the status line; 200 is the only status
        // treated as success, so redirects and other 2xx codes also take the error path.
        int statusCode = conn.getResponseCode();
        if (statusCode != 200) {
            // The message is a fixed prefix followed by the numeric status, e.g. a 404 gives the
            // prefix then 404, returned in place of a body.
            String errorMsg = decodeString("", 42) + statusCode;
            Logger2.logError(errorMsg);
            return errorMsg;
        }

        // Headers are passed only for a 200 response and before the body is read; exceptions from
        // the callback are swallowed so they cannot abort the request.
        if (callback != null) {
            try {
                callback.onResponseHeaders(conn.getHeaderFields());
            } catch (Exception e) {
                // ignore
            }
        }

        InputStream is = conn.getInputStream();
        BufferedReader respReader = new BufferedReader(new InputStreamReader(is, decodeString("", 32)));
        StringBuilder builder = new StringBuilder();

        String line;
        // readLine strips line terminators, so a body with lines a and b comes back as ab.
        while ((line = respReader.readLine()) != null) {
            builder.append(line);
        }

        is.close();
        os.close();

        return builder.toString();
    }

    /**
     * Each character pair becomes one byte. The first byte is XORed with a fixed constant, and
     * each later byte with the previous decoded byte and a mask derived from key, so bytes must be
     * processed left to right. An odd trailing character is ignored, and any exception prints a
     * stack trace and yields an empty string.
     */
    private static String decodeString(String obfuscated, int key) {
        try {
            int length = obfuscated.length() / 2;
            char[] chars = obfuscated.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                data[i] = (byte)("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos+1]));
            }

            byte mask = (byte)(key ^ 0x24);
            data[0] = (byte)(data[0] ^ 0xe);
            byte lastClear = data[0];
            for (int i = 1; i < length; i++) {
                data[i] = (byte)(lastClear ^ data[i] ^ mask);
                lastClear = data[i];
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Entries with null values are skipped. Values are URL-encoded but keys are appended as given,
     * and each entry is followed by a decoded separator. Keys and values must be Strings or the
     * casts throw ClassCastException.
     */
    public static String postForm(String baseUrl, Map params, byte[] reqBytes, int sslMode, ResponseHeaderCallback callback) throws Exception {
        StringBuilder urlBuilder = new StringBuilder();
        for (Object o : params.entrySet()) {
            if (((Map.Entry)o).getValue() == null) {
                continue;
            }

            urlBuilder.append((String)((Map.Entry)o).getKey());
            urlBuilder.append(decodeString("", 54));
            urlBuilder.append(URLEncoder.encode((String)((Map.Entry)o).getValue(), decodeString("", 9)));
            urlBuilder.append(decodeString("", 2));
        }

        if (!params.isEmpty()) {
            // Runs only when params is non-empty and removes the final character of the assembled
            // query.
            urlBuilder.deleteCharAt(urlBuilder.length() - 1);
        }

        // The base URL and query are joined by a decoded separator; new URL throws
        // MalformedURLException if the result is not a valid URL.
        String urlStr = baseUrl + decodeString("", 67) + urlBuilder.toString();
        URL url = new URL(urlStr);

        return sendRequest(url, reqBytes, decodeString("", 54), sslMode, callback);
    }

    /**
     * Receives the response header map, and only for status 200.
     */
    static public interface ResponseHeaderCallback {
        void onResponseHeaders(Map headers);
    }

    /**
     * SSLSocketFactory backed by its own SSLContext, initialized with null arguments so the
     * default key managers, trust managers and random source apply. Each createSocket delegates to
     * that context's factory and, while Config.proxyEnabled is set, narrows the enabled protocols
     * to tlsProtocols.
     */
    public static final class TlsSocketFactory extends SSLSocketFactory {
        private SSLContext sslContext;

        public TlsSocketFactory(KeyManager[] keyManagerArr, TrustManager[] trustManagerArr, SecureRandom random) {
            try {
                this.sslContext = SSLContext.getInstance(decodeString("", 113));
                this.sslContext.init(null, null, null);
            } catch (Exception e) {
            }
        }

        /**
         * Same decoding scheme as the outer helper, but with a fixed mask for later bytes and a
         * different first-byte constant.
         */
        private static String decodeString(String obfuscated, int key) {
            try {
                int length = obfuscated.length() / 2;
                char[] chars = obfuscated.toCharArray();
                byte[] data = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    data[i] = (byte)("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos+1]));
                }

                data[0] = (byte)(data[0] ^ 0x36);
                byte lastClear = data[0];
                for (int i = 1; i < length; i++) {
                    data[i] = (byte)(lastClear ^ data[i] ^ 0x48);
                    lastClear = data[i];
                }
                return new String(data, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public final Socket createSocket(String str, int i)
                throws IOException, UnknownHostException {
            SSLSocket sslSocket = (SSLSocket)this.sslContext.
                    getSocketFactory().createSocket(str, i);
            // Protocols are narrowed after creation; with proxyEnabled false the context's default
            // protocols stay enabled.
            if (Config.proxyEnabled) {
                sslSocket.setEnabledProtocols(tlsProtocols);
            }
            return sslSocket;
        }

        @Override
        public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2)
                throws IOException, UnknownHostException {
            SSLSocket socket = (SSLSocket)this.sslContext.
                    getSocketFactory().createSocket(str, i);
            if (Config.proxyEnabled) {
                socket.setEnabledProtocols(tlsProtocols);
            }
            return socket;
        }

        @Override
        public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
            SSLSocket socket = (SSLSocket) this.sslContext.
                    getSocketFactory().createSocket(inetAddress, i);
            if (Config.proxyEnabled) {
                socket.setEnabledProtocols(tlsProtocols);
            }
            return socket;
        }

        @Override
        public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
            SSLSocket socket = (SSLSocket) this.sslContext.
                    getSocketFactory().createSocket(inetAddress, i, inetAddress2, i2);
            if (Config.proxyEnabled) {
                socket.setEnabledProtocols(tlsProtocols);
            }
            return socket;
        }

        @Override
        public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
            SSLSocket socket2 = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, str, i, z);
            if (Config.proxyEnabled) {
                socket2.setEnabledProtocols(tlsProtocols);
            }
            return socket2;
        }

        /**
         * Cipher suite lists come straight from the wrapped context's factory.
         */
        @Override
        public final String[] getDefaultCipherSuites() {
            return this.sslContext.getSocketFactory().getDefaultCipherSuites();
        }

        @Override
        public final String[] getSupportedCipherSuites() {
            return this.sslContext.getSocketFactory().getSupportedCipherSuites();
        }
    }
}
