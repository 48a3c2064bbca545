/*
 * Wraps android.util.Log to write error, warning and info messages under tags produced by the
 * private decode. logWarn first puts the calling thread's name into a decoded pattern and prepends
 * it to the message before formatting with the caller's args. init has an empty body, so calling
 * it only triggers class initialization and the static decode call.
 */
package cn.zenbedex.android.core.runtime;

import android.util.Log;

import java.util.Locale;

public final class Logger2 {
   static {
      decode("", 111);
   }

   public static void init() {
   }

   public static void logError(String message) {
      Log.e(decode("", 0), message);
   }

   public static void logWarn(String message, Object... args) {
      // The prefixed text becomes the outer format string, so any % in the thread name or message
      // is read as a specifier and filled from args, formatted under Locale.US.
      message = String.format(Locale.US, String.format(Locale.US, decode("", 63), Thread.currentThread().getName()) + message, args);
      Log.w(decode("", 40), message);
   }

   public static void logInfo(String message) {
      Log.i(decode("", 64), message);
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
         // Example: seed 63 is 0x3f, and 0x3f ^ 0x4c gives key 0x73.
         byte key = (byte) (seed ^ 0x4c);
         bytes[0] ^= 0x60;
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
