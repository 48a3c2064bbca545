package cn.zenbedex.android.device2;

import java.lang.reflect.Method;

public abstract class ReflectBase implements ReflectTarget {

  private Class targetClass;
  private Method[] cachedMethods;

  public ReflectBase(Class clazz) {
    if (clazz == null) {
      throw new NullPointerException(decodeString("",8));
    }
    this.targetClass = clazz;
    this.cachedMethods = clazz.getDeclaredMethods();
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
      byte y = (byte)(0x5d^key);
      bs[0] = (byte)(bs[0]^0x19);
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

  protected final Object invokeDeclared(String methodName, Class[] paramTypes, Object... params) {
    try {
      Method method = this.targetClass.getDeclaredMethod(methodName, paramTypes);
      method.setAccessible(true);

      return method.invoke(this.targetClass, params);
    } catch (Throwable e) {
    }
    return null;
  }

  public final Object invokeMethod(String methodName, Object... params) {
    try {
      if (this.cachedMethods == null) {
        this.cachedMethods = this.targetClass.getDeclaredMethods();
      }
      Method[] methods = this.cachedMethods;
      Method targetMethod = null;
      for (Method method : methods) {
        if (method.getName().equals(methodName)) {
          targetMethod = method;
          break;
        }
      }
      // a missing method fails here and ends in the catch below, returning null
      targetMethod.setAccessible(true);
      return targetMethod.invoke(this.targetClass, params);
    } catch (Throwable e) {
    }

    return null;
  }

  @Override
  public final void start() {
    invokeMethod(decodeString("",34));
  }
}
