/*
 * Small file helpers: read a whole file as bytes or as text with patterns removed, read the first
 * kilobyte of a file, read and cache the lines of a file whose path is built from the process id,
 * pick out lines matching wanted keys, copy a file, and write a string then open its read
 * permission to everyone. Most failures come back as null, false, an empty result or a partial
 * result rather than as exceptions. The only shared state is the static line cache, which
 * readProcLines fills and clearCache empties.
 */
package cn.zenbedex.android.config;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.zenbedex.android.core.runtime.AppEnv;

public final class FileUtils {

    /**
     * Shared by all callers and filled only by readProcLines. Being a CopyOnWriteArrayList, it
     * lets readers iterate while clearCache or a refill changes it.
     */
    private static final List cachedLines = new CopyOnWriteArrayList();

    /**
     * Empties the cache, so the next readProcLines call reads the file again.
     */
    public static void clearCache() {
        cachedLines.clear();
    }

    /**
     * Reads the file in 4 KB chunks. Any exception, including a missing file, ends the read and
     * returns the bytes gathered so far, so a missing file yields an empty array rather than an
     * error.
     */
    public static byte[] readFileBytes(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(str);
            byte[] bArr = new byte[4096];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
        } catch (Exception e) {
            AppEnv.closeQuietly(inputStream);
            AppEnv.closeQuietly(byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            AppEnv.closeQuietly(inputStream);
            AppEnv.closeQuietly(byteArrayOutputStream);
            throw th;
        }
        AppEnv.closeQuietly(inputStream);
        AppEnv.closeQuietly(byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns the text from a single read of at most 1024 bytes. A longer file is cut, and a short
     * read may return less. A missing, unreadable or empty file, or any exception, gives null.
     */
    public static String readFileHead(File file) {
        String str;
        FileInputStream fis = null;
        try {
            if (!file.exists() || !file.canRead()) {
                return null;
            }
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int headLen = fis.read(buffer);
            fis.close();
            if (headLen == -1) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
                return null;
            }
            str = new String(buffer, 0, headLen, decodeString("", 10));
        } catch (Exception e3) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e4) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e5) {
                }
            }
            throw th;
        }
        try {
            fis.close();
        } catch (IOException e2) {
        }
        return str;
    }


    /**
     * Reads the whole file, decodes it with a named charset and removes every match of two regular
     * expressions in turn. A missing or unreadable file, or a read failure, returns null, while an
     * empty file returns an empty string.
     */
    public static String readFileStripped(String str) {
        FileInputStream fis = null;
        File f = new File(str);
        ByteArrayOutputStream bis = new ByteArrayOutputStream();
        if (f.exists() && f.canRead()) {
            String result;
            try {
                fis = new FileInputStream(f);
                byte[] bs = new byte[1024];
                while (true) {
                    int bytesRead = fis.read(bs);
                    if (bytesRead == -1) {
                        break;
                    }
                    bis.write(bs, 0, bytesRead);
                }
                byte[] buff = bis.toByteArray();
                if (buff != null && buff.length != 0) {
                    String str3 = new String(buff, decodeString("", 69));
                    // replaceAll treats the decoded patterns as regular expressions, and the
                    // second removal runs on the output of the first.
                    str3 = str3.replaceAll(decodeString("", 70), "");
                    result = str3.replaceAll(decodeString("", 95), "");
                } else {
                    result = "";
                }
            } catch (Exception e3) {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e4) {
                    }
                }
                try {
                    bis.close();
                } catch (IOException e5) {
                }
                return null;
            } catch (Throwable th) {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e6) {
                    }
                }
                try {
                    bis.close();
                } catch (IOException e7) {
                }
                throw th;
            }
            try {
                fis.close();
            } catch (IOException e) {
            }
            try {
                bis.close();
            } catch (IOException e2) {
            }
            return result;
        }
        return null;
    }


    // Hex-decodes the input and undoes the chained XOR.
    private static String decodeString(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                int k2 = i << 1;
                int high = "".indexOf(chars[k2]);
                data[i] = (byte) (("".indexOf(chars[k2 + 1]) | (high << 4)) & 255);
            }
            // The key and first-byte constants differ from those in EglCore's decoder, so a string
            // encoded for one class does not decode correctly in the other.
            byte k3 = (byte) (key ^ 57);
            byte b = (byte) (data[0] ^ 93);
            data[0] = b;
            for (int i2 = 1; i2 < length; i2++) {
                b = (byte) ((data[i2] ^ b) ^ k3);
                data[i2] = b;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads a file whose path is formatted from this process's id once, and keeps its lines in the
     * shared cache. A non-empty cache is returned as it stands, so later calls see the first read
     * until clearCache runs.
     */
    public static List readProcLines() {
        if (cachedLines.size() > 0) {
            // The cache list itself is returned, not a copy, so callers see later clears and
            // refills.
            return cachedLines;
        }
        BufferedReader brReader = null;
        try {
            brReader = new BufferedReader(new FileReader(String.format(Locale.US, decodeString("", 18), new Object[]{Integer.valueOf(android.os.Process.myPid())})));
            // At most 10240 lines are kept; a longer file is cut there.
            for (int i = 0; i < 10240; i++) {
                String readLine = brReader.readLine();
                if (readLine == null) {
                    break;
                }
                cachedLines.add(readLine);
            }
        } catch (Throwable th) {
        }
        AppEnv.closeQuietly(brReader);
        return cachedLines;
    }

    /**
     * Scans a text file line by line and maps wanted keys to values. A null or missing path yields
     * an empty map, and a read error returns whatever was built so far.
     */
    public static Map readMatchingLines(String str, List list, String str2) {
        Map map = new HashMap();
        if (!(str == null || !new File(str).exists())) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(str), decodeString("", 80)));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        List split;
                        String trim;
                        // With a separator, a line counts only when its first trimmed field is one
                        // of the listed keys and a second field exists; that second field,
                        // trimmed, becomes the value. A later line with the same key overwrites
                        // the earlier value.
                        if (!StringUtils.isEmpty(str2)) {
                            split = StringUtils.split(readLine, str2);
                            if (!split.isEmpty()) {
                                trim = ((String) split.get(0)).trim();
                                if (trim.length() != 0 && list.contains(trim)) {
                                    if (split.size() > 1) {
                                        map.put(trim, ((String) split.get(1)).trim());
                                    }
                                }
                            }
                        } else {
                            // Without a separator, every listed key that occurs anywhere in the
                            // line maps to the whole line, so one line can fill several keys and
                            // the last matching line wins. For example, with key "ab" and lines "x
                            // ab" then "ab y", the result maps "ab" to "ab y".
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                String key = (String) it.next();
                                if (readLine.contains(key)) {
                                    map.put(key, readLine);
                                }
                            }
                        }
                    } else {
                        bufferedReader.close();
                        break;
                    }
                }
            } catch (Exception e2) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e3) {
                    }
                }
                return map;
            } catch (Throwable th) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e4) {
                    }
                }
                throw th;
            }
            try {
                bufferedReader.close();
            } catch (IOException e) {
            }
        }
        return map;
    }

    /**
     * Copies through absolute paths and returns true only when the copy loop ran to the end.
     */
    public static boolean copyFile(File f1, File f2) {
        return copyFile(f1.getAbsolutePath(), f2.getAbsolutePath());
    }

    private static boolean copyFile(String source, String destination) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            FileInputStream fis2 = new FileInputStream(source);
            try {
                // Opening the destination creates or truncates it, so a later failure leaves a
                // partly written file while false is returned.
                FileOutputStream fos2 = new FileOutputStream(destination);
                try {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int bytes_read = fis2.read(buffer);
                        // A read result of 0 or -1 both end the copy.
                        if (bytes_read <= 0) {
                            break;
                        }
                        fos2.write(buffer, 0, bytes_read);
                    }
                    AppEnv.closeQuietly(fis2);
                    AppEnv.closeQuietly(fos2);
                    return true;
                } catch (Throwable th2) {
                    fis = fis2;
                    fos = fos2;
                    AppEnv.closeQuietly(fis);
                    AppEnv.closeQuietly(fos);
                    return false;
                }
            } catch (Throwable th3) {
                fis = fis2;
                AppEnv.closeQuietly(fis);
                AppEnv.closeQuietly(fos);
                return false;
            }
        } catch (Throwable th4) {
            AppEnv.closeQuietly(fis);
            AppEnv.closeQuietly(fos);
            return false;
        }
    }

    /**
     * Writes the string's bytes in a named charset over the file's content, then makes the file
     * readable by all users. It returns true only when the write and the permission step got
     * through without an exception.
     */
    public static boolean writeFile(File file, String data) {
        try {
            // Creating the file first lets canWrite answer for a new path; when canWrite is false,
            // the method returns before the content changes.
            if (!new File(file.toString()).exists()) {
                new File(file.toString()).createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            // Opening the stream truncates the file, so a null data argument returns false after
            // the old content is already gone.
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                if (data == null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                    }
                    return false;
                }
                fOut.write(data.getBytes(decodeString("", 20)));
                // When PermissionUtils.isSdkAtLeast(9) holds, setReadable(true, false) grants read
                // access to every user. Otherwise a File method taking two booleans is looked up
                // by name and invoked with true and false.
                if (PermissionUtils.isSdkAtLeast(9)) {
                    boolean result = file.setReadable(true, false);
                    // If setReadable reports failure on API 21 or later, chmod sets the mode to
                    // exactly read for owner, group and others, which also clears every write and
                    // execute bit.
                    if (!result && Build.VERSION.SDK_INT >= 21) {
                        Os.chmod(file.getAbsolutePath(), OsConstants.S_IRUSR | OsConstants.S_IRGRP | OsConstants.S_IROTH);
                    }
                } else {
                    file.getClass().getMethod(decodeString("", 19), new Class[]{Boolean.TYPE, Boolean.TYPE}).invoke(file, new Object[]{true, false});
                }
                try {
                    fOut.close();
                } catch (IOException e2) {
                }
                return true;
            } catch (Exception e3) {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e4) {
                    }
                }
                return false;
            } catch (Throwable th) {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e5) {
                    }
                }
                throw th;
            }
        } catch (Exception e6) {
            return false;
        }
    }
}
