package cn.zenbedex.android.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkType {

    public int type;

    public String name;

    public NetworkType() {
    }

    public NetworkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != 0;
    }

    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(decryptString("", 26));
        if (systemService == null) {
            return 0;
        }
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                Network result = systemService.getActiveNetwork();
                if (result != null) {
                    NetworkCapabilities networkCapabilities = systemService.getNetworkCapabilities(result);
                    if (networkCapabilities == null) {
                        return 0;
                    }
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        return 2;
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        return 1;
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        return 3;
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                        return 4;
                    networkCapabilities.getTransportInfo();
                }
            } else {
                NetworkInfo networkInfo = systemService.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                        return 1;
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                        return 2;
                    if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET)
                        return 3;
                    if (networkInfo.getType() == ConnectivityManager.TYPE_VPN)
                        return 4;
                }
            }
        } catch (Throwable e) {
            return 0;
        }
        return 0;
    }

    // Decodes an obfuscated string literal
    private static String decryptString(String str, int i) {
        try {
            char t1, t2;
            int n = str.length() / 2;
            char[] val = str.toCharArray();
            byte[] bytes = new byte[n];
            for (int i1 = 0; i1 < n; i1++) {
                t1 = val[i1 * 2];
                t2 = val[i1 * 2 + 1];
                t1 = (char) ("".indexOf(t1));
                t2 = (char) ("".indexOf(t2));
                bytes[i1] = (byte) ((t1 << 4) | t2);
            }

            byte first = (byte) (bytes[0] ^ (byte) 0x37);
            bytes[0] = first;
            for (int i1 = 1; i1 < n; i1++) {
                first = (byte) (first ^ bytes[i1] ^ 0x53);
                bytes[i1] = first;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
