/*
 * Returns the phone type constant from the TelephonyManager given at construction, as the value of
 * one DeviceInfoReader.ValueProvider.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class PhoneTypeProvider implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    PhoneTypeProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        return telephonyManager.getPhoneType();
    }

}
