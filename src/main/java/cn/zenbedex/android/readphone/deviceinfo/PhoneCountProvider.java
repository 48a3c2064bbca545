/*
 * Returns the device's phone count as an Integer, read from the TelephonyManager given at
 * construction, for one DeviceInfoReader.ValueProvider.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

public class PhoneCountProvider  implements DeviceInfoReader.ValueProvider {

    private TelephonyManager telephonyManager;

    PhoneCountProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        return telephonyManager.getPhoneCount();
    }

}
