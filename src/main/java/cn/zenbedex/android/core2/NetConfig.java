/*
 * Holds process-wide network settings as public static strings that any class may read or
 * overwrite.
 */
package cn.zenbedex.android.core2;

public final class NetConfig {
    public static String serverUrl  = "";
    public static String authToken = "";
    public static String appKey = "";
    public static String defaultDomain = "";
}
