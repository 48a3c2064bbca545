package cn.zenbedex.android.device2;

import cn.zenbedex.android.core.settings.Config;

/**
 * Describe: WifiInfo内部实现反射代理
 */
public class WifiInfoReader extends ReflectBase {
  static {
    decodeString("",2);
  }

  public WifiInfoReader(Class clazz) {
    super(clazz);
    decodeString("",23);
    decodeString("",106);
  }

  public final String getWifiField(android.net.wifi.WifiInfo str, String methodName) {
    return (String) invokeMethod(decodeString("",112), new Object[]{str, methodName, Boolean.valueOf(Config.enabled)});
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
      byte y = (byte)(0x2e^key);
      bs[0] = (byte)(bs[0]^0x30);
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
