/*
 * Returns the numeric network operator string from the TelephonyManager given at construction, as
 * the value of one DeviceInfoReader.ValueProvider.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class NetworkOperatorProvider implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    NetworkOperatorProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        return telephonyManager.getNetworkOperator();
    }

}
