package cn.zenbedex.android.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.core2.NetConfig;
import cn.zenbedex.android.core.runtime.AppEnv;
import cn.zenbedex.android.core.runtime.PrefsStore;
import cn.zenbedex.android.crypto.CryptoUtil;
import cn.zenbedex.android.core.task.SimInfoCollector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务端配置管理器 - 负责从服务端响应中提取并存储配置信息
 * <p>
 * 存储的Key名由标签与哈希值拼接而成，部分存储值经 Base64 编码。
 */
public class ConfigManager {

    private static volatile ConfigManager instance;

    static {
        // 预解码字符串常量（结果未使用）
        decryptString("", 54);
        decryptString("", 16);
        decryptString("", 7);
        decryptString("", 7);
        decryptString("", 90);
        decryptString("", 13);
        decryptString("", 24);
    }

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从服务端JSON响应中提取并存储配置
     *
     * @param context  上下文
     * @param response 完整的JSON响应
     */
    public void updateFromJson(Context context, JSONObject response) {
        try {
            JSONObject data = response.optJSONObject(decryptString("", 81));
            if (data != null) {
                String environment = data.optString(decryptString("", 109));
                String encryptSeq = data.optString(decryptString("", 17));

                if (!TextUtils.isEmpty(environment) && !TextUtils.isEmpty(encryptSeq)) {
                    // 解密serverSeq
                    String serverSeq = CryptoUtil.decryptBase64(encryptSeq, decryptString("", 33));
                    if (TextUtils.isEmpty(serverSeq)) {
                        return;
                    }
                    putStoredValue(context, decryptString("", 118), environment);
                    putStoredValue(context, decryptString("", 54), encodeBase64(serverSeq));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public final AppEnv loadServerConfig(Context context) {
        try {
            String encoded = getStoredValue(context, decryptString("", 64), "");
            String raw = decodeBase64(encoded);
            if (TextUtils.isEmpty(raw)) {
                return null;
            }
            JSONObject json = new JSONObject(raw);

            List<String> names = new CopyOnWriteArrayList<String>();
            List<String> pkgs  = new CopyOnWriteArrayList<String>();
            List<String> paths = new CopyOnWriteArrayList<String>();

            JSONArray ja0 = json.optJSONArray(decryptString("", 102));
            JSONArray ja1 = json.optJSONArray(decryptString("", 25));
            JSONArray ja2 = json.optJSONArray(decryptString("", 123));

            if (ja0 != null) {
                for (int i = 0; i < ja0.length(); i++) {
                    String v = ja0.optString(i);
                    if (!TextUtils.isEmpty(v)) {
                        names.add(v);
                    }
                }
            }
            if (ja1 != null) {
                for (int i = 0; i < ja1.length(); i++) {
                    String v = ja1.getString(i);
                    if (!TextUtils.isEmpty(v)) {
                        pkgs.add(v);
                    }
                }
            }
            if (ja2 != null) {
                for (int i = 0; i < ja2.length(); i++) {
                    String v = ja2.optString(i);
                    if (!TextUtils.isEmpty(v)) {
                        paths.add(v);
                    }
                }
            }
            return new AppEnv(names, pkgs, paths);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * 读取已存储的令牌值
     */
    public final String getStoredToken(Context context) {
        String key = decryptString("", 40);
        String fallback = decryptString("", 85);
        return getStoredValue(context, key, fallback);
    }

    /**
     * 按混淆后的key读取存储值
     */
    private String getStoredValue(Context context, String tag, String fallback) {
        String literalKey = buildKey(tag);
        return PrefsStore.getString(context, literalKey, fallback);
    }

    /**
     * 按混淆后的key写入存储值
     */
    private void putStoredValue(Context context, String tag, String value) {
        String literalKey = buildKey(tag);
        PrefsStore.putString(context, literalKey, value);
    }

    /**
     * 构建混淆存储key: tag + 分隔符 + md5Hex(appKey + 常量 + serverUrl)
     */
    private static String buildKey(String tag) {
        String appKey = NetConfig.appKey;
        String seq = decryptString("", 37);
        String serverUrl = NetConfig.serverUrl;
        String hashInput = appKey + seq + serverUrl;
        String hash = SimInfoCollector.SimSlotInfo.digestText(hashInput);
        return tag + decryptString("", 0) + hash;
    }

    /**
     * 解码混淆字符串常量
     */
    private static String decryptString(String hexStr, int key) {
        try {
            byte[] chars = new byte[hexStr.length() / 2];
            char[] hexChars = hexStr.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[(i * 2) + 1]));
            }
            byte b = (byte) (key ^ 0x11);
            chars[0] = (byte) (chars[0] ^ 0x4c);
            for (int i = 1; i < chars.length; i++) {
                chars[i] = (byte) (chars[i - 1] ^ (chars[i] ^ b));
            }
            return new String(chars, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Base64编码
     */
    private static String encodeBase64(String value) {
        try {
            byte[] encoded = Base64.encode(value.getBytes(decryptString("", 112)), Base64.DEFAULT);
            return new String(encoded, decryptString("", 123));
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Base64解码
     */
    private static String decodeBase64(String value) {
        try {
            byte[] decoded = Base64.decode(value, Base64.DEFAULT);
            return new String(decoded, decryptString("", 69));
        } catch (Throwable ignored) {
            return "";
        }
    }
}
