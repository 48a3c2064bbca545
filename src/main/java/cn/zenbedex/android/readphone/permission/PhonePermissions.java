/*
 * Checks whether the running process holds one permission, whose name the private decode helper
 * builds at call time, and reports whether the device runs API level 23 (Android M) or later.
 */
package cn.zenbedex.android.readphone.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public final class PhonePermissions {
  static {
    decode("", 117);
    decode("", 94);
  }

  public static boolean hasPhoneStatePermission(Context context) {
    // The check uses this process's own pid and uid, so the result reflects this app's grant.
    return context.checkPermission(decode("", 24),
        Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
  }

  // Hex-decodes the input, then undoes a chained XOR keyed by the given value.
  private static String decode(String src, int shift) {
    String result = "";
    try {
      // Two input characters make one byte, so an odd trailing character is dropped.
      int len = src.length() / 2;
      char[] chars = src.toCharArray();
      byte[] data = new byte[len];
      for (int i = 0; i < len; i++) {
        int k = i * 2;
        data[i] = (byte) ("".indexOf(chars[k]) << 4 | "".indexOf(chars[k + 1]));
      }
      byte mask = (byte) (shift ^ 0x21);
      data[0] ^= 0x43;
      // Each later byte is XORed with the already decoded byte before it, so bytes must be undone
      // in order from the front.
      byte prev = data[0];
      for (int j = 1; j < len; j++) {
        data[j] = (byte) (prev ^ data[j] ^ mask);
        prev = data[j];
      }
      result = new String(data, "");
    } catch (Exception e) {
      // On any failure, result keeps its initial value.
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Only the running device's API level is compared; the argument does not affect the result.
   */
  public static boolean isSdkAtLeastM(int value) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
