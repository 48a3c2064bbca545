/*
 * Builds a hardware address as text from one of three sources: the interface bound to an IP
 * address, a file's contents, or the first interface whose name matches a decoded name. Each
 * method catches its own errors. getMacByIp and getNamedInterfaceMac report failure as an empty
 * string, while readMacFromFile uses null for a missing, unreadable or failing file. Hex formats,
 * separators, charset, patterns and names all come from the private decodeString.
 */
package cn.zenbedex.android.wifiinfo.reader;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * MAC地址读取器.
 * 读取并返回MAC地址
 */
public final class MacReader {

    /**
     * Resolves ip with InetAddress.getByName, which may do a name lookup when ip is not a literal
     * address. It then takes the hardware address of the interface owning that address. No
     * interface, or no hardware address, gives an empty string.
     */
    public static String getMacByIp(String ip) {
        String hardWareAddress = "";
        try {
            InetAddress addr = InetAddress.getByName(ip);
            NetworkInterface nwInterface = NetworkInterface
                    .getByInetAddress(addr);
            if (nwInterface != null) {
                byte[] mac = nwInterface.getHardwareAddress();
                if (mac != null) {
                    StringBuffer sb = new StringBuffer(mac.length);

                    for (byte b : mac) {
                        // Masking with 0xFF makes negative bytes positive: byte -1 gives "ff", and
                        // byte 10 gives "a", which has one digit and so gets a decoded prefix.
                        String s = Integer.toHexString(b & 0xFF);
                        if (s.length() == 1) {
                            sb.append(decodeString("", 91));
                        }
                        sb.append(s).append(decodeString("", 9));
                    }
                    // Drops the last character of what was appended after the final byte. An empty
                    // address makes this substring throw, and the catch then returns an empty
                    // string.
                    hardWareAddress = sb.substring(0, sb.length() - 1);
                }
            }
        } catch (Exception e) {
        }
        return hardWareAddress;
    }

    /**
     * 从文件中读取MAC地址.
     *
     * @param path 文件路径
     * @return 文件内容, 文件为空时返回空串, 不可读或出错时返回null
     */
    public static String readMacFromFile(String path) {
        String mac;
        File file = new File(path);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Checked before opening, so a missing or unreadable file gives null without throwing.
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        FileInputStream fts = null;
        try {
            fts = new FileInputStream(file);
            byte[] b = new byte[1024];
            int offset;
            // Copies the file in 1024-byte chunks until end of stream, so the whole file is read.
            while ((offset = fts.read(b)) != -1) {
                bos.write(b, 0, offset);
            }
            byte[] macByte = bos.toByteArray();
            // An empty file gives an empty string rather than null; callers that use isEmpty treat
            // the two alike.
            if (macByte == null || macByte.length == 0) {
                return "";
            }
            // Bytes are decoded with a named charset, then two patterns are removed with
            // replaceAll, which treats them as regular expressions.
            mac = new String(macByte, decodeString("", 77)).replaceAll(decodeString("", 7), "")
                    .replaceAll(decodeString("", 51), "");
            return mac;
        } catch (Exception e) {
            return null;
        } finally {
            // Both streams are closed on every path, including the early empty-file return, and
            // close errors are ignored.
            if (fts != null) {
                try {
                    fts.close();
                } catch (IOException e) {
                }
            }

            try {
                bos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 遍历网络接口, 返回指定名称接口的MAC地址.
     */
    public static String getNamedInterfaceMac() {
        String macSerial = "";
        // The test is strictly above 23, so on API 23 and below this returns an empty string
        // without scanning.
        if (Build.VERSION.SDK_INT > 23) {
            try {
                List<NetworkInterface> all = Collections
                        .list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    // Only the first interface whose name matches, ignoring case, is used. If it
                    // has no hardware address, the method returns empty at once instead of
                    // checking later interfaces.
                    if (nif.getName().equalsIgnoreCase(decodeString("", 45))) {
                        byte[] macBytes = nif.getHardwareAddress();

                        if (macBytes == null) {
                            return "";
                        }

                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte is formatted with a decoded pattern. The last character,
                            // added after the final byte, is then deleted and the result is
                            // lowercased.
                            res1.append(String.format(decodeString("", 112), b));
                        }
                        if (res1.length() > 0) {
                            res1.deleteCharAt(res1.length() - 1);
                        }
                        macSerial = res1.toString();
                        macSerial = macSerial.toLowerCase();
                        return macSerial;
                    }
                }

            } catch (Exception e) {
            }
        }
        return macSerial;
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
            // Key 45 gives 45 ^ 90 = 119 as the mixing byte.
            byte xtea = (byte) (key ^ 90);
            bytes[0] ^= 36;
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
