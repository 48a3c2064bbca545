package cn.zenbedex.android.core.task;

import android.telephony.TelephonyManager;

final class NetworkOperatorSupplier implements SimInfoCollector.LazyValue {

    private TelephonyManager telephony;

    @Override // cn.zenbedex.android.core.task.SimInfoCollector.LazyValue
    public final Object get() {
        return telephony.getNetworkOperator();
    }

    NetworkOperatorSupplier(TelephonyManager telephonyManager) {
        this.telephony = telephonyManager;
    }
}
