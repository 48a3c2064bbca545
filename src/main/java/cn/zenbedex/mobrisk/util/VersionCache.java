/*
 * Caches the app's version name after the first successful lookup, using double-checked locking on
 * a volatile field, and returns an empty string whenever no name is known.
 */
package cn.zenbedex.mobrisk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class VersionCache {
    private volatile static String versionName;

    public static String getVersionName(Context context) {
        if (versionName == null) {
            synchronized (VersionCache.class) {
                try {
                    // The PackageManager comes from ContextHolder, while the package name comes
                    // from the argument. If ContextHolder has no context yet, the exception is
                    // swallowed and the lookup is retried on the next call.
                    PackageInfo packageInfo = ContextHolder.getContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // The recheck inside the lock stops a thread that waited from overwriting a
                    // value another thread already stored. If the package reports a null
                    // versionName, the cache stays empty and is retried later.
                    if (packageInfo != null && versionName == null) {
                        versionName = packageInfo.versionName;
                    }
                } catch (Throwable e) {
                }
            }
        }
        return TextUtils.isEmpty(versionName) ? "" : versionName;
    }
}
