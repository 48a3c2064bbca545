/*
 * Returns the registered network operator's display name from the TelephonyManager given at
 * construction, as the value of one DeviceInfoReader.ValueProvider.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class OperatorNameAltProvider  implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    OperatorNameAltProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        return telephonyManager.getNetworkOperatorName();
    }

}
