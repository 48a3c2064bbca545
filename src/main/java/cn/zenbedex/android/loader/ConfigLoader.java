/*
 * Copies a TDOption into the shared static fields of Config and NetConfig and offers small helpers
 * for loading a native library, extracting a pattern group and checking required arguments.
 * applyOption fills blank partner code and app name from manifest metadata through
 * DeviceInfoCollector, clamps sizes and timeouts to minimums, and derives NetConfig.appKey from
 * region, domain, environment and enterprise URL in rising priority. Every literal it compares
 * against comes from the private decodeString, each call with its own key. Because all results
 * land in static fields, a later applyOption call overwrites what an earlier one set.
 */
package cn.zenbedex.android.loader;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core2.NetConfig;
import cn.zenbedex.android.core.settings.Config;
import cn.zenbedex.android.core.runtime.AppEnv;
import cn.zenbedex.android.core.runtime.PrefsStore;
import cn.zenbedex.android.config.NetworkType;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.BlackBoxCodeReporter;
import cn.zenbedex.android.shell.common.DeviceInfoCollector;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ConfigLoader {

    /**
     * Both fields are public and set only by the constructor.
     */
    public ZipEntry zipEntry;
    public ZipFile zipFile;

    /**
     * Loads the native library named by paramString1 through NativeLibLoader, so a library the
     * runtime cannot find raises UnsatisfiedLinkError to the caller.
     */
    public static void init(Context paramContext, String paramString1, String paramString2, BlackBoxCallback paramIFMAGetBlackBoxCallback) {
        new NativeLibLoader().loadLibrary(paramString1);
    }

    /**
     * Null and zero-length input both count as empty; NativeLibLoader uses this to test
     * Build.CPU_ABI2.
     */
    public static boolean isEmpty(CharSequence paramCharSequence) {
        return (paramCharSequence == null) || (paramCharSequence.length() == 0);//或者使用android的：TextUtils.isEmpty()也是这个功能
    }

    public static void applyOption(TDOption option) {
        Config.baseUrl = option.getPlatform();
        // The preferences name changes only when the platform equals the value decoded with key
        // 101; otherwise PrefsStore keeps its current name.
        if (decodeString("", 101).equals(Config.baseUrl))
            PrefsStore.setPrefsName(decodeString("", 112));
        Config.channelParam = option.getPartnerCode();
        Config.uidParam = option.getAppName();
        // The metadata fallback must run before the copy into NetConfig.serverUrl, so serverUrl
        // receives the fallback value too.
        if (TextUtils.isEmpty(Config.channelParam)) {
            Config.channelParam = DeviceInfoCollector.getAltMetaDataString(AppEnv.getContext());
        }
        NetConfig.serverUrl = Config.channelParam;
        if (TextUtils.isEmpty(Config.uidParam)) {
            Config.uidParam = DeviceInfoCollector.getMetaDataString(AppEnv.getContext());
        }
        Config.apiKeyParam = option.getEnvironment();
        Config.retryIntervalMs = option.getWaitTime();
        // Clamps to a floor of 5120: a requested size of 1000 becomes 5120, while 8000 stays 8000.
        Config.maxRecords = Math.max(option.getBlackBoxMaxSize(), 5120);
        Config.sessionParam = option.getDomain();
        Config.region = option.getCountry();

        Config.serverPath = option.getCustomProcessName();
        Config.tokenParam = option.getEnterpriseUrl();
        Config.serverHost = option.getCustomFilePath();
        Config.userAgent = option.getApkSignedSHA256();
        Config.deviceId = option.getApplicationIdSHA256();
        String collectLevel = option.getCollectLevel();
        // retryCount is assigned only when collectLevel matches one of three decoded values; any
        // other level, including null, leaves the previous value in place.
        if (decodeString("", 101).equals(collectLevel))
            Config.retryCount = 0;
        else if (decodeString("", 8).equals(collectLevel))
            Config.retryCount = 1;
        else if (decodeString("", 43).equals(collectLevel))
            Config.retryCount = 2;
        // Floor of 2000 ms: a timeout of 1500 becomes 2000.
        Config.connectTimeoutMs = Math.max(option.getHttpTimeout(), 2000);
        NetConfig.authToken = option.getTDChannel();
        Config.endpointParam = option.getAppKey();
        Config.appKey = option.getCustomMessage();
        // The region picks a base value plus a decoded suffix; an unknown region yields an empty
        // string with no suffix, and an empty region yields null.
        String str = Config.region;
        if (!TextUtils.isEmpty(str)) {
            if (str.equals(decodeString("", 112))) {
                str = decodeString("", 103);
            } else if (str.equals(decodeString("", 24))) {
                str = decodeString("", 110);
            } else if (str.equals(decodeString("", 120))) {
                str = decodeString("", 120);
            } else if (str.equals(decodeString("", 29))) {
                str = decodeString("", 29);
            } else if (str.equals(decodeString("", 125))) {
                str = decodeString("", 62);
            } else {
                str = "";
            }
            if (!TextUtils.isEmpty(str))
                str += decodeString("", 26);
        } else {
            str = null;
        }
        NetConfig.appKey = str;
        // Later rules override the region result: a domain always replaces it, with a suffix
        // chosen by whether the domain contains a decoded substring, and with no domain only two
        // environment values replace it, leaving other environments on the region result.
        if (TextUtils.isEmpty(Config.sessionParam)) {
            if (decodeString("", 102).equals(Config.apiKeyParam)) {
                NetConfig.appKey = decodeString("", 126);
            } else if (decodeString("", 74).equals(Config.apiKeyParam)) {
                NetConfig.appKey = decodeString("", 72);
            }
        } else if (Config.sessionParam.contains(decodeString("", 1)))
            NetConfig.appKey = Config.sessionParam + decodeString("", 81);
        else
            NetConfig.appKey = Config.sessionParam + decodeString("", 10);
        // A non-empty enterprise URL wins over every earlier choice of NetConfig.appKey.
        if (!TextUtils.isEmpty(Config.tokenParam))
            NetConfig.appKey = Config.tokenParam;
        int mask = option.getMask();
        // Each flag is one bit of the mask; for example mask 0x22 sets reportEnabled and
        // logEnabled and clears all other flags.
        Config.reportEnabled = (0x2 & mask) != 0;
        Config.cacheEnabled = (mask & 0x8) != 0;
        Config.verbose = (mask & 0x10) != 0;
        Config.logEnabled = (mask & 0x20) != 0;
        Config.sendEnabled = (mask & 0x100) != 0;
        Config.retryEnabled = (mask & 0x1) != 0;
        Config.compressEnabled = (mask & 0x200) != 0;
        Config.strictMode = (mask & 0x1000) != 0;
        Config.debugMode = (mask & 0x4000) != 0;
        Config.initialized = (mask & 0x40) != 0;
        Config.fromCache = (mask & 0x800) != 0;
        Config.proxyEnabled = (mask & 0x2000) != 0;
        Config.networkCheck = (mask & 0x8000) != 0;
        Config.autoReport = (mask & 0x10000) != 0;
        Config.collectEnabled = (mask & 0x20000) != 0;
    }

    /**
     * Returns capture group 1 of the first match, or null for null input, no match, or any
     * Throwable, such as a pattern without a first group.
     */
    public static String extractFirstGroup(String paramString) {
        if (paramString == null)
            return null;
        try {
            // The pattern is decoded and compiled again on each call.
            Matcher localMatcher = Pattern.compile(ConfigLoader.decodeString("", 11)).matcher(paramString);
            if (localMatcher.find()) {
                String str = localMatcher.group(1);
                return str;
            }
        } catch (Throwable localThrowable) {
            return null;
        }
        return null;
    }

    /**
     * Returns true for any non-null object except an empty String, so non-String values are never
     * checked for content.
     */
    public static boolean checkNotEmpty(Context context, Object obj, String param2) {
        if (obj == null || ((obj instanceof String)) && TextUtils.isEmpty((String) obj)) {
            // Only debuggable apps fail loudly: they report a code and throw with param2 as the
            // message, while other builds just return false.
            if (AppEnv.isDebuggable(context)) {
                if (FMAgent.mFMGetBlackBoxCodeCallback != null) {
                    new BlackBoxCodeReporter();
                    // The callback fires only when param2 maps to a non-null result.
                    NetworkType tempCode = BlackBoxCodeReporter.toSecondaryResult(param2);
                    if (tempCode != null)
                        FMAgent.mFMGetBlackBoxCodeCallback.onResult(tempCode.type, tempCode.name);
                }
                throw new IllegalArgumentException(param2);
            }
            return false;
        }
        return true;
    }

    /**
     * Turns each pair of characters into one byte through a lookup string, then undoes an XOR
     * chain to rebuild the text; any exception is printed and yields an empty string.
     */
    private static String decodeString(String str, int key) {
        String str2 = "";//返回给调用处的字符串
        byte[] byArray;
        int halfLength = 0;
        try {
            int tempBytesLength = str.length() / 2;
            char[] charArray = str.toCharArray();//将字符串转为字符数组
            byArray = new byte[tempBytesLength];//每两个字符经查表组合为一个字节
            while (halfLength < tempBytesLength) {
                int indexOne = halfLength << 1;//等同于乘以2，即字符数组下标
                int indexTwo = indexOne + 1;// 字符数组的下一个位置的下标
                byArray[halfLength] = (byte) ("".indexOf(charArray[indexOne])
                        << 4 | "".indexOf(charArray[indexTwo]));//偶数位置的字符为高四位，奇数位置的字符为低四位
                halfLength++;
            }
            // The first byte is unmasked with a fixed constant, and each later byte is XORed with
            // the previous decoded byte and with key ^ 38, so one wrong byte corrupts every byte
            // after it.
            byte k0 = (byte) (key ^ 38);//然后对字节数组做异或链解码
            byArray[0] = (byte) (byArray[0] ^ 22);
            halfLength = byArray[0];
            for (int index = 1; index < tempBytesLength; index++) {
                byArray[index] = (byte) (halfLength ^ byArray[index] ^ k0);
                halfLength = byArray[index];
            }
            str2 = new String(byArray, "");//最后构建成一个字符串返回
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
        return str2;
    }

    /**
     * Stores the archive and the entry as given, without opening or checking either.
     */
    public ConfigLoader(ZipFile zipFile, ZipEntry entry) {
        this.zipFile = zipFile;
        zipEntry = entry;
    }
}
