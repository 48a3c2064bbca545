package cn.zenbedex.android.core.config;

import android.content.Context;
import android.text.TextUtils;

/**
 * The state that the server's last answer left for the app key. Held in memory: a new init starts
 * FRESH again.
 */
public final class ConfigSource {
    private static final ConfigSource instance = new ConfigSource();
    private static String appKey;

    private volatile Status status;

    public enum Status {
        FRESH, MISSING, STALE, ERROR, DISABLED
    }

    private ConfigSource() {
        this.status = Status.FRESH;
    }

    public static ConfigSource getInstance() {
        return instance;
    }

    // A status holds only for the app key the SDK was started with.
    public final Status fetch(Context context, String key) {
        if (!TextUtils.equals(key, appKey)) {
            return Status.MISSING;
        }
        return this.status;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    // Nothing is stored apart from the status in memory.
    public final void load(Context context) {
    }

    public final boolean isDisabled() {
        return this.status == Status.DISABLED;
    }

    public final void prepare() {
        this.status = Status.FRESH;
    }

    public static void touch(Context context) {
        instance.status = Status.FRESH;
    }

    public static void invalidate(Context context) {
        instance.status = Status.STALE;
    }

    public static void putAppKey(Context context, String key) {
        appKey = key;
    }
}
