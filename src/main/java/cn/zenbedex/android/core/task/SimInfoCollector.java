package cn.zenbedex.android.core.task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.zenbedex.android.config.PermissionUtils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SimInfoCollector {

    public static final String[] keyNames;
    private static String[] lookupKeys;
    private static HashMap valueCache;

    public static class SimSlotInfo {
        String carrierCode;
        int subscriptionId;
        String serialNumber;

        // Decodes an obfuscated hex string with this class's own key.
        private static String decodeText(String s, int seed) {
            try {
                int len = s.length() / 2;
                byte[] buf = new byte[len];
                char[] chars = s.toCharArray();
                for (int i = 0; i < len; i++) {
                    buf[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
                }
                byte k = (byte) (seed ^ 0x34);
                buf[0] ^= 0x74;
                for (int i = 1; i < buf.length; i++) {
                    buf[i] = (byte) (buf[i - 1] ^ buf[i] ^ k);
                }
                return new String(buf, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public SimSlotInfo(int subscriptionId, String slotIndex, String serialNumber, String carrierCode) {
            this.subscriptionId = subscriptionId;
            this.serialNumber = serialNumber;
            this.carrierCode = carrierCode;
        }

        public static String digestPrefix(String data) {
            String hex = digestText(data);
            return TextUtils.isEmpty(hex) ? hex : hex.substring(0, 32);
        }

        public static String digestText(String data) {
            try {
                return digestBytes(data.getBytes(decodeText("", 93)));
            } catch (Exception e) {
                return "";
            }
        }

        public static String digestBytes(byte[] source) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(decodeText("", 41));
                messageDigest.update(source);
                return toHexUpper(messageDigest.digest());
            } catch (Exception e) {
                return "";
            }
        }

        public static String toHexUpper(byte[] bytes) {
            if (bytes != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < bytes.length; i++) {
                    String hexString = Integer.toHexString(bytes[i] & 255);
                    if (hexString.length() == 1) {
                        hexString = "0" + hexString;
                    }
                    stringBuffer.append(hexString.toUpperCase());
                }
                return stringBuffer.toString();
            }
            return "";
        }

        public static byte[] hexToBytes(String str) {
            if (str.length() <= 0) {
                return null;
            }
            byte[] bytes = new byte[(str.length() / 2)];
            for (int i = 0; i < (str.length() / 2); i++) {
                int pos = i * 2;
                bytes[i] = (byte) ((Integer.parseInt(str.substring(pos, pos + 1), 16) << 4) + Integer.parseInt(str.substring(pos + 1, pos + 2), 16));
            }
            return bytes;
        }
    }

    interface LazyValue {
        Object get();
    }

    static {
        decodeText("", 53);
        decodeText("", 4);
        valueCache = null;
        lookupKeys = new String[]{decodeText("", 24), decodeText("", 61), decodeText("", 12), decodeText("", 0), decodeText("", 123), decodeText("", 86), decodeText("", 121), decodeText("", 92), decodeText("", 105), decodeText("", 92), decodeText("", 43), decodeText("", 90), decodeText("", 49)};
        valueCache = new HashMap();
        keyNames = new String[]{decodeText("", 24), decodeText("", 113), decodeText("", 98), decodeText("", 102), decodeText("", 99), decodeText("", 55), decodeText("", 88), decodeText("", 61), decodeText("", 55), decodeText("", 0), decodeText("", 109), decodeText("", 123), decodeText("", 121), decodeText("", 19), decodeText("", 124), decodeText("", 22)};
    }

    private static Map collectFromTelephonyManager(Context context, TelephonyManager telephonyManager) {
        Map result = new HashMap();
        SimSlotInfo firstSlot = querySimSlot(0, context);
        String networkValue = (String) getOrCompute(lookupKeys[4], new NetworkCountryProvider(telephonyManager));
        String[] keys = keyNames;
        result.put(keys[6], networkValue);
        String serial;
        String carrier;
        if (firstSlot != null) {
            serial = firstSlot.serialNumber;
            carrier = firstSlot.carrierCode;
        } else {
            serial = (String) getOrCompute(lookupKeys[5], new SimSerialReader(telephonyManager));
            carrier = (String) getOrCompute(lookupKeys[6], new NetworkOperatorSupplier(telephonyManager));
        }
        result.put(keys[7], serial);
        result.put(keys[8], carrier);
        String operator = "";
        if (telephonyManager.getSimState() == 5) {
            operator = (String) getOrCompute(lookupKeys[7], new SimOperatorProvider(telephonyManager));
        }
        result.put(keys[9], operator);
        int intValue = ((Integer) getOrCompute(lookupKeys[8], new SimCountReader(telephonyManager))).intValue();
        try {
            // Hands the value to a reflectively loaded class; failures are ignored.
            Class cls = Class.forName(decodeText("", 4));
            cls.getDeclaredMethod(decodeText("", 28), int.class, Object.class).invoke(cls, 46, new Object[]{intValue});
        } catch (Throwable th) {
        }
        result.put(keys[10], "" + intValue);
        result.put(keys[11], "");
        return result;
    }

    private static Map collectByReflection(Context context, TelephonyManager telephonyManager, Object target, Class<?> cls) {
        Map result = new HashMap();
        if (decodeText("", 100).equals(cls.getName()) && PermissionUtils.isSdkAtLeast(23)) {
            telephonyManager.getClass();
        }
        SimSlotInfo firstSlot = querySimSlot(0, context);
        SimSlotInfo secondSlot = querySimSlot(1, context);
        int firstSubId = 0;
        int secondSubId = 1;
        if (firstSlot != null) {
            firstSubId = firstSlot.subscriptionId;
        }
        if (secondSlot != null) {
            secondSubId = secondSlot.subscriptionId;
        }
        String[] keys = keyNames;
        Class<?>[] noParamTypes = new Class[0];

        String value = invokeForString(target, cls, keys[6], noParamTypes, firstSubId);
        if (decodeText("", 76).equals(value) || "".equals(value)) {
            value = (String) getOrCompute(lookupKeys[4], new NetworkCountryProvider(telephonyManager));
        }
        result.put(keys[6], joinValues(value, invokeForString(target, cls, keys[6], noParamTypes, secondSubId)));
        decodeText("", 90);
        if (firstSlot != null) {
            value = firstSlot.serialNumber;
        } else {
            value = invokeForString(target, cls, keys[7], noParamTypes, firstSubId);
        }
        if (decodeText("", 15).equals(value)) {
            value = (String) getOrCompute(lookupKeys[5], new SimSerialReader(telephonyManager));
        }
        result.put(keys[7], joinValues(value, secondSlot != null ? secondSlot.serialNumber : ""));
        decodeText("", 67);
        if (firstSlot != null) {
            value = firstSlot.carrierCode;
        } else {
            value = invokeForString(target, cls, keys[8], noParamTypes, firstSubId);
        }
        if (decodeText("", 63).equals(value)) {
            value = (String) getOrCompute(lookupKeys[6], new NetworkOperatorSupplier(telephonyManager));
        }
        result.put(keys[8], joinValues(value, secondSlot != null ? secondSlot.carrierCode : ""));
        value = invokeForString(target, cls, keys[9], noParamTypes, 0);
        if (decodeText("", 49).equals(value)) {
            value = (String) getOrCompute(lookupKeys[7], new SimOperatorProvider(telephonyManager));
        }
        result.put(keys[9], joinValues(value, invokeForString(target, cls, keys[9], noParamTypes, 1)));
        value = invokeForString(target, cls, keys[10], noParamTypes, firstSubId);
        if (decodeText("", 117).equals(value)) {
            value = "" + getOrCompute(lookupKeys[8], new SimCountReader(telephonyManager));
        }
        result.put(keys[10], joinValues(value, invokeForString(target, cls, keys[10], noParamTypes, secondSubId)));
        result.put(keys[11], joinValues("", ""));
        return result;
    }

    private static SimSlotInfo querySimSlot(int slotIndex, Context context) {
        Uri uri = Uri.parse(decodeText("", 121));
        Cursor cursor = null;
        SimSlotInfo simSlotInfo = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{decodeText("", 52), decodeText("", 82), decodeText("", 61), decodeText("", 8), decodeText("", 79), decodeText("", 42)}, decodeText("", 70), new String[]{String.valueOf(slotIndex)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int subscriptionId = cursor.getInt(cursor.getColumnIndex(decodeText("", 115)));
                String slotText = cursor.getString(cursor.getColumnIndex(decodeText("", 21)));
                String serialNumber = cursor.getString(cursor.getColumnIndex(decodeText("", 31)));
                int leadingCode = cursor.getInt(cursor.getColumnIndex(decodeText("", 76)));
                int trailingCode = cursor.getInt(cursor.getColumnIndex(decodeText("", 15)));
                String carrierCode = leadingCode + String.format(Locale.US, decodeText("", 4), Integer.valueOf(trailingCode));
                if (subscriptionId > 0) {
                    simSlotInfo = new SimSlotInfo(subscriptionId, slotText, serialNumber, carrierCode);
                }
            }
        } catch (Throwable th) {
        }
        if (cursor != null) {
            cursor.close();
        }
        return simSlotInfo;
    }

    private static Object invokeStaticNoArg(Object target, Class<?> cls, String methodName) {
        Object result = null;
        try {
            result = cls.getDeclaredMethod(methodName).invoke(null);
        } catch (Throwable th) {
        }
        return result;
    }

    // Returns the cached value for the key, computing and caching it when absent.
    private static Object getOrCompute(String key, LazyValue value) {
        if (valueCache.containsKey(key) && !TextUtils.isEmpty(key)) {
            return valueCache.get(key);
        }
        Object computed = value.get();
        if (computed != null) {
            valueCache.put(key, computed);
        }
        return computed;
    }

    private static String invokeForString(Object target, Class<?> cls, String methodName, Class<?>[] paramTypes, Object... params) {
        try {
            Object invoke = cls.getDeclaredMethod(methodName, paramTypes).invoke(target, params);
            if (invoke == null) {
                return decodeText("", 42);
            }
            if (invoke.toString().isEmpty()) {
                return "";
            }
            return invoke.toString();
        } catch (Throwable th) {
            return decodeText("", 1);
        }
    }

    // Decodes an obfuscated hex string.
    private static String decodeText(String data, int seed) {
        try {
            int len = data.length() / 2;
            byte[] buf = new byte[len];
            char[] chars = data.toCharArray();
            for (int i = 0; i < len; i++) {
                buf[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
            }
            byte k = (byte) (seed ^ 0x43);
            buf[0] ^= 0x22;
            for (int i = 1; i < buf.length; i++) {
                buf[i] = (byte) (buf[i - 1] ^ buf[i] ^ k);
            }
            return new String(buf, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Joins the values of both slots, substituting placeholders for missing ones.
    private static String joinValues(String value1, String value2) {
        String first = value1 == null || "".equals(value1) ? decodeText("", 33) : value1;
        String second = value2 == null || "".equals(value2) ? decodeText("", 15) : value2;
        return first + decodeText("", 18) + second;
    }

    public static Map getSimInfo(Context context, TelephonyManager telephonyManager) {
        Map result = new HashMap();
        // Records which collection strategy produced the result; 0 means none did.
        int source;
        try {
            Class cls = Class.forName(decodeText("", 117));
            source = 1;
            result = collectByReflection(context, telephonyManager, cls.getConstructor(Context.class).newInstance(context), cls);
            if (result.size() <= 0) {
                source = 0;
            }
        } catch (Exception e) {
            source = 0;
        }
        if (source == 0 && PermissionUtils.isSdkAtLeast(23)
                && ((Integer) getOrCompute(lookupKeys[0], new ApiLevelReader(telephonyManager))).intValue() >= 2) {
            result = collectByReflection(context, telephonyManager, telephonyManager, telephonyManager.getClass());
            if (result.size() > 0) {
                source = 2;
            }
        }
        if (source == 0) {
            try {
                Class cls = Class.forName(decodeText("", 106));
                Object systemService = context.getSystemService(decodeText("", 22));
                if (systemService == null) {
                    systemService = invokeStaticNoArg(null, cls, decodeText("", 110));
                }
                result = collectByReflection(context, telephonyManager, systemService, cls);
                if (result.size() > 0) {
                    source = 3;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        if (source == 0) {
            result = collectFromTelephonyManager(context, telephonyManager);
        }
        result.put(keyNames[15], "");
        return result;
    }

    public static void clearCache() {
        valueCache.clear();
    }

}
