/*
 * Returns the device's phone type constant from the TelephonyManager given at construction, as the
 * value of one DeviceInfoReader.ValueProvider.
 */
package cn.zenbedex.android.readphone.deviceinfo;

import android.telephony.TelephonyManager;

final class PhoneTypeAltProvider implements DeviceInfoReader.ValueProvider{

    private TelephonyManager telephonyManager;

    PhoneTypeAltProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object getSimOperatorName() {
        return telephonyManager.getPhoneType();
    }

}
