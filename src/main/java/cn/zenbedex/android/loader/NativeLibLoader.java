/*
 * Wraps Java's native-library loading by bare name, or by file path after an existence check, and
 * adds helpers that turn a bare name into a platform file name and list the device's ABIs in
 * preference order. The constructor is package-private, so instances are created inside this
 * package, as ConfigLoader.init does.
 */
package cn.zenbedex.android.loader;

import android.os.Build;

import java.io.File;

/**
 * Load library
 */
public class NativeLibLoader {

    public void loadLibrary(String paramString) {
        System.loadLibrary(paramString);
    }

    /**
     * Checks that the file exists first so a missing file fails with a decoded message before
     * System.load runs.
     */
    public void loadLibraryFromPath(String paramString) {
        if (!(new File(paramString)).exists()) {
            throw new UnsatisfiedLinkError(decodeString("", 101));
        }
        System.load(paramString);
    }

    public String resolveLibraryName(String paramString) {
        // A name that already has the decoded prefix and suffix is returned unchanged; otherwise
        // mapLibraryName adds them, so "foo" becomes "libfoo.so" on Android.
        if (paramString.startsWith(decodeString("", 45)) && paramString.endsWith(decodeString("", 59))) {
            return paramString;
        }
        return System.mapLibraryName(paramString);
    }

    public String[] getSupportedAbis() {
        String[] arrayOfString;
        // On API 21 and later a non-empty SUPPORTED_ABIS is returned as is; older devices get
        // CPU_ABI, followed by CPU_ABI2 when it is set.
        if ((Build.VERSION.SDK_INT >= 21) && (Build.SUPPORTED_ABIS.length > 0)) {
            arrayOfString = Build.SUPPORTED_ABIS;
        } else if (!ConfigLoader.isEmpty(Build.CPU_ABI2)) {
            arrayOfString = new String[2];
            arrayOfString[0] = Build.CPU_ABI;
            arrayOfString[1] = Build.CPU_ABI2;
        } else {
            arrayOfString = new String[1];
            arrayOfString[0] = Build.CPU_ABI;
        }
        return arrayOfString;
    }

    NativeLibLoader() {}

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
            // Same scheme as ConfigLoader.decodeString, but with 71 for the first byte and key ^
            // 78 for the chain.
            byte k0 = (byte) (key ^ 78);//然后对字节数组做异或链解码
            byArray[0] = (byte) (byArray[0] ^ 71);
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
}
