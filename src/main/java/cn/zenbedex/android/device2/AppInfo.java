package cn.zenbedex.android.device2;

/**
 * Describe: App内部属性
 */
public class AppInfo extends ReflectBase {
  static {
    decodeString("",106);
  }

  public AppInfo(Class clazz) {
    super(clazz);
    decodeString("",5);
    decodeString("",9);
  }

  public final android.content.pm.PackageInfo getPackageInfo(android.content.pm.PackageManager pm, String packageName) {
    return (android.content.pm.PackageInfo) invokeDeclared(decodeString("",114),
            new Class[]{android.content.pm.PackageManager.class, String.class}, new Object[]{pm, packageName});
  }
  public final String getPackageName(android.content.Context ctx) {
    return (String) invokeDeclared(decodeString("",115),
            new Class[]{android.content.Context.class}, new Object[]{ctx});
  }

  public final String getRunningProcess(android.content.Context context,
                                         android.app.ActivityManager am) {
    return (String) invokeDeclared(decodeString("",16),
            new Class[]{android.content.Context.class, android.app.ActivityManager.class},new Object[]{context, am});
  }

  public final String getAppName() {
    return (String) invokeMethod(decodeString("",73));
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
      byte y = (byte)(0x25^key);
      bs[0] = (byte)(bs[0]^0x6f);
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
