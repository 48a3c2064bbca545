package cn.zenbedex.android.core.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class PackageInfoProvider2 implements InvokeHandler {
    private Context context;
    private String packageName;

    PackageInfoProvider2(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    private PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        return info;
    }

    @Override
    public final Object invoke() {
        return getPackageInfo();
    }
}
