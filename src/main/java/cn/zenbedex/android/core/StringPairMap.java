/*
 * Builds a raw HashMap of ten string pairs at construction. Each key and value is produced by the
 * class's own decoder from an encoded literal and an int key.
 */
package cn.zenbedex.android.core;

import java.util.HashMap;

final class StringPairMap extends HashMap {
    StringPairMap(FingerprintManager owner) {
        // Insertion order does not matter to HashMap. But if two keys decode to the same string,
        // the later put replaces the earlier value and the map holds fewer than ten entries.
        put(decodeString("", 49), decodeString("", 17));
        put(decodeString("", 50), decodeString("", 15));
        put(decodeString("", 23), decodeString("", 88));
        put(decodeString("", 43), decodeString("", 92));
        put(decodeString("", 71), decodeString("", 1));
        put(decodeString("", 87), decodeString("", 110));
        put(decodeString("", 34), decodeString("", 77));
        put(decodeString("", 46), decodeString("", 53));
        put(decodeString("", 112), decodeString("", 5));
        put(decodeString("", 5), decodeString("", 37));
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key-derived mask.
    private static String decodeString(String encoded, int key) {
        try {
            int byteLen = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] result = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                int high = "".indexOf(chars[i << 1]) << 4;
                int low = "".indexOf(chars[(i << 1) + 1]);
                result[i] = (byte) (high | low);
            }
            // For example, key 49 gives a mask of 49 ^ 67 = 114, which is XORed together with the
            // previous decoded byte into every byte after the first.
            byte mixKey = (byte) (key ^ 67);
            result[0] = (byte) (result[0] ^ 76);
            byte prev = result[0];
            for (int i = 1; i < result.length; i++) {
                byte cur = result[i];
                result[i] = (byte) (prev ^ cur ^ mixKey);
                prev = result[i];
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
