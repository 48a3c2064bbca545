/*
 * Gathers telephony values for two SIM slots into a map, trying reflected reader objects first and
 * a plain TelephonyManager path last. getDeviceInfo tries up to three readers in turn, hands each
 * to collectReflectedInfo, and keeps the first non-empty map; otherwise collectBasicInfo fills
 * single-slot values. Both collectors read per-slot rows through querySimRecord and fall back to
 * ValueProvider results memoized in the static cache by getOrCompute, which clearCache empties.
 * Every class name, method name, URI and key is produced by decryptString, and getDeviceInfo adds
 * the software version entry last.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.zenbedex.android.readphone.permission.PhonePermissions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfoReader {
    /**
     * Memo of provider results keyed by entries of encodedNamesA; it is shared by every call and
     * lives until clearCache, so later calls reuse values computed earlier.
     */
    private static HashMap cache;
    private static String[] encodedNamesA;
    private static String[] encodedNamesB;

    static {
        decryptString("", 84);
        decryptString("", 18);
        cache = null;
        // Entries of this array serve only as cache keys for getOrCompute.
        encodedNamesA = new String[]{decryptString("", 62), decryptString("", 88), decryptString("", 92), decryptString("", 3), decryptString("", 82), decryptString("", 94), decryptString("", 15), decryptString("", 3), decryptString("", 121), decryptString("", 63), decryptString("", 1), decryptString("", 38), decryptString("", 115)};
        cache = new HashMap<>();
        // Entries 6 to 11 of this array are used both as the reflected method names and as the
        // keys of the result map, so a value is stored under the name of the method that produced
        // it; entry 15 keys the software version.
        encodedNamesB = new String[]{decryptString("", 5), decryptString("", 83), decryptString("", 25), decryptString("", 78), decryptString("", 1), decryptString("", 94), decryptString("", 3), decryptString("", 98), decryptString("", 103), decryptString("", 59), decryptString("", 106), decryptString("", 23), decryptString("", 75), decryptString("", 92), decryptString("", 35), decryptString("", 35)};
    }

    /**
     * One row read by querySimRecord; a record exists only when the row's slot number is positive.
     */
    public static final class SimRecord {
        int slotIndex;
        String imsi;
        String iccid;

        public SimRecord(int slotIndex, String imei, String imsi, String iccid) {
            this.slotIndex = slotIndex;
            this.imsi = imsi;
            this.iccid = iccid;
        }
    }

    /**
     * Each implementation wraps the TelephonyManager it was built with and supplies one value
     * through this single method, whatever kind of value it is; getOrCompute calls it for every
     * kind.
     */
    interface ValueProvider {
        Object getSimOperatorName();
    }

    /**
     * The source variable records which attempt succeeded, and each later attempt runs only while
     * it is still 0. The second attempt needs API 23 or higher and a cached phone count of at
     * least two; the third asks the context for a system service and, when that is null, calls a
     * static no-argument method on the loaded class instead.
     */
    public static Map getDeviceInfo(Context context, TelephonyManager telephonyManager) {
        Map deviceInfo = new HashMap<>();
        // 0 = nothing collected yet; 1..3 = the reader that supplied the values
        int source;
        try {
            Class<?> readerClass = Class.forName(decryptString("", 9));
            source = 1;
            // The reader class is instantiated through its Context constructor; any failure here,
            // including a missing class, resets source to 0 so the next attempt runs.
            deviceInfo = collectReflectedInfo(context, telephonyManager, readerClass.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context}), readerClass);
            if (deviceInfo.size() <= 0) {
                source = 0;
            }
        } catch (Exception e) {
            source = 0;
        }
        // The phone count is memoized, so after the first call later calls skip the provider until
        // clearCache.
        if (source == 0 && PhonePermissions.isSdkAtLeastM(23) && ((Integer) getOrCompute(encodedNamesA[0], new PhoneCountProvider(telephonyManager))).intValue() >= 2) {
            deviceInfo = collectReflectedInfo(context, telephonyManager, telephonyManager, telephonyManager.getClass());
            if (deviceInfo.size() > 0) {
                source = 2;
            }
        }
        if (source == 0) {
            try {
                Class<?> serviceClass = Class.forName(decryptString("", 57));
                Object systemService = context.getSystemService(decryptString("", 90));
                if (systemService == null) {
                    systemService = invokeNoArgMethod(null, serviceClass, decryptString("", 106));
                }
                deviceInfo = collectReflectedInfo(context, telephonyManager, systemService, serviceClass);
                if (deviceInfo.size() > 0) {
                    source = 3;
                }
            } catch (ClassNotFoundException e2) {
            }
        }
        if (source == 0) {
            deviceInfo = collectBasicInfo(context, telephonyManager);
        }
        String deviceSoftwareVersion = "";
        if (PhonePermissions.hasPhoneStatePermission(context)) {
            try {
                deviceSoftwareVersion = telephonyManager.getDeviceSoftwareVersion();
            } catch (Throwable th) {
                // keeps the empty version
            }
        }
        // The version is read only with phone-state permission, and a throwing call leaves it
        // empty, so the key is present in every returned map.
        deviceInfo.put(encodedNamesB[15], deviceSoftwareVersion);
        return deviceInfo;
    }

    public static void clearCache() {
        cache.clear();
    }

    /**
     * The receiver argument is ignored: the method is invoked with a null receiver, so only static
     * methods succeed; any failure yields null.
     */
    private static Object invokeNoArgMethod(Object opaque, Class cls, String methodName) {
        try {
            return cls.getDeclaredMethod(methodName, new Class[0]).invoke(null, new Object[0]);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Only the first row matching the slot selection is read; any throwable leaves the record
     * null, and the cursor is closed afterwards whether or not reading succeeded.
     */
    private static SimRecord querySimRecord(int slotIndex, Context context) {
        Uri uri = Uri.parse(decryptString("", 6));
        SimRecord simRecord = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{decryptString("", 50), decryptString("", 78), decryptString("", 91), decryptString("", 4), decryptString("", 6), decryptString("", 120)}, decryptString("", 41), new String[]{String.valueOf(slotIndex)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int slotIndex2 = cursor.getInt(cursor.getColumnIndex(decryptString("", 10)));
                String imei = cursor.getString(cursor.getColumnIndex(decryptString("", 47)));
                String imsi = cursor.getString(cursor.getColumnIndex(decryptString("", 15)));
                int mcc = cursor.getInt(cursor.getColumnIndex(decryptString("", 108)));
                int mnc = cursor.getInt(cursor.getColumnIndex(decryptString("", 35)));
                // The third field is built by appending the mnc, formatted with the decoded
                // pattern, to the decimal mcc, e.g. mcc 460 and mnc 1 give "460" followed by the
                // formatted 1.
                String iccid = mcc + String.format(Locale.US, decryptString("", 54), new Object[]{Integer.valueOf(mnc)});
                if (slotIndex2 > 0) {
                    simRecord = new SimRecord(slotIndex2, imei, imsi, iccid);
                }
            }
        } catch (Throwable th) {
            // a failed query yields no record
        }
        if (cursor != null) {
            cursor.close();
        }
        return simRecord;
    }

    /**
     * Each attribute is read for two slots by calling the reader's int-argument method, and the
     * pair is combined by joinValues; six entries are put. Only the first slot's value is compared
     * with a decoded marker and, on a match, replaced by a memoized TelephonyManager value.
     */
    private static Map collectReflectedInfo(Context context, TelephonyManager telephonyManager, Object readerInstance, Class readerClass) {
        HashMap info = new HashMap<>();
        if (decryptString("", 97).equals(readerClass.getName()) && PhonePermissions.isSdkAtLeastM(23)) {
            // null check on the manager
            telephonyManager.getClass();
        }
        SimRecord simRecord = querySimRecord(0, context);
        SimRecord simRecord1 = querySimRecord(1, context);
        // Slot numbers come from the content-provider rows when present, otherwise 0 and 1.
        int slot0 = simRecord != null ? simRecord.slotIndex : 0;
        int slot1 = simRecord1 != null ? simRecord1.slotIndex : 1;
        String id = invokeWithArgs(readerInstance, readerClass, encodedNamesB[6], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        if (decryptString("", 23).equals(id) || "".equals(id)) {
            id = (String) getOrCompute(encodedNamesA[4], new NetworkCountryCodeProvider(telephonyManager));
        }
        // The second slot's value is passed straight through, with no provider fallback.
        info.put(encodedNamesB[6], joinValues(id, invokeWithArgs(readerInstance, readerClass, encodedNamesB[6], new Class[]{Integer.TYPE}, Integer.valueOf(slot1))));
        decryptString("", 27);
        String imsi;
        if (simRecord != null) {
            imsi = simRecord.imsi;
        } else {
            imsi = invokeWithArgs(readerInstance, readerClass, encodedNamesB[7], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        }
        if (decryptString("", 12).equals(imsi)) {
            imsi = (String) getOrCompute(encodedNamesA[5], new NetworkOperatorNameProvider(telephonyManager));
        }
        // The second slot's value comes only from its content-provider record and is empty without
        // one; no reflected call is made for it.
        info.put(encodedNamesB[7], joinValues(imsi, simRecord1 != null ? simRecord1.imsi : ""));
        decryptString("", 44);
        String iccid;
        if (simRecord != null) {
            iccid = simRecord.iccid;
        } else {
            iccid = invokeWithArgs(readerInstance, readerClass, encodedNamesB[8], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        }
        if (decryptString("", 18).equals(iccid)) {
            iccid = (String) getOrCompute(encodedNamesA[6], new NetworkOperatorProvider(telephonyManager));
        }
        info.put(encodedNamesB[8], joinValues(iccid, simRecord1 != null ? simRecord1.iccid : ""));
        // Unlike the other attributes, this one is asked for with fixed arguments 0 and 1 rather
        // than the slots read above.
        String simOperatorName = invokeWithArgs(readerInstance, readerClass, encodedNamesB[9], new Class[]{Integer.TYPE}, Integer.valueOf(0));
        if (decryptString("", 108).equals(simOperatorName)) {
            simOperatorName = (String) getOrCompute(encodedNamesA[7], new SimOperatorNameProvider(telephonyManager));
        }
        info.put(encodedNamesB[9], joinValues(simOperatorName, invokeWithArgs(readerInstance, readerClass, encodedNamesB[9], new Class[]{Integer.TYPE}, Integer.valueOf(1))));
        String phoneType = invokeWithArgs(readerInstance, readerClass, encodedNamesB[10], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
        if (decryptString("", 49).equals(phoneType)) {
            // The memoized value is an Integer, turned into text by string concatenation.
            phoneType = "" + getOrCompute(encodedNamesA[8], new PhoneTypeProvider(telephonyManager));
        }
        String phoneType2 = invokeWithArgs(readerInstance, readerClass, encodedNamesB[10], new Class[]{Integer.TYPE}, Integer.valueOf(slot1));
        info.put(encodedNamesB[10], joinValues(phoneType, phoneType2));
        String networkType = "";
        String networkType2;
        // Without phone-state permission both values stay empty, so joinValues substitutes its
        // placeholders for both.
        if (PhonePermissions.hasPhoneStatePermission(context)) {
            networkType = invokeWithArgs(readerInstance, readerClass, encodedNamesB[11], new Class[]{Integer.TYPE}, Integer.valueOf(slot0));
            if (decryptString("", 105).equals(networkType)) {
                networkType = "" + getOrCompute(encodedNamesA[9], new NetworkTypeProvider(telephonyManager));
            }
            networkType2 = invokeWithArgs(readerInstance, readerClass, encodedNamesB[11], new Class[]{Integer.TYPE}, Integer.valueOf(slot1));
        } else {
            networkType2 = "";
        }
        info.put(encodedNamesB[11], joinValues(networkType, networkType2));
        return info;
    }

    /**
     * Single-slot fallback: the same six keys get plain values without joinValues, read from slot
     * 0's record or from memoized providers.
     */
    private static Map collectBasicInfo(Context context, TelephonyManager telephonyManager) {
        HashMap info = new HashMap<>();
        SimRecord firstSimRecord = querySimRecord(0, context);
        // This shares the cache key used by collectReflectedInfo, so a value cached by either
        // collector is returned to the other.
        String deviceId = (String) getOrCompute(encodedNamesA[4], new NetworkCountryIsoProvider(telephonyManager));
        info.put(encodedNamesB[6], deviceId);
        String imsi;
        String iccid;
        if (firstSimRecord != null) {
            imsi = firstSimRecord.imsi;
            iccid = firstSimRecord.iccid;
        } else {
            imsi = (String) getOrCompute(encodedNamesA[5], new OperatorNameAltProvider(telephonyManager));
            iccid = (String) getOrCompute(encodedNamesA[6], new NetworkOperatorAltProvider(telephonyManager));
        }
        info.put(encodedNamesB[7], imsi);
        info.put(encodedNamesB[8], iccid);
        String simOperatorName = "";
        // 5 is TelephonyManager.SIM_STATE_READY
        if (telephonyManager.getSimState() == 5) {
            simOperatorName = (String) getOrCompute(encodedNamesA[7], new SimOperatorAltProvider(telephonyManager));
        }
        info.put(encodedNamesB[9], simOperatorName);
        int phoneType = ((Integer) getOrCompute(encodedNamesA[8], new PhoneTypeAltProvider(telephonyManager))).intValue();
        try {
            Class<?> targetClass = Class.forName(decryptString("", 38));
            // The phone type is passed reflectively with the argument 46 to a static method of a
            // decoded class; any failure is ignored and the stored value is unaffected.
            targetClass.getDeclaredMethod(decryptString("", 49), new Class[]{Integer.TYPE, Object.class}).invoke(targetClass, new Object[]{Integer.valueOf(46), new Object[]{Integer.valueOf(phoneType)}});
        } catch (Throwable e) {
        }
        info.put(encodedNamesB[10], phoneType + "");
        String networkType;
        if (PhonePermissions.hasPhoneStatePermission(context)) {
            networkType = String.valueOf(getOrCompute(encodedNamesA[9], new SafeNetworkTypeProvider(telephonyManager)));
        } else {
            networkType = "";
        }
        info.put(encodedNamesB[11], networkType);
        return info;
    }

    /**
     * A null or empty value on either side is replaced by its own decoded placeholder before both
     * are joined with a decoded separator, e.g. a value and a null give that value, the separator,
     * then the second placeholder.
     */
    private static String joinValues(String key, String str) {
        if (key == null || "".equals(key)) {
            key = decryptString("", 93);
        }
        if (str == null || "".equals(str)) {
            str = decryptString("", 79);
        }
        return key + decryptString("", 97) + str;
    }

    private static Object getOrCompute(String key, ValueProvider provider) {
        // An empty key is never served from the cache, so its provider runs on every call.
        if (cache.containsKey(key) && !TextUtils.isEmpty(key)) {
            return cache.get(key);
        }
        Object value = provider.getSimOperatorName();
        // Null results are not stored, so a provider that returns null is asked again next time.
        if (value != null) {
            cache.put(key, value);
        }
        return value;
    }

    /**
     * Distinct decoded strings are returned for a null result and for any failure to find or
     * invoke the method; callers compare results against decoded markers before falling back.
     */
    private static String invokeWithArgs(Object opaque, Class cls, String methodName, Class[] paramTypes, Object... args) {
        try {
            Object result = cls.getDeclaredMethod(methodName, paramTypes).invoke(opaque, args);
            if (result == null) {
                return decryptString("", 123);
            }
            String str = result.toString().isEmpty() ? "" : result.toString();
            return str;
        } catch (Throwable e) {
            return decryptString("", 29);
        }
    }

    /**
     * Pairs of input characters are looked up in the alphabet string to give the high and low four
     * bits of one byte. The first byte is XORed with 32, and each later byte is XORed with the
     * previous decoded byte and with the key i ^ 38; for i = 84 the key is 114. Any exception is
     * printed and yields an empty string.
     */
    private static String decryptString(String info, int i) {
        String resultStr = "";
        try {
            int infoLen = info.length() / 2;
            char[] charArray = info.toCharArray();
            String sBaseStr = "";
            byte[] b = new byte[infoLen];
            for (int infoIndex = 0; infoIndex < infoLen; infoIndex++) {
                b[infoIndex] = (byte) (sBaseStr.indexOf(charArray[infoIndex * 2]) << 4);
                b[infoIndex] = (byte) (b[infoIndex] | sBaseStr.indexOf(charArray[(infoIndex * 2) + 1]));
            }
            byte decryptStr = (byte) (i ^ 38);
            b[0] = (byte) (b[0] ^ 32);
            byte tmpD = b[0];
            for (int infoIndex2 = 1; infoIndex2 < infoLen; infoIndex2++) {
                b[infoIndex2] = (byte) ((tmpD ^ b[infoIndex2]) ^ decryptStr);
                tmpD = b[infoIndex2];
            }
            // The decoded bytes are turned into text using the charset named by the same string
            // that serves as the alphabet.
            return new String(b, sBaseStr);
        } catch (Exception e) {
            e.printStackTrace();
            return resultStr;
        }
    }
}
