package cn.zenbedex.android.config;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.task.SimInfoCollector;
import cn.zenbedex.android.core2.NetConfig;
import cn.zenbedex.android.core.runtime.AppEnv;
import cn.zenbedex.android.core.runtime.PrefsStore;
import cn.zenbedex.android.core.settings.Config;

import java.io.File;

public final class ConfigMigrator {
    // Decoded at class load; the results are not kept.
    static {
        decodeString("", 64);
        decodeString("", 0);
        decodeString("", 47);
        decodeString("", 36);
        decodeString("", 35);
        decodeString("", 17);
        decodeString("", 103);
        decodeString("", 33);
    }

    public static String buildTokenKey(String prefix) {
        return prefix + decodeString("", 5) + SimInfoCollector.SimSlotInfo.digestText(NetConfig.appKey + decodeString("", 62) + NetConfig.serverUrl + decodeString("", 68) + AppEnv.getUidString());
    }

    public static String buildSecondKey(String prefix) {
        return prefix + decodeString("", 11) + SimInfoCollector.SimSlotInfo.digestText(NetConfig.appKey + decodeString("", 44) + NetConfig.serverUrl);
    }

    public static String appendDeviceId(String name) {
        String uid = AppEnv.getUidString();
        if (decodeString("", 19).equals(Config.baseUrl)) {
            name += decodeString("", 11);
        }
        if (uid != null) {
            name += decodeString("", 27) + SimInfoCollector.SimSlotInfo.digestPrefix(uid);
        }
        return name;
    }

    // Decodes an obfuscated hex string, each byte chained with the previous one.
    private static String decodeString(String hex, int seed) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] b = new byte[len];
            for (int i = 0; i < len; i++)
                b[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            byte k = (byte) (seed ^ 0x4a);
            b[0] = (byte) (b[0] ^ 0x26);
            for (int i = 1; i < len; i++) {
                b[i] = (byte) (b[i - 1] ^ b[i] ^ k);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void migrateKeys(Context context) {
        String k1 = buildSecondKey(decodeString("", 52));
        String k2 = buildTokenKey(decodeString("", 75));
        if (k1.equals(k2)) {
            return;
        }
        String v1 = PrefsStore.getString(context, k1, "");
        String v2 = PrefsStore.getString(context, k2, "");
        if (!TextUtils.isEmpty(v1)) {
            if (TextUtils.isEmpty(v2)) {
                PrefsStore.putString(context, k2, v1);
            }
            PrefsStore.removeKey(context, k1);
        }
    }

    public static void migrateEntry(Context context, String key) {
        String oldDeviceIdKey;
        String oldSessionIdKey;
        if (decodeString("", 58).equals(Config.baseUrl)) {
            oldDeviceIdKey = decodeString("", 44);
            oldSessionIdKey = decodeString("", 9);
        } else {
            oldDeviceIdKey = decodeString("", 92);
            oldSessionIdKey = decodeString("", 75);
        }
        String fpValue = PrefsStore.getStringFrom(context, decodeString("", 40), key, "");
        if (TextUtils.isEmpty(fpValue)) {
            String uid = AppEnv.getUidString();
            if (uid != null) {
                String uidKey = key + decodeString("", 19) + SimInfoCollector.SimSlotInfo.digestPrefix(uid);
                fpValue = PrefsStore.getStringFrom(context, decodeString("", 25), uidKey, "");
            }
            if (TextUtils.isEmpty(fpValue)) {
                return;
            }
        }

        if (decodeString("", 19).equals(key)) {
            String oldDId = PrefsStore.getString(context, oldDeviceIdKey, "");
            if (decodeString("", 64).equals(oldDId)) {
                return;
            }
        }
        if (decodeString("", 44).equals(key)) {
            String oldSId = PrefsStore.getString(context, oldSessionIdKey, "");
            if (decodeString("", 50).equals(oldSId)) {
                return;
            }
        }

        String newKey = appendDeviceId(key);
        if (key.equals(newKey)) return;
        String newEncryptV = PrefsStore.getString(context, newKey, "");
        if (!TextUtils.isEmpty(newEncryptV)) return;
        PrefsStore.putString(context, newKey, fpValue);
        if (decodeString("", 32).equals(key)) PrefsStore.putString(context, oldDeviceIdKey, decodeString("", 102));
        if (decodeString("", 38).equals(key)) PrefsStore.putString(context, oldSessionIdKey, decodeString("", 110));
    }

    public static void migrateFile(Context context, String fsPath, String key) {
        File f = new File(fsPath);
        String oldDeviceIdKey;
        String oldSessionIdKey;
        if (decodeString("", 104).equals(Config.baseUrl)) {
            oldDeviceIdKey = decodeString("", 126);
            oldSessionIdKey = decodeString("", 25);
        } else {
            oldDeviceIdKey = decodeString("", 92);
            oldSessionIdKey = decodeString("", 72);
        }

        if (!f.exists()) {
            String uid = AppEnv.getUidString();
            if (uid != null) {
                fsPath += decodeString("", 123) + SimInfoCollector.SimSlotInfo.digestPrefix(uid);
                f = new File(fsPath);
                if (!f.exists()) return;
            }
        }

        String fn = f.getName();
        String newFn = appendDeviceId(fn);
        if (fn.equals(newFn)) return;
        if (decodeString("", 60).equals(key)) {
            String oldDId = PrefsStore.getString(context, oldDeviceIdKey, "");
            if (decodeString("", 35).equals(oldDId)) return;
        }
        if (decodeString("", 81).equals(key)) {
            String oldSId = PrefsStore.getString(context, oldSessionIdKey, "");
            if (decodeString("", 12).equals(oldSId)) return;
        }

        File nf = new File(f.getParent(), newFn);
        if (!f.exists() || nf.exists()) return;
        if (FileUtils.copyFile(f, nf)) {
            if (decodeString("", 120).equals(key)) {
                PrefsStore.putString(context, oldDeviceIdKey, decodeString("", 123));
            }
            if (decodeString("", 98).equals(key)) {
                PrefsStore.putString(context, oldSessionIdKey, decodeString("", 117));
            }
        }
    }
}
