package cn.zenbedex.android.core.task;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

public final class PackageInfoProvider implements InvokeHandler {
    private Context context;

    public PackageInfoProvider(Context context) {
        this.context = context;
    }


    private PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            // lookup failed, return null
        }

        return packageInfo;
    }


    @Override
    public final Object invoke() {
        return getPackageInfo();
    }
}
