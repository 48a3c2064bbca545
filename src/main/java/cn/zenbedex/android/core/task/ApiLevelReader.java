package cn.zenbedex.android.core.task;

import android.telephony.TelephonyManager;

// The value cached under lookup key 0; readphone's PhoneCountProvider reads the same.
final class ApiLevelReader implements SimInfoCollector.LazyValue {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return telephonyManager.getPhoneCount();
    }

    ApiLevelReader(TelephonyManager manager) {
        telephonyManager = manager;
    }
}
