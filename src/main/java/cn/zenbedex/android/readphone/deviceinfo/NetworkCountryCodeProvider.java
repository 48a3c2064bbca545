/*
 * Returns the network country ISO code from the TelephonyManager given at construction, as the
 * value of one DeviceInfoReader.ValueProvider.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class NetworkCountryCodeProvider implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    NetworkCountryCodeProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        return telephonyManager.getNetworkCountryIso();
    }

}
