/*
 * Holds three lists given at construction, plus static helpers for the Android runtime: a cached
 * application context, reflective lookup of the current Application, uid and debuggable checks,
 * and a quiet close. getSafeString and getUidString first ask HelperJNI.o0o0Oo0 with a numeric
 * selector and fall back when it returns null. The static context methods are synchronized on the
 * class, so setContext and getContext share one monitor, and setContext keeps only the first
 * non-null context's application context.
 */
package cn.zenbedex.android.core.runtime;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.system.Os;
import android.text.TextUtils;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.List;

public class AppEnv {
   /**
    * The three lists are stored as given, with no copy or null check, and the getters return the
    * same references.
    */
   private final List firstList;
   private final List secondList;
   private final List thirdList;
   private static Context appContext;

   /**
    * Swallows any Exception from close, so it can run in a finally block without replacing the
    * earlier outcome; null is a no-op.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (Exception e) {
         }
      }

   }

   public AppEnv(List firstList, List secondList, List thirdList) {
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
   }

   public List getFirstList() {
      return this.firstList;
   }

   public List getSecondList() {
      return this.secondList;
   }

   public List getThirdList() {
      return this.thirdList;
   }

   /**
    * Both a null result from selector 52 and an empty string become "", so this never returns
    * null; a non-String result would fail the cast with ClassCastException.
    */
   public static String getSafeString(String value) {
      Object result = HelperJNI.o0o0Oo0(52, new Object[]{value});
      if (result == null) {
         return "";
      }

      String text = (String)result;
      if (TextUtils.isEmpty(text)) {
         return "";
      }

      return text;
   }

   /**
    * Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE in Android; a null context or null
    * ApplicationInfo gives false.
    */
   public static boolean isDebuggable(Context context) {
      return context != null && context.getApplicationInfo() != null && (context.getApplicationInfo().flags & 2) != 0;
   }

   /**
    * The selector-66 result wins when present; otherwise API 21 and later use Os.getuid() and
    * older releases use -1. A -1 from either path yields null rather than the text "-1".
    */
   public static String getUidString() {
      Integer uid = (Integer)HelperJNI.o0o0Oo0(66, null);
      if (uid == null) {
         if (Build.VERSION.SDK_INT >= 21) {
            uid = Os.getuid();
         } else {
            uid = -1;
         }
      }

      return uid == -1 ? null : String.valueOf(uid);
   }

   /**
    * Loads a class by a decoded name, calls a static no-argument method to get an instance, then
    * calls a second no-argument method on it to get an Application. Any failure, including a
    * result that is not an Application, is swallowed and null is returned.
    */
   public static synchronized Context findApplicationContext() {
      Context context = null;

      try {
         Class targetClass = Class.forName(decode("", 39));
         Method instanceMethod = targetClass.getMethod(decode("", 92));
         Object instance = instanceMethod.invoke(null);
         Method applicationMethod = targetClass.getMethod(decode("", 64));
         Object application = applicationMethod.invoke(instance);
         if (application != null) {
            // The Application's application context is returned, not the Application object
            // itself.
            context = ((Application)application).getApplicationContext();
         }
      } catch (Throwable e) {
      }

      return context;
   }

   public static synchronized Context getContext() {
      return appContext;
   }

   // Decodes a hex-encoded, XOR-chained string; yields an empty string on failure.
   private static String decode(String encoded, int seed) {
      try {
         // An odd trailing character is dropped because length is the integer half; each pair
         // gives one byte, high nibble from the first character.
         int length = encoded.length() / 2;
         char[] chars = encoded.toCharArray();
         byte[] bytes = new byte[length];
         for (int index = 0; index < length; index++) {
            int pos = index << 1;
            int high = "".indexOf(chars[pos]) << 4;
            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
         }
         // Example: seed 39 is 0x27, and 0x27 ^ 0x66 gives key 0x41 for this string.
         byte key = (byte) (seed ^ 0x66);
         bytes[0] ^= 0x3f;
         byte previous = bytes[0];
         for (int index = 1; index < length; index++) {
            // previous is the already-decoded byte, so each output depends on every byte before it
            // and the loop must run left to right.
            bytes[index] = (byte) (previous ^ bytes[index] ^ key);
            previous = bytes[index];
         }
         return new String(bytes, "");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   public static synchronized void setContext(Context context) {
      // Only the first non-null context is kept, converted to its application context; later calls
      // leave it unchanged.
      if (context != null && appContext == null) {
         appContext = context.getApplicationContext();
      }

   }
}
