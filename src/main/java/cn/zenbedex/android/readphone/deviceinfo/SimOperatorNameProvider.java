/*
 * Returns the SIM operator's service provider name from the TelephonyManager given at
 * construction, as the value of one DeviceInfoReader.ValueProvider.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class SimOperatorNameProvider  implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    SimOperatorNameProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        return telephonyManager.getSimOperatorName();
    }

}
