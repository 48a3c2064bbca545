/*
 * Reads stored configuration strings from preferences through PrefsStore. Both public readers
 * first call ConfigMigrator.migrateEntry with one decoded name, then look up a second decoded name
 * passed through ConfigMigrator.appendDeviceId, so migration always comes before the lookup.
 * readConfigValue skips both steps and reads a key the caller gives. A stored empty value comes
 * back as null.
 */
package cn.zenbedex.android.shell.config;

import android.content.Context;

import cn.zenbedex.android.config.ConfigMigrator;
import cn.zenbedex.android.core.runtime.PrefsStore;

/**
 * 配置数据读取工具类.
 * 完成加载和解析配置信息, 并返回具体数据
 */
public final class ConfigReader {

    /**
     * 将配置信息读出并返回
     *
     * @param in 输入参数
     * @return 返回配置信息
     */
    public static String readConfig(Context in) {
        /*
         * 判断输入参数是否有效
         */
        if (in == null) {
            return null;
        }

        if (in == null)
            return null;
        // Migration is called before the lookup, in the same order in both readers, and only once
        // the context is known to be non-null.
        ConfigMigrator.migrateEntry(in, decodeString("", 10));
        return readPref(in, ConfigMigrator.appendDeviceId(decodeString("",
                12)));
    }

    /**
     * 读取指定key对应的value
     *
     * @param context context
     * @param key     指定key
     * @return 返回value, 为空时返回null
     */
    private static String readPref(Context context, String key) {
        // A missing key falls back to the empty default, so a missing key and a stored empty value
        // both end as null.
        String resultString = PrefsStore.getString(context, key, "");
        if ("".equals(resultString)) {
            return null;
        } else {
            return resultString;
        }
    }

    /**
     * 将另外一位置的配置信息读出并返回
     *
     * @param in context
     * @return 返回配置信息
     */
    public static String readAltConfig(Context in) {
        if (in == null)
            return null;
        ConfigMigrator.migrateEntry(in, decodeString("", 72));
        return readPref(in,
                ConfigMigrator.appendDeviceId(decodeString("", 115)));
    }

    /**
     * 读取指定key的配置值
     *
     * @param c   context
     * @param key 指定key
     * @return 返回指定value
     */
    public static String readConfigValue(Context c, String key) {
        // Unlike the two readers, no migration runs here and the key is used exactly as given.
        return readPref(c, key);
    }

    /**
     * Turns hex text into bytes two characters at a time, each character's position in a lookup
     * string giving one nibble. It then undoes a chained XOR and builds a String with a named
     * charset. Any exception is printed and yields an empty string.
     */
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
            // Mixing byte taken from the key: key 10 gives 10 ^ 34 = 40, and key 12 gives 46.
            byte xtea = (byte) (key ^ 34);
            bytes[0] ^= 31;
            byte lastByte = bytes[0];
            // Each byte is XORed with the previous already-decoded byte and the mixing byte, so
            // bytes must be handled left to right.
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

}
