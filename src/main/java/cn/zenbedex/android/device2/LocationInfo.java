package cn.zenbedex.android.device2;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.settings.Config;

public class LocationInfo extends ReflectBase {
  static {
    decodeString("",20);
  }

  public LocationInfo(Class clazz) {
    super(clazz);
    decodeString("",15);
    decodeString("",94);
  }

  public final String getLocation(android.content.Context context,
                                  android.location.LocationManager locationManager) {

    return (String) invokeMethod(decodeString("",15), context, locationManager,
            Boolean.valueOf(Config.enabled), Integer.valueOf(53));
  }

  public final String getWifiMacAddress(WifiManager wm) {
    return (String) invokeMethod(decodeString("",38), wm);
  }

  public final String getWifiAddress(WifiInfo wi) {
    return (String) invokeMethod(decodeString("",79), wi);
  }

  private static String decodeString(String s,int key) {
    try{
      int slen = s.length()/2;
      char[] cs = s.toCharArray();
      byte[] bs = new byte[slen];
      String encode =
              "";
      for (int i=0;i<slen;++i) {
        bs[i] = (byte) ((encode.indexOf(cs[i<<1])<<4) | encode.indexOf(cs[(i<<1)+1]));
      }
      byte y = (byte)(0x4c^key);
      bs[0] = (byte)(bs[0]^0x16);
      byte b = bs[0];
      for (int i=1;i<slen;++i) {
        bs[i] = (byte)(bs[i]^b^y);
        b = bs[i];
      }
      return new String(bs,"");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
