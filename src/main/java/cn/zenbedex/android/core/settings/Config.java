/*
 * Keeps process-wide settings as public static fields, filled with defaults by the static block on
 * first use of the class. Several string fields are copied from Constants, which forces Constants
 * to initialize first; later changes to these fields are not written back there. Fields the block
 * never assigns keep Java defaults: collectEnabled, sensorEnabled and enabled are false, while
 * serverHost and serverPath are null. Nothing here guards writes, so any class can change a
 * setting at any time.
 */
package cn.zenbedex.android.core.settings;

public final class Config {
   public static String baseUrl;
   public static String apiKeyParam;
   public static int retryIntervalMs;
   public static String tokenParam;
   public static String channelParam;
   public static boolean sendEnabled;
   public static boolean retryEnabled;
   public static boolean compressEnabled;
   public static boolean strictMode;
   public static boolean logEnabled;
   public static boolean verbose;
   public static boolean cacheEnabled;
   public static int maxRecords;
   public static String sessionParam;
   public static String uidParam;
   public static boolean reportEnabled;
   public static boolean autoReport;
   public static String serverHost;
   public static String serverPath;
   public static boolean collectEnabled;
   public static boolean initialized;
   public static boolean fromCache;
   public static int connectTimeoutMs;
   public static String userAgent;
   public static String deviceId;
   public static boolean proxyEnabled;
   public static int retryCount;
   public static String endpointParam;
   public static String appId;
   public static String appKey;
   public static String region;
   public static boolean debugMode;
   public static boolean networkCheck;
   public static boolean sensorEnabled;
   public static boolean enabled;
   public static String mode;

   static {
      baseUrl = decode("", 13);
      apiKeyParam = Constants.sessionKey;
      // 1000 ms is one second between retries; connectTimeoutMs below is 15000 ms, fifteen
      // seconds.
      retryIntervalMs = 1000;
      tokenParam = Constants.secondaryKey;
      channelParam = Constants.primaryKey;
      sendEnabled = true;
      retryEnabled = true;
      strictMode = false;
      // Integer.MAX_VALUE leaves the record count in effect unbounded.
      maxRecords = Integer.MAX_VALUE;
      sessionParam = Constants.storageKey;
      uidParam = Constants.uidKey;
      compressEnabled = true;
      logEnabled = true;
      cacheEnabled = true;
      verbose = false;
      reportEnabled = true;
      String tempKey = Constants.tempKey;
      initialized = true;
      fromCache = false;
      connectTimeoutMs = 15000;
      userAgent = "";
      deviceId = "";
      proxyEnabled = false;
      retryCount = 0;
      endpointParam = Constants.deviceKey;
      appId = "";
      appKey = "";
      region = "";
      debugMode = false;
      networkCheck = true;
      autoReport = true;
      mode = "";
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
         // Unlike the other decoders, the chain key is the fixed value 1, so the seed argument (13
         // for baseUrl) plays no part in the result.
         bytes[0] ^= 0x65;
         byte previous = bytes[0];
         for (int index = 1; index < length; index++) {
            bytes[index] = (byte) (previous ^ bytes[index] ^ 1);
            previous = bytes[index];
         }
         return new String(bytes, "");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }
}
