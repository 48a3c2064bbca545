/*
 * Returns the current network type constant from the TelephonyManager given at construction, as
 * one DeviceInfoReader.ValueProvider value.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class NetworkTypeProvider  implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    NetworkTypeProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        try {
            return telephonyManager.getNetworkType();
        } catch (Throwable e) {
            // Any Throwable from the lookup becomes the Integer 0 and does not reach the caller.
            return 0;
        }
    }

}
