package cn.zenbedex.android.core.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.core.task.pool.Task;

final class NetworkInfoSupplier implements Task {

    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    private NetworkInfoSupplier(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager,
                                TelephonyManager telephonyManager) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
    }

    static NetworkInfoSupplier create(Context context, WifiManager wifiManager,
                                      ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        return new NetworkInfoSupplier(context, wifiManager, connectivityManager, telephonyManager);
    }

    @Override // cn.zenbedex.android.core.task.pool.Task
    public final Object execute() {
        return ContextResolver.readNetworkInfo(context, wifiManager, connectivityManager, telephonyManager);
    }
}
