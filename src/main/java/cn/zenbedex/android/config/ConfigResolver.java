package cn.zenbedex.android.config;

import android.content.Context;
import android.provider.Settings;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * Runs the SDK's calls into the system through one place, each under its key.
 */
public final class ConfigResolver {
    // Keys of the calls: 0 = the app's own package info, 1 = its package info with signatures.
    // Their names are not in this copy.
    public static final String[] KEYS = new String[2];

    // Nothing in this copy limits a call by its key: the handler runs and its result is returned.
    public static Object resolve(String key, InvokeHandler handler) {
        return handler.invoke();
    }

    public static String readSettingValue(Context context, String name) {
        return Settings.Secure.getString(context.getContentResolver(), name);
    }
}
