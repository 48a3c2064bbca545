package cn.zenbedex.android.core.task;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.config.ConfigMigrator;
import cn.zenbedex.android.config.FileUtils;
import cn.zenbedex.android.core.runtime.PrefsStore;

public final class IdStore {

    private static final IdStore instance;

    static String decodeString(String str, int xorOffset) {
        try {
            int i10 = 1;
            int len = str.length() / 2;
            char[] buf = str.toCharArray();
            byte[] result = new byte[len];
            for (int i1 = 0; i1 < len; i1++) {
                int i2 = i1 * 2;
                result[i1] = (byte) (("".indexOf(buf[i2]) << 4) | "".indexOf(buf[i2 + 1]));
            }
            byte xorKey = (byte) (xorOffset ^ 67);
            result[0] = (byte) (result[0] ^ 82);
            byte prev = result[0];
            while (i10 < len) {
                result[i10] = (byte) (prev ^ result[i10] ^ xorKey);
                prev = result[i10++];
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static {
        decodeString("", 55);
        decodeString("", 2);
        decodeString("", 1);
        instance = new IdStore();
    }

    String id = null;

    private IdStore() {}

    public static IdStore getInstance() {
        return instance;
    }

    public final void setId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        this.id = deviceId;
    }

    public final void persistAsync(Context context) {
        if (TextUtils.isEmpty(this.id)) {
            return;
        }
        Thread thread = new Thread(new IdPersistTask(this, context));
        thread.setName(decodeString("", 1));
        thread.start();
    }

    public final String loadId(Context context) {
        String result = null;
        if (context == null) {
            return null;
        }
        String entryName = decodeString("", 45);
        ConfigMigrator.migrateEntry(context, entryName);
        if (TextUtils.isEmpty(this.id)) {
            String deviceId = PrefsStore.getString(context, ConfigMigrator.appendDeviceId(decodeString(
                    "",
                    104)), "");
            this.id = TextUtils.isEmpty(deviceId) ? result : deviceId;
        }

        String fileName1 = decodeString("", 111);
        File localFile = new File(context.getFilesDir().getAbsolutePath(), fileName1);
        String localPath = localFile.getAbsolutePath();
        String targetName = decodeString("", 126);
        ConfigMigrator.migrateFile(context, localPath, targetName);

        if (TextUtils.isEmpty(this.id)) {
            String fileName2 = ConfigMigrator.appendDeviceId(decodeString("", 81));
            File localFile2 = new File(context.getFilesDir().getAbsolutePath(), fileName2);
            this.id = FileUtils.readFileHead(localFile2);
        }
        return this.id;
    }
}
