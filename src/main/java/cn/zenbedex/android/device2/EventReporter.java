package cn.zenbedex.android.device2;

import android.content.Context;

/**
 * Describe: internal event reporter
 */
public class EventReporter extends ReflectBase {
  static {
    decodeString("",122);
  }

  public EventReporter(Class clazz) {
    super(clazz);
    decodeString("",34);
    decodeString("",1);
  }

  public final void reportEvent(Context context, int eventType, String event, String eventInfo) {
    invokeMethod(decodeString("",39), new Object[]{context, Integer.valueOf(eventType), event, eventInfo});
  }

  public final void logEvent(String event) {
    invokeMethod(decodeString("",119), event);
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
      byte y = (byte)(0x34^key);
      bs[0] = (byte)(bs[0]^0x42);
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
