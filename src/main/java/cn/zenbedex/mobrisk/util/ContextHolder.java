/*
 * Holds one application-wide Context: the first non-null one passed to setContext, stored as its
 * application context. Later calls are ignored, and getContext returns null until one succeeds.
 */
package cn.zenbedex.mobrisk.util;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        if (appContext != null) {
            if (context == null) {
                context = appContext.getApplicationContext();
            }
        }
    }
}
