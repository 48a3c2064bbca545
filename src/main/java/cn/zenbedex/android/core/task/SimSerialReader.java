package cn.zenbedex.android.core.task;

import android.telephony.TelephonyManager;

// The value cached under lookup key 5; readphone's NetworkOperatorNameProvider reads the same.
final class SimSerialReader implements SimInfoCollector.LazyValue {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return telephonyManager.getNetworkOperatorName();
    }

    SimSerialReader(TelephonyManager manager) {
        telephonyManager = manager;
    }
}
