/*
 * Hands a byte array to FingerprintManager.handleResponseFor on whatever thread runs the task, and
 * turns any Exception from it into a status value on the owner plus a LOAD_ERROR detection record
 * holding the exception text.
 */
package cn.zenbedex.android.core;

import cn.zenbedex.android.shell.common.DetectionCodes;

final class ByteLoadTask implements Runnable {
    private FingerprintManager owner;
    private byte[] data;

    ByteLoadTask(FingerprintManager owner, byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            FingerprintManager.handleResponseFor(owner, data);
        } catch (Exception e) {
            // Status is set first, so the owner is updated even if recording the detection code
            // fails.
            owner.status = decodeString("", 105);
            DetectionCodes.markWithMessage(DetectionCodes.Stage.LOAD_ERROR, e.toString());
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
            result[0] = (byte) (result[0] ^ 49);
            byte prev = result[0];
            // Each byte is XORed with the already decoded byte before it and with 47, so the loop
            // must run front to back.
            for (int i = 1; i < result.length; i++) {
                byte cur = result[i];
                result[i] = (byte) (prev ^ cur ^ 47);
                prev = result[i];
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
