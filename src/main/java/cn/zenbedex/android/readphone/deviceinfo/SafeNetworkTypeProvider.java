/*
 * Returns the current network type constant from the TelephonyManager given at construction, as
 * one DeviceInfoReader.ValueProvider value, via a helper.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class SafeNetworkTypeProvider  implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    SafeNetworkTypeProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    /**
     * Any Throwable from the lookup is caught here, so callers get the Integer 0 and no exception.
     */
    private Integer fetchNetworkType(){
        try {
            return telephonyManager.getNetworkType();
        } catch (Throwable e) {
            return 0;
        }
    }

    @Override
    public final Object getSimOperatorName() {
        return fetchNetworkType();
    }

}
