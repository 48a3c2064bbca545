package cn.zenbedex.android.device2;

import java.util.List;

public class SensorInfo extends ReflectBase {
  static {
    decodeString("",3);
  }

  public SensorInfo(Class clazz) {
    super(clazz);
    decodeString("",86);
    decodeString("",55);
  }

  public final List getSensorList(android.hardware.SensorManager sm) {
    return (List) invokeMethod(decodeString("",68), sm);
  }

  public final void registerListener(android.hardware.SensorManager sm) {
    invokeMethod(decodeString("",16), sm);
  }

  public final void unregisterListener(android.hardware.SensorManager sm) {
    invokeMethod(decodeString("",124), sm);
  }

  public final String getSensorType() {
    String str = (String) invokeMethod(decodeString("",80));
    if (str == null) {
      str = decodeString("",66);
    }

    return str;
  }

  public final String getSensorName() {
    String str = (String) invokeMethod(decodeString("",94));
    if (str == null) {
      str = decodeString("",6);
    }
    return str;
  }

  public final String getSensorVendor() {
    String str = (String) invokeMethod(decodeString("",31));
    if (str == null) {
      str = decodeString("",69);
    }
    return str;
  }

  public final String getSensorVersion() {
    String str = (String) invokeMethod(decodeString("",84));
    if (str == null) {
      str = decodeString("",90);
    }
    return str;
  }

  public final String getSensorPower() {
    String str = (String) invokeMethod(decodeString("",47));
    if (str == null) {
      str = decodeString("",52);
    }
    return str;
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
      byte y = (byte)(0x30^key);
      bs[0] = (byte)(bs[0]^0x68);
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
