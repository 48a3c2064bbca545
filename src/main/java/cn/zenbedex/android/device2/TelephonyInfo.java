package cn.zenbedex.android.device2;

import java.util.Map;

public class TelephonyInfo extends ReflectBase {
  static {
    decodeString("",77);
  }

  public TelephonyInfo(Class clazz) {
    super(clazz);
    decodeString("",106);
    decodeString("",88);
  }

  public final String getDeviceId(android.content.Context context) {
    return (String) invokeMethod(decodeString("",9), context);

  }

  public final Map getCellInfo(android.content.Context context, android.telephony.TelephonyManager tm) {
    return (Map) invokeMethod(decodeString("",56), context, null, tm);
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
      byte y = (byte)(0x3c^key);
      bs[0] = (byte)(bs[0]^0x2a);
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
