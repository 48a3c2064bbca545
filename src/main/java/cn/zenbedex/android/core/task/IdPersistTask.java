package cn.zenbedex.android.core.task;

import android.content.Context;

import java.io.File;

import cn.zenbedex.android.config.ConfigMigrator;
import cn.zenbedex.android.config.FileUtils;
import cn.zenbedex.android.core.runtime.PrefsStore;

final class IdPersistTask implements Runnable {

    private IdStore idStore;
    private Context context;

    IdPersistTask(IdStore idStore, Context context) {
        this.idStore = idStore;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            PrefsStore.putString(context, ConfigMigrator.appendDeviceId(IdStore.decodeString("", 124)), idStore.id);
            File file = new File(context.getFilesDir().getAbsolutePath(), ConfigMigrator.appendDeviceId(IdStore.decodeString("", 4)));
            FileUtils.writeFile(file, idStore.id);
        } catch (Exception e) {
        }
    }
}
