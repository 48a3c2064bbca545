package cn.zenbedex.android.config;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.probe.TimedValue;
import cn.zenbedex.android.core.task.SimInfoCollector;
import cn.zenbedex.android.core.runtime.AppEnv;
import cn.zenbedex.android.core.runtime.Logger2;
import cn.zenbedex.android.core.runtime.PrefsStore;
import cn.zenbedex.android.core.settings.Config;
import cn.zenbedex.android.shell.common.DeviceInfoCollector;
import cn.zenbedex.android.shell.common.DetectionCodes;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.config.ConfigReader;
import cn.zenbedex.android.shell.config.JsonFilter;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Manages device tokens and their encrypted storage.
 */
public final class TokenManager {

    private static final Object lock = new Object();
    private static final HashSet usedValues = new HashSet();

    private static int retryCount = 0;
    private static TimedValue cachedToken;

    private static String getStoreKey() {
        return AppEnv.getUidString() != null
                ? ConfigMigrator.buildTokenKey(decryptString("", 35))
                : ConfigMigrator.buildSecondKey(decryptString("", 102));
    }

    private static String encodePayload(String data) throws UnsupportedEncodingException {
        return decryptString("", 121) +
                Base64.encodeToString(data.getBytes(decryptString("", 102)), 11);
    }

    public static boolean hasValidToken(Context context) {
        TimedValue tv = readCachedToken(context);
        if (tv == null) return false;
        long diff = System.currentTimeMillis() - tv.getTimestamp();
        return diff <= 259200000L;
    }

    public static TimedValue readCachedToken(Context context) {
        ConfigMigrator.migrateKeys(context);
        String cached = ConfigReader.readConfigValue(context, getStoreKey());
        if (TextUtils.isEmpty(cached) || !cached.contains(decryptString("", 114))) return null;
        int sep = cached.indexOf(decryptString("", 124));
        String key = StringUtils.reverse(cached.substring(sep + 2));
        long ts = Long.parseLong(cached.substring(0, sep), 16);
        return new TimedValue(key, ts);
    }

    // Decodes an obfuscated string constant (hex pairs chained with an XOR key).
    private static String decryptString(String encoded, int key) {
        String result = "";
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];

            for(int i = 0; i < length; ++i) {
                int pos = i << 1;
                int high = "".indexOf(chars[pos]) << 4;
                int low = "".indexOf(chars[pos + 1]);
                bytes[i] = (byte)(high | low);
            }

            byte mask = (byte)(key ^ 30);
            bytes[0] = (byte)(bytes[0] ^ 32);
            byte previous = bytes[0];

            for(int i = 1; i < length; ++i) {
                bytes[i] = (byte)(previous ^ bytes[i] ^ mask);
                previous = bytes[i];
            }

            result = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void saveToken(String tokenId) {
        synchronized (lock) {
            cachedToken = new TimedValue(tokenId, SystemClock.elapsedRealtime() - 10000L);
        }
    }

    public static boolean hasValidCachedToken() {
        synchronized (lock) {
            return cachedToken != null
                    && !TextUtils.isEmpty(cachedToken.getText())
                    && SystemClock.elapsedRealtime() - cachedToken.getTimestamp() <= 259200000L;
        }
    }

    public static String getCachedTokenValue() {
        synchronized (lock) {
            return cachedToken != null ? cachedToken.getText() : null;
        }
    }

    public static String buildEncryptedDeviceInfo(Context context) {
        try {
            Context ctx = context != null ? context : AppEnv.findApplicationContext();
            JSONObject dataWrapper = new JSONObject();
            String deviceCode = DetectionCodes.getDeviceCode();
            String deviceData = DetectionCodes.getDeviceData();
            dataWrapper.put(decryptString("", 25), deviceCode);
            dataWrapper.put(decryptString("", 43), deviceData);

            long ts = System.currentTimeMillis();
            dataWrapper.put(decryptString("", 111), ts);

            TimedValue cached = readCachedToken(ctx);
            if (cached != null && !TextUtils.isEmpty(cached.getText())) {
                dataWrapper.put(decryptString("", 113), cached.getText());
            } else {
                Logger2.logWarn(decryptString("", 10), new Object[0]);
                dataWrapper.put(decryptString("", 103), "");
            }

            dataWrapper.put(decryptString("", 76), Config.channelParam != null ? Config.channelParam : "");
            String deviceInfo = DeviceInfoCollector.getDeviceInfo(ctx, ts);
            dataWrapper.put(decryptString("", 120), deviceInfo);

            dataWrapper.put(decryptString("", 76), 1);
            dataWrapper.put(decryptString("", 82), decryptString("", 5));

            String filtered = JsonFilter.filterJson(dataWrapper, Config.maxRecords);
            return encodePayload(filtered);
        } catch (Throwable t) {
            JSONObject errorObj = DetectionCodes.buildErrorJson(t);
            Logger2.logError(decryptString("", 111) + errorObj);
            return errorObj.toString();
        }
    }

