package cn.zenbedex.android.core.task;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class WifiConnectionProvider implements InvokeHandler {
    private WifiManager wifiManager;

    @Override
    public final Object invoke() {
        return wifiManager.getConnectionInfo();
    }

    WifiConnectionProvider(WifiManager manager) {
        wifiManager = manager;
    }
}
