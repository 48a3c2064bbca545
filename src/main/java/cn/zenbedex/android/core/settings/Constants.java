/*
 * Declares seven final string keys that Config reads during its own static initialization. The
 * static block calls decode many times with different seeds and discards every result, then
 * assigns each key null, so every reader gets null. Being final, the values are fixed once class
 * initialization ends.
 */
package cn.zenbedex.android.core.settings;

public final class Constants {
   public static final String primaryKey;
   public static final String secondaryKey;
   public static final String tempKey;
   public static final String storageKey;
   public static final String sessionKey;
   public static final String uidKey;
   public static final String deviceKey;

   static {
      // Each result is discarded; none of these calls assigns a field.
      decode("", 45);
      decode("", 27);
      decode("", 111);
      decode("", 47);
      decode("", 25);
      decode("", 96);
      decode("", 111);
      decode("", 19);
      decode("", 8);
      decode("", 110);
      decode("", 125);
      decode("", 40);
      decode("", 0);
      decode("", 49);
      decode("", 116);
      decode("", 109);
      decode("", 40);
      decode("", 37);
      decode("", 75);
      decode("", 17);
      decode("", 116);
      decode("", 114);
      decode("", 103);
      decode("", 21);
      decode("", 36);
      decode("", 119);
      decode("", 68);
      decode("", 44);
      decode("", 56);
      decode("", 107);
      decode("", 100);
      decode("", 42);
      decode("", 118);
      decode("", 68);
      decode("", 7);
      decode("", 79);
      decode("", 15);
      decode("", 21);
      decode("", 10);
      decode("", 72);
      decode("", 110);
      decode("", 100);
      decode("", 12);
      decode("", 60);
      // These are the only assignments the final fields can receive; Config copies them when it is
      // initialized.
      primaryKey = null;
      secondaryKey = null;
      tempKey = null;
      storageKey = null;
      sessionKey = null;
      uidKey = null;
      deviceKey = null;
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
         // Example: seed 45 is 0x2d, and 0x2d ^ 0x17 gives key 0x3a, so each seed yields its own
         // chain key.
         byte key = (byte) (seed ^ 0x17);
         bytes[0] ^= 0x38;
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
