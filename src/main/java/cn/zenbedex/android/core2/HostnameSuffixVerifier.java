/*
 * Accepts a TLS connection only when three checks pass. The requested host name must end with one
 * of two fixed suffixes, and so must the session's peer host. The platform's default verifier must
 * also accept the certificate for that name.
 */
package cn.zenbedex.android.core2;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class HostnameSuffixVerifier implements HostnameVerifier {
    /**
     * Turns each pair of characters into one byte, then undoes a running XOR in which each later
     * byte is mixed with the previous decoded byte and a mask derived from key; an odd trailing
     * character is ignored, and any failure prints a stack trace and yields an empty string.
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

            byte mask = (byte)(key ^ 0x21);
            data[0] = (byte)(data[0] ^ 0x5e);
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

    @Override
    public final boolean verify(String expectedHostname, SSLSession sslSession) {
        if (TextUtils.isEmpty(expectedHostname) || (!expectedHostname.endsWith(decodeString("", 26)) && !expectedHostname.endsWith(decodeString("", 115)))) {
            return false;
        }

        String hostname = sslSession.getPeerHost();
        // The peer host is checked separately, so a suffix match on the requested name alone is
        // not enough.
        if (!hostname.endsWith(decodeString("", 99)) && !hostname.endsWith(decodeString("", 23))) {
            return false;
        }

        return HttpsURLConnection.getDefaultHostnameVerifier().verify(expectedHostname, sslSession);
    }
}
