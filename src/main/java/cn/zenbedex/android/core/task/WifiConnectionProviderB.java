package cn.zenbedex.android.core.task;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class WifiConnectionProviderB implements InvokeHandler {
    private WifiManager wifiManager;

    @Override
    public final Object invoke() {
        return wifiManager.getConnectionInfo();
    }

    WifiConnectionProviderB(WifiManager manager) {
        wifiManager = manager;
    }
}
