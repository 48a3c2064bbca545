package cn.zenbedex.android.core.task;

import android.telephony.TelephonyManager;

// The value cached under lookup key 8; readphone's PhoneTypeProvider reads the same.
final class SimCountReader implements SimInfoCollector.LazyValue {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return telephonyManager.getPhoneType();
    }

    SimCountReader(TelephonyManager manager) {
        telephonyManager = manager;
    }
}
