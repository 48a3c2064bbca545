/*
 * Keeps a fixed registry of Android and Java platform APIs, each identified by class name, member
 * name and parameter types and given a numeric id, and a per-instance record of which ids were
 * seen under which name. The static initializer fills the shared registry once when the class
 * loads, with some entries added only on certain SDK levels. findApiId scans that registry for the
 * first entry whose parts all appear in a signature string. Instances made with the public
 * constructor collect ids through recordCall, can be emptied with clear, and render the collection
 * as JSON through toString.
 */
package cn.zenbedex.android.probe;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class SensitiveApi {

    /**
     * Shared by every instance and filled only by the static initializer; list order sets which
     * entry wins when more than one could match a signature, so new entries that overlap existing
     * ones must be placed with care.
     */
    private static List entries = new ArrayList();
    private int apiId;
    private String className;
    private String memberName;
    /**
     * Maps a caller-supplied name to a Set of Integer ids; only recorder instances use this, while
     * registry entries leave it empty.
     */
    private Map idsByName = new HashMap();
    /**
     * Matched by joining each Class.getName(), so arrays and nested classes appear in JVM form,
     * for example "[B" for byte[] and "android.app.ActivityManager$MemoryInfo" for the memory info
     * class.
     */
    private Class[] paramTypes;

    /**
     * A null signature throws NullPointerException on the first contains call. Matching is plain
     * substring containment for each of the three parts, not a parse of the signature, and the
     * first entry in registry order that passes all three checks decides the id.
     */
    public static int findApiId(final String apiSignature) {
        for (final SensitiveApi entry : (List<SensitiveApi>) SensitiveApi.entries) {
            final boolean classMatched = apiSignature.contains(entry.className);
            if (!classMatched) {
                continue;
            }
            final boolean nameMatched = apiSignature.contains(entry.memberName);
            if (!nameMatched) {
                continue;
            }
            final Class[] paramTypeArray = entry.paramTypes;
            // For an entry with {String.class, int.class} this builds "java.lang.String", the
            // separator, then "int"; for an entry with no parameter types it stays empty and the
            // containment check below then passes for any signature.
            final StringBuilder paramTypeListText = new StringBuilder();
            for (final Class paramType : paramTypeArray) {
                if (paramTypeListText.length() > 0) {
                    // The separator is placed only between names, never before the first, so it
                    // must match how the signature string joins its parameter types.
                    paramTypeListText.append(decode("", 117));
                }
                final String typeName = paramType.getName();
                paramTypeListText.append(typeName);
            }
            final String paramTypeListString = paramTypeListText.toString();
            final boolean paramTypeListMatched = apiSignature.contains(paramTypeListString);
            if (!paramTypeListMatched) {
                continue;
            }
            // Ids follow the constructor argument, not the position in the list, so the returned
            // value can be used even when some conditional entries were skipped.
            return entry.apiId;
        }
        // Also returned when the registry has no entry for the signature, so callers must treat -1
        // as "not a registered API".
        return -1;
    }

    /**
     * Creates a recorder instance: its registry fields stay unset and only idsByName is used.
     */
    public SensitiveApi() {}

    /**
     * Only the static initializer calls this; the entry keeps the given paramTypes array itself,
     * so it must not be changed after registration.
     */
    private SensitiveApi(final int apiId, final String className, final String memberName, final Class[] paramTypes) {
        this.apiId = apiId;
        this.className = className;
        this.memberName = memberName;
        this.paramTypes = paramTypes;
    }

    // Decodes an obfuscated string constant; returns "" on failure.
    private static String decode(String encoded, int key) {
        try {
            // Every two input characters yield one byte, the first giving the high four bits and
            // the second the low four; an odd trailing character is dropped by the integer
            // division.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index << 1;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // For example a key of 117 (0x75) gives a mask of 0x75 ^ 0x66 = 0x13.
            byte mask = (byte) (key ^ 0x66);
            // The first byte is unmasked with a fixed value and then seeds the chain below.
            bytes[0] ^= 0x31;
            byte previous = bytes[0];
            for (int index = 1; index < length; index++) {
                // Each byte depends on the already decoded byte before it, so the bytes must be
                // processed strictly left to right and one wrong byte changes every later one.
                bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                previous = bytes[index];
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Empties only this instance's record; the shared registry is not touched.
     */
    public final void clear() {
        idsByName.clear();
    }

    /**
     * Ids are kept in a Set, so recording the same id twice under one name stores it once, and ids
     * under different names are kept apart.
     */
    public final void recordCall(final String name, final int value) {
        if (idsByName.containsKey(name)) {
            final Set set = (Set) idsByName.get(name);
            // Guards against a name that maps to null; recordCall itself never stores null, so
            // this matters only if the map is filled some other way.
            if (set != null) {
                set.add(value);
            }
        } else {
            // The first id for a name creates its Set, so every stored name has at least one id.
            final Set set = new HashSet();
            set.add(value);
            idsByName.put(name, set);
        }
    }

    @Override
    public final String toString() {
        // Builds a fresh JSONObject from the map on each call, so the text reflects the record at
        // that moment, keyed by the recorded names.
        return new JSONObject(idsByName).toString();
    }

    static {
        // Member names come from decode with per-entry keys, while class names come from
        // Class.getName(), so renaming a platform class cannot silently change the class part
        // here.
        entries.add(new SensitiveApi(0, Settings.System.class.getName(), decode("", 29), new Class[]{ContentResolver.class, String.class}));
        entries.add(new SensitiveApi(1, SharedPreferences.Editor.class.getName(), decode("", 121), new Class[]{String.class, String.class}));
        entries.add(new SensitiveApi(3, TelephonyManager.class.getName(), decode("", 8), new Class[0]));
        entries.add(new SensitiveApi(4, TelephonyManager.class.getName(), decode("", 121), new Class[0]));
        entries.add(new SensitiveApi(5, TelephonyManager.class.getName(), decode("", 110), new Class[0]));
        entries.add(new SensitiveApi(6, TelephonyManager.class.getName(), decode("", 36), new Class[0]));
        entries.add(new SensitiveApi(7, TelephonyManager.class.getName(), decode("", 126), new Class[0]));
        entries.add(new SensitiveApi(8, TelephonyManager.class.getName(), decode("", 16), new Class[0]));
        entries.add(new SensitiveApi(9, TelephonyManager.class.getName(), decode("", 57), new Class[0]));
        entries.add(new SensitiveApi(10, TelephonyManager.class.getName(), decode("", 120), new Class[0]));
        entries.add(new SensitiveApi(11, TelephonyManager.class.getName(), decode("", 84), new Class[0]));
        entries.add(new SensitiveApi(12, TelephonyManager.class.getName(), decode("", 20), new Class[0]));
        entries.add(new SensitiveApi(13, TelephonyManager.class.getName(), decode("", 3), new Class[0]));
        entries.add(new SensitiveApi(14, TelephonyManager.class.getName(), decode("", 5), new Class[0]));
        entries.add(new SensitiveApi(15, WifiInfo.class.getName(), decode("", 19), new Class[0]));
        entries.add(new SensitiveApi(16, WifiInfo.class.getName(), decode("", 49), new Class[0]));
        entries.add(new SensitiveApi(17, WifiInfo.class.getName(), decode("", 44), new Class[0]));
        entries.add(new SensitiveApi(18, WifiInfo.class.getName(), decode("", 107), new Class[0]));
        entries.add(new SensitiveApi(19, WifiManager.class.getName(), decode("", 107), new Class[0]));
        entries.add(new SensitiveApi(20, WifiManager.class.getName(), decode("", 61), new Class[0]));
        entries.add(new SensitiveApi(21, WifiManager.class.getName(), decode("", 29), new Class[0]));
        entries.add(new SensitiveApi(22, NetworkInterface.class.getName(), decode("", 61), new Class[0]));
        entries.add(new SensitiveApi(23, Proxy.class.getName(), decode("", 33), new Class[]{Context.class}));
        entries.add(new SensitiveApi(24, Proxy.class.getName(), decode("", 36), new Class[]{Context.class}));
        entries.add(new SensitiveApi(25, System.class.getName(), decode("", 111), new Class[]{String.class}));
        entries.add(new SensitiveApi(26, PackageManager.class.getName(), decode("", 16), new Class[]{String.class}));
        entries.add(new SensitiveApi(27, PackageManager.class.getName(), decode("", 69), new Class[]{String.class, int.class}));
        entries.add(new SensitiveApi(28, PackageManager.class.getName(), decode("", 123), new Class[]{int.class}));
        entries.add(new SensitiveApi(29, File.class.getName(), decode("", 98), new Class[0]));
        entries.add(new SensitiveApi(30, ActivityManager.class.getName(), decode("", 94), new Class[]{int.class}));
        entries.add(new SensitiveApi(31, ComponentName.class.getName(), decode("", 33), new Class[0]));
        entries.add(new SensitiveApi(32, Modifier.class.getName(), decode("", 110), new Class[]{int.class}));
        entries.add(new SensitiveApi(33, Debug.class.getName(), decode("", 38), new Class[0]));
        entries.add(new SensitiveApi(34, android.os.Process.class.getName(), decode("", 23), new Class[0]));
        entries.add(new SensitiveApi(35, TimeZone.class.getName(), decode("", 103), new Class[0]));
        entries.add(new SensitiveApi(36, TimeZone.class.getName(), decode("", 71), new Class[0]));
        entries.add(new SensitiveApi(37, Locale.class.getName(), decode("", 97), new Class[0]));
        entries.add(new SensitiveApi(38, Intent.class.getName(), decode("", 96), new Class[]{String.class}));
        // These entries exist only below Android P, so on newer systems findApiId returns -1 for
        // signatures that would match them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            entries.add(new SensitiveApi(39, Intent.class.getName(), decode("", 89), new Class[]{String.class}));
            // Unlike the other entries, the class name here is decoded instead of taken from a
            // Class reference, so it is not checked against any class at compile time.
            entries.add(new SensitiveApi(2, decode("", 91), decode("", 40), new Class[]{String.class, String.class}));
            entries.add(new SensitiveApi(63, decode("", 62), decode("", 3), new Class[]{String.class}));
        }
        entries.add(new SensitiveApi(40, Intent.class.getName(), decode("", 46), new Class[]{String.class, Boolean.TYPE}));
        entries.add(new SensitiveApi(41, Intent.class.getName(), decode("", 72), new Class[]{String.class, Byte.TYPE}));
        entries.add(new SensitiveApi(42, Intent.class.getName(), decode("", 50), new Class[]{String.class, Short.TYPE}));
        entries.add(new SensitiveApi(43, Intent.class.getName(), decode("", 28), new Class[]{String.class, Character.TYPE}));
        entries.add(new SensitiveApi(44, Intent.class.getName(), decode("", 69), new Class[]{String.class, Integer.TYPE}));
        entries.add(new SensitiveApi(45, Intent.class.getName(), decode("", 122), new Class[]{String.class, Long.TYPE}));
        entries.add(new SensitiveApi(46, Intent.class.getName(), decode("", 30), new Class[]{String.class, Float.TYPE}));
        entries.add(new SensitiveApi(47, Intent.class.getName(), decode("", 112), new Class[]{String.class, Double.TYPE}));
        entries.add(new SensitiveApi(48, Intent.class.getName(), decode("", 50), new Class[]{String.class}));
        entries.add(new SensitiveApi(49, Display.class.getName(), decode("", 45), new Class[0]));
        entries.add(new SensitiveApi(50, Display.class.getName(), decode("", 79), new Class[0]));
        entries.add(new SensitiveApi(51, BluetoothAdapter.class.getName(), decode("", 62), new Class[0]));
        entries.add(new SensitiveApi(52, Settings.Secure.class.getName(), decode("", 95), new Class[]{ContentResolver.class, String.class}));
        entries.add(new SensitiveApi(53, ActivityManager.class.getName(), decode("", 57), new Class[]{ActivityManager.MemoryInfo.class}));
        entries.add(new SensitiveApi(54, StatFs.class.getName(), decode("", 80), new Class[0]));
        entries.add(new SensitiveApi(55, StatFs.class.getName(), decode("", 119), new Class[0]));
        entries.add(new SensitiveApi(56, StatFs.class.getName(), decode("", 102), new Class[0]));
        entries.add(new SensitiveApi(57, StatFs.class.getName(), decode("", 56), new Class[0]));
        entries.add(new SensitiveApi(58, StatFs.class.getName(), decode("", 38), new Class[0]));
        entries.add(new SensitiveApi(59, StatFs.class.getName(), decode("", 22), new Class[0]));
        entries.add(new SensitiveApi(60, Location.class.getName(), decode("", 113), new Class[0]));
        entries.add(new SensitiveApi(61, Location.class.getName(), decode("", 42), new Class[0]));
        entries.add(new SensitiveApi(62, InetAddress.class.getName(), decode("", 97), new Class[0]));
        entries.add(new SensitiveApi(64, LocationManager.class.getName(), decode("", 61), new Class[]{String.class}));
        entries.add(new SensitiveApi(65, Camera.class.getName(), decode("", 42), new Class[]{SurfaceTexture.class}));
        entries.add(new SensitiveApi(66, Camera.class.getName(), decode("", 81), new Class[]{Camera.PreviewCallback.class}));
        entries.add(new SensitiveApi(67, Camera.class.getName(), decode("", 92), new Class[]{byte[].class}));
        entries.add(new SensitiveApi(68, Camera.class.getName(), decode("", 83), new Class[]{Camera.PreviewCallback.class}));
        entries.add(new SensitiveApi(69, Camera.class.getName(), decode("", 42), new Class[]{Camera.PreviewCallback.class}));
        entries.add(new SensitiveApi(70, Camera.class.getName(), decode("", 66), new Class[]{Camera.ShutterCallback.class}));
        entries.add(new SensitiveApi(71, Camera.class.getName(), decode("", 100), new Class[0]));
        entries.add(new SensitiveApi(72, Camera.class.getName(), decode("", 71), new Class[]{SurfaceHolder.class}));
        // Camera2 entries are added only from Lollipop on, the level where CameraManager and
        // CaptureRequest are available; on older devices the class literals are never touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            entries.add(new SensitiveApi(73, CameraManager.class.getName(), decode("", 102), new Class[]{String.class, CameraDevice.StateCallback.class, Handler.class}));
            entries.add(new SensitiveApi(74, CameraManager.class.getName(), decode("", 77), new Class[]{String.class, Executor.class, CameraDevice.StateCallback.class}));
            entries.add(new SensitiveApi(75, CaptureRequest.Builder.class.getName(), decode("", 35), new Class[]{Surface.class}));
            entries.add(new SensitiveApi(76, CaptureRequest.Builder.class.getName(), decode("", 68), new Class[0]));
        }
    }
}
