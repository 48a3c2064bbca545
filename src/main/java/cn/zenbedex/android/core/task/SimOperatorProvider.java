package cn.zenbedex.android.core.task;

import android.telephony.TelephonyManager;

final class SimOperatorProvider implements SimInfoCollector.LazyValue {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return telephonyManager.getSimOperatorName();
    }

    SimOperatorProvider(TelephonyManager manager) {
        telephonyManager = manager;
    }
}
