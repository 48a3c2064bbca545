/*
 * Returns the numeric network operator string from the TelephonyManager given at construction, as
 * the value of one DeviceInfoReader.ValueProvider.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class NetworkOperatorAltProvider implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    NetworkOperatorAltProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        return telephonyManager.getNetworkOperator();
    }

}
