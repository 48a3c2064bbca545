/*
 * Feeds a payload to FingerprintManager.handleResponseFor in the background. A null payload is
 * ignored, and a failure only changes the owner's status, with no detection record written.
 */
package cn.zenbedex.android.core;

final class DataLoadTask implements Runnable {
    private FingerprintManager owner;
    private byte[] payload;

    DataLoadTask(FingerprintManager owner, byte[] payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A null payload returns before the owner is touched, so its status stays as it was.
        if (payload == null) {
            return;
        }
        try {
            FingerprintManager.handleResponseFor(owner, payload);
        } catch (Exception e) {
            owner.status = decodeString("", 92);
        }
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained.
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
            // The first byte is unmasked with 58 alone; each later byte is XORed with the decoded
            // byte before it and with 108, so order matters.
            result[0] = (byte) (result[0] ^ 58);
            byte prev = result[0];
            for (int i = 1; i < result.length; i++) {
                byte cur = result[i];
                result[i] = (byte) (prev ^ cur ^ 108);
                prev = result[i];
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
