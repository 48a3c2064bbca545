/*
 * Delivers one event name to an FMCallback on the thread that runs the task; the callback must be
 * non-null or run throws.
 */
package cn.zenbedex.android.core;

import cn.zenbedex.android.shell.inter.FMCallback;

final class EventDispatchTask implements Runnable {
    private FMCallback callback;
    private String eventName;

    EventDispatchTask(FingerprintManager owner, FMCallback callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        callback.onEvent(eventName);
    }
}
