/*
 * Shrinks a JSON object in place when an estimate of its serialized size reaches a threshold, then
 * returns the object's string form. At or above the limit, it reads one field as text and parses
 * it as an array. It removes one field from each object in that array and stores the array back.
 * If the estimate is strictly above the limit, it also drops another top-level field. All field
 * names come from the private decodeString.
 */
package cn.zenbedex.android.shell.config;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON信息裁剪器.
 * 对过长的json内容进行裁剪
 */
public final class JsonFilter {

    private static String decodeString(String target, int key) {
        try {
            int len = target.length() / 2;
            char[] chars = target.toCharArray();
            byte[] bytes = new byte[len];
            int firstIndex;
            for (int i = 0; i < len; i++) {
                firstIndex = "".indexOf(chars[2 * i]) << 4;
                firstIndex |= "".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) firstIndex;
            }
            // Same chained-XOR decoding with its own constants: key 87 gives 87 ^ 46 = 121.
            byte xtea = (byte) (key ^ 46);
            bytes[0] ^= 125;
            byte lastByte = bytes[0];
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ lastByte ^ xtea);
                lastByte = bytes[i];
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 封装的json字符串裁剪逻辑
     *
     * @param input 输入的json对象
     * @param size  长度阈值
     * @return 裁剪后的json字符串
     */
    public static String filterJson(JSONObject input, int size) {
        // Integer arithmetic: 300 characters gives 300 * 4 / 3 = 400, so with size 400 trimming
        // starts.
        int length = input.toString().length() * 4 / 3;
        // 待加密的json完整内容
        if (length >= size) {
            String arrayStr = input.optString(decodeString("", 87)); //$NON-NLS-1$
            // A missing or empty field returns the object unchanged.
            if (TextUtils.isEmpty(arrayStr)) {
                return input.toString();
            }
            JSONArray array;
            try {
                // 解析为json数组
                array = new JSONArray(arrayStr);
            } catch (final JSONException jsonException) {
                // Text that does not parse as a JSON array also returns the object unchanged.
                return input.toString();
            }
            // 从数组的每个对象中去掉一个字段
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not objects are skipped.
                if (item != null) {
                    item.remove(decodeString("", 63)); //$NON-NLS-1$
                }
            }
            // The array was parsed from text, so its edits exist only in that copy until this put;
            // a put failure is ignored.
            try {
                // 将裁剪后的数组重新放入
                input.put(decodeString("", 39), array); //$NON-NLS-1$
            } catch (JSONException e) {
            }
            // 依然过长 - 再去掉一个字段
            if (length > size) {
                // This uses the length measured before trimming. The extra field is therefore
                // removed whenever the first estimate was strictly above size, and at exactly size
                // only the array is trimmed.
                input.remove(decodeString("", 110)); //$NON-NLS-1$
            }
        }
        return input.toString();
    }

}