    public static String buildEncryptedPayload(String inputData) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(decryptString("", 32), 1);
            payload.put(decryptString("", 70), decryptString("", 48));
            payload.put(decryptString("", 64), Config.channelParam != null ? Config.channelParam : "");

            String code = DetectionCodes.getDeviceCode();
            String deviceData = DetectionCodes.getDeviceData();
            if (!TextUtils.isEmpty(code) && !decryptString("", 119).equals(code)) {
                payload.put(decryptString("", 58), code);
            }

            if (!TextUtils.isEmpty(deviceData)) {
                payload.put(decryptString("", 7), deviceData);
            }

            String endpoint = Config.endpointParam != null ? Config.endpointParam : "";
            if (!TextUtils.isEmpty(endpoint) && DetectionCodes.isEndpointAllowed()) {
                payload.put(decryptString("", 109), endpoint);
            }

            payload.put(decryptString("", 21), inputData);
            long ts = System.currentTimeMillis();
            payload.put(decryptString("", 66), ts);

            String filtered = JsonFilter.filterJson(payload, Config.maxRecords);
            return encodePayload(filtered);
        } catch (Throwable t) {
            JSONObject errorObj = DetectionCodes.buildErrorJson(t);
            Logger2.logError(decryptString("", 90) + errorObj);
            return errorObj.toString();
        }
    }

    // Keeps asking the native helper until it yields a value not handed out before,
    // or until too many repeats were seen in a row; when it yields nothing, the base value stands.
    public static String obtainUniqueValue(String baseValue, int fallbackNs) {
        while (!TextUtils.isEmpty(baseValue)) {
            if (usedValues.size() >= 1000) {
                usedValues.clear();
                retryCount = 0;
            }

            String candidate = (String) HelperJNI.o0o0Oo0(
                    47,
                    new Object[0]
            );

            if (candidate != null) {
                if (usedValues.add(candidate)) {
                    return candidate;
                } else if (retryCount >= 20) {
                    retryCount = 0;
                    return candidate;
                } else {
                    retryCount++;
                }
            } else {
                break;
            }
        }

        return baseValue;
    }

    public static void uploadToken(Context context, String key) {
        if (context == null) {
            Logger2.logWarn(decryptString("", 68), new Object[0]);
            return;
        }

        String ks = buildStoreKey(decryptString("", 17));
        long ts = System.currentTimeMillis();
        String hexTs = Long.toHexString(ts);
        String encoded = StringUtils.reverse(key);
        String storeVal = String.format(Locale.US, decryptString("", 45), hexTs, encoded);
        PrefsStore.putString(context, ks, storeVal);
    }

    public static void storeToken(Context context, String key, long ts) {
        String encoded = StringUtils.reverse(key);
        long adjustedTs = ts - 10000L;
        String hexTs = Long.toHexString(adjustedTs);
        String val = String.format(Locale.US, decryptString("", 61), hexTs, encoded);
        String ks = getStoreKey();
        PrefsStore.putString(context, ks, val);
    }

    public static String fetchToken(Context context) {
        if (context == null) {
            Logger2.logWarn(decryptString("", 15), new Object[0]);
            return null;
        }

        String ks = buildStoreKey(decryptString("", 33));
        String rawVal = PrefsStore.getString(context, ks, null);

        if (!TextUtils.isEmpty(rawVal) && rawVal.contains(decryptString("", 23))) {
            int sep = rawVal.indexOf(decryptString("", 3));
            String tokenPart = rawVal.substring(sep + 2);
            String token = StringUtils.reverse(tokenPart);
            long storedTs = Long.parseLong(rawVal.substring(0, sep), 16);

            if (System.currentTimeMillis() - storedTs <= 259200000L) {
                return token;
            }
        } else {
            Logger2.logWarn(decryptString("", 44), new Object[0]);
        }

        return null;
    }

    private static String buildStoreKey(String namespace) {
        String urlNs = Config.baseUrl + decryptString("", 12) + Config.tokenParam;
        String hash = SimInfoCollector.SimSlotInfo.digestText(urlNs);
        return namespace + decryptString("", 52) + hash;
    }
}
