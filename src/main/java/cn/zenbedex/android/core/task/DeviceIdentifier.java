package cn.zenbedex.android.core.task;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.runtime.PrefsStore;
import cn.zenbedex.android.core.settings.Config;
import cn.zenbedex.android.config.ConfigMigrator;
import cn.zenbedex.android.config.FileUtils;
import cn.zenbedex.android.config.StringUtils;
import cn.zenbedex.android.crypto.CryptoUtil;
import cn.zenbedex.android.shell.common.DetectionCodes;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class DeviceIdentifier {
    private static String deviceInfo;
    private static int flags = 0x00000;


    @SuppressWarnings("unchecked")
    public static String getDeviceId(Context context) {
        flags = 0x00000;

        final String[] ids = new String[4];
        final String[] rawIds = new String[4];
        String idInPrefs, idInFile, serial = null;

        File oldPrefFile = new File(context.getFilesDir().getAbsolutePath(), decodeString("", 81));

        ConfigMigrator.migrateFile(context, oldPrefFile.getAbsolutePath(), decodeString("", 65));
        ConfigMigrator.migrateEntry(context, decodeString("", 66));


        rawIds[0] = "";
        idInPrefs = PrefsStore.getString(context, ConfigMigrator.appendDeviceId(decodeString("", 117)), "");
        if ("".equals(idInPrefs)) {
            idInPrefs = null;
        }
        rawIds[1] = idInPrefs;

        rawIds[2] = readIdFile(context);


        if (Config.autoReport) {
            rawIds[3] = getSerial();
        } else {
            rawIds[3] = null;
        }


        for (int i = 1; i < 4; i++) {
            if (rawIds[i] == null || rawIds[i].length() == 0) {
                flags |= (1 << i);
            }
        }


        StringBuilder sb = new StringBuilder();
        idInPrefs = decryptValue(1, rawIds[1]);
        idInFile = decryptValue(2, rawIds[2]);
        ids[0] = null;
        ids[1] = idInPrefs;
        ids[2] = idInFile;
        ids[3] = null;

        String max;
        boolean moons = StringUtils.isAllEmpty(ids);
        if (!moons) {
            // 选出出现次数最多的id
            Map<String, Integer> map = new HashMap<String, Integer>();
            for (int i = 0; i < 4; i++) {
                String id = ids[i];
                if (TextUtils.isEmpty(id) || decodeString("", 26).equals(id)) {
                    continue;
                }

                if (map.containsKey(id)) {
                    map.put(id, map.get(id) + 1);
                } else {
                    map.put(id, 1);
                }
            }

            TreeMap<String, Integer> sortedMap = new TreeMap<String, Integer>(new CountComparator(map));
            sortedMap.putAll(map);
            max = sortedMap.firstKey();


            Thread oldSet = new Thread(new IdPersistTask(context, max));
            oldSet.setName(decodeString("", 100));
            oldSet.start();
        } else {
            // 没有已缓存的id，由本地层生成
            max = (String) HelperJNI.o0o0Oo0(2, new Object[]{});


            Thread thread = new Thread(new IdPersistTask(context, max));
            thread.setName(decodeString("", 27));
            thread.start();
        }


        if (moons) {
            sb.append(decodeString("", 124));
        } else {
            if (ids[1] != null && !max.equals(idInPrefs)) {
                flags |= 0x00200;
            }
            if (ids[2] != null && !max.equals(idInFile)) {
                flags |= 0x00400;
            }

            if (!TextUtils.isEmpty(idInPrefs)) {
                sb.append(idInPrefs);
            }
            sb.append(decodeString("", 63));
            if (!TextUtils.isEmpty(idInFile)) {
                sb.append(idInFile);
            }
        }


        if (Config.autoReport) {
            serial = decryptValue(3, rawIds[3]);
        }
        if (!TextUtils.isEmpty(serial)) {
            sb.append(decodeString("", 123)).append(decodeString("", 20)).append(serial);
        } else if (sb.toString().equals(decodeString("", 49))) {
            sb.delete(0, sb.length());
        }


        deviceInfo = sb.toString();

        return max;
    }


    /**
     * 获取序列号
     */
    private static synchronized String getSerial() {
        Object serial = HelperJNI.o0o0Oo0(70, null);
        if (serial != null) {
            return (String) serial;
        }

        return null;
    }


    /**
     * 解密字符串
     */
    private static String decryptValue(int type, String cipherText) {
        int step = 0;
        int TALLY = type;
        String key = (String) HelperJNI.o0o0Oo0(3, new Object[]{});

        if (key == null) {
            return null;
        }

        if (TextUtils.isEmpty(cipherText)) {
            return null;
        }

        try {
            return new String(
                    CryptoUtil.decryptBytes(
                            cipherText.getBytes(decodeString("", 26)),
                            key.getBytes(decodeString("", 36))),
                    decodeString("", 28));
        } catch (Throwable t) {
            DetectionCodes.report(DetectionCodes.Category.DECRYPT, t.getMessage());
            step = (16 << TALLY);
            flags |= step;
        }

        return null;
    }


    /**
     * 获取设备信息
     */
    public static String getDeviceInfo() {
        return deviceInfo;
    }


    /**
     * 加密字符串
     */
    private static String decryptSafe(int type, String string) {
        if (string == null) {
            return null;
        }

        String key = (String) HelperJNI.o0o0Oo0(3, new Object[]{});

        if (key == null) {
            return null;
        }


        try {

            return new String(
                    CryptoUtil.encryptBytes(
                            string.getBytes(decodeString("", 49)),
                            key.getBytes(decodeString("", 24))),
                    decodeString("", 118));

        } catch (Exception oopsx) {
            return null;
        }
    }


    /**
     * 获取缓存的id
     */
    private static synchronized String readIdFile(Context context) {
        File file = new File(context.getFilesDir().getAbsolutePath(), ConfigMigrator.appendDeviceId(decodeString("", 8)));
        return FileUtils.readFileHead(file);
    }


    /**
     * 缓存id
     */
    private static synchronized void writeIdFile(Context context, String id) {
        File file = new File(context.getFilesDir().getAbsolutePath(), ConfigMigrator.appendDeviceId(decodeString("", 23)));
        FileUtils.writeFile(file, id);
    }


    /**
     * 通知本地层，参数不会传递下去
     */
    private static synchronized void triggerNativeUpdate(String serial) {
        HelperJNI.o0o0Oo0(69, new Object[]{});
    }


    /**
     * 极速获取id后，后续的耗时处理
     */
    final static class IdPersistTask implements Runnable {
        private String id;
        private Context context;

        IdPersistTask(Context context, String id) {
            this.id = id;
            this.context = context;
        }

        @Override
        public final void run() {

            try {
                // 缓存id
                PrefsStore.putString(context, ConfigMigrator.appendDeviceId(decodeString("", 21)), decryptSafe(1, this.id));
                writeIdFile(context, decryptSafe(2, this.id));

                if (Config.autoReport) {
                    triggerNativeUpdate(decryptSafe(3, this.id));
                }
            } catch (Exception oopsx) {
                // 忽略缓存失败
            }

        }
    } // end inner class IdPersistTask


    static int getFlags() {
        return flags;
    }

    private static String decodeString(String string, int key) {
        String reference = "";

        try {
            byte[] bytes;
            int len = (string.length() / 2);
            char[] c = string.toCharArray();
            bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                int p = (i << 1);
                bytes[i] = (byte) ((reference.indexOf(c[p]) << 4) | reference.indexOf(c[p + 1]));
            }


            {
                byte bk = (byte) (key ^ 0x35);
                bytes[0] ^= 0x17;
                byte b = bytes[0];

                for (int i = 1; i < len; i++) {
                    b = (byte) (b ^ bytes[i] ^ bk);
                    bytes[i] = b;
                }
            }

            return new String(bytes, reference);
        } catch (Exception oopsx) {
            oopsx.printStackTrace();
        }

        return "";
    }


} // end class
