package cn.zenbedex.android.device2;

public interface ReflectTarget {
  public void start();
}
