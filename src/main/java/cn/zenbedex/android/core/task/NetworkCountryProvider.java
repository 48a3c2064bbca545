package cn.zenbedex.android.core.task;

import android.telephony.TelephonyManager;

final class NetworkCountryProvider implements SimInfoCollector.LazyValue {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return telephonyManager.getNetworkCountryIso();
    }

    NetworkCountryProvider(TelephonyManager manager) {
        telephonyManager = manager;
    }
}
