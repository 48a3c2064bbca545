/*
 * Finds the WiFi hardware address by trying sources in turn until one gives a non-empty string.
 * When shouldSave is true, it first asks WifiInfo below API 23, or from API 23 on looks up the
 * interface bound to ip. Next it reads two files through MacReader, and last it scans interfaces
 * by name. The final source returns a non-null string, so the result is never null but may be
 * empty.
 */
package cn.zenbedex.android.wifiinfo.mac;

import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.zenbedex.android.wifiinfo.reader.MacReader;

/**
 * WiFi mac地址解析器.
 * 解析WiFi MAC地址
 */
public final class MacResolver {

    /**
     * 获取WiFi物理硬件MAC地址
     *
     * @param wifiInfo   wifi信息, 可为null
     * @param ip         用于查找网络接口的ip
     * @param shouldSave 为false时直接走文件读取方式
     * @return MAC地址
     */
    public static String resolveMac(WifiInfo wifiInfo, String ip, boolean shouldSave) {
        String wifiMac = "";
        if (shouldSave) {
            // Below API 23 WifiInfo is asked directly. From 23 on, the interface holding ip is
            // used, and this step is skipped when ip is empty.
            if (Build.VERSION.SDK_INT < 23) {
                // API level小于23
                if (wifiInfo != null) {
                    wifiMac = wifiInfo.getMacAddress();
                }
            } else {
                if (!TextUtils.isEmpty(ip)) {
                    wifiMac = MacReader.getMacByIp(ip);
                }
            }
        }
        // Runs when shouldSave is false or the first source gave null or empty. readMacFromFile
        // returns null for an unreadable file, which isEmpty treats like empty.
        if (TextUtils.isEmpty(wifiMac)) {
            /*
             * 通过文件读取的方式获取Mac地址
             */
            final String primaryPath = decodeString("", 125);
            final String fallbackPath = decodeString("", 9);
            wifiMac = MacReader.readMacFromFile(primaryPath);
            if (TextUtils.isEmpty(wifiMac)) {
                wifiMac = MacReader.readMacFromFile(fallbackPath);
            }
        }
        if (TextUtils.isEmpty(wifiMac)) {
            wifiMac = MacReader.getNamedInterfaceMac();
        }
        return wifiMac;
    }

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
            // Key 125 gives 125 ^ 89 = 36 as the mixing byte.
            byte xtea = (byte) (key ^ 89);
            bytes[0] ^= 117;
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

}
