/*
 * Reads and writes strings in SharedPreferences opened with mode 0 (private), under a file name
 * kept in a static field that starts as a decoded value and can be replaced through setPrefsName.
 * getStringFrom alone takes the file name from the caller. Writes use apply, which updates the
 * in-memory map at once and writes to disk in the background without reporting failure.
 */
package cn.zenbedex.android.core.runtime;

import android.content.Context;
import android.text.TextUtils;

public final class PrefsStore {
   /**
    * Used by every default-file method; changing it sends later reads and writes to another file,
    * while values stored under the old name stay there.
    */
   private static String prefsName;

   static {
      // The results of these two calls are discarded; only the third sets state.
      decode("", 106);
      decode("", 114);
      prefsName = decode("", 32);
   }

   public static String getString(Context context, String key, String defaultValue) {
      return context.getSharedPreferences(prefsName, 0).getString(key, defaultValue);
   }

   public static String getStringFrom(Context context, String name, String key, String defaultValue) {
      return context.getSharedPreferences(name, 0).getString(key, defaultValue);
   }

   public static void removeKey(Context context, String key) {
      context.getSharedPreferences(prefsName, 0).edit().remove(key).apply();
   }

   public static void putString(Context context, String key, String value) {
      context.getSharedPreferences(prefsName, 0).edit().putString(key, value).apply();
   }

   /**
    * Null or empty names are ignored, keeping the current file name.
    */
   public static void setPrefsName(String name) {
      if (!TextUtils.isEmpty(name)) {
         prefsName = name;
      }
   }

   // Decodes a hex-encoded, XOR-chained string; yields an empty string on failure.
   private static String decode(String encoded, int seed) {
      try {
         int length = encoded.length() / 2;
         char[] chars = encoded.toCharArray();
         byte[] bytes = new byte[length];
         for (int index = 0; index < length; index++) {
            int pos = index << 1;
            int high = "".indexOf(chars[pos]) << 4;
            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
         }
         // Example: seed 32 is 0x20, and 0x20 ^ 0x34 gives key 0x14.
         byte key = (byte) (seed ^ 0x34);
         bytes[0] ^= 0x20;
         byte previous = bytes[0];
         for (int index = 1; index < length; index++) {
            bytes[index] = (byte) (previous ^ bytes[index] ^ key);
            previous = bytes[index];
         }
         return new String(bytes, "");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }
}
