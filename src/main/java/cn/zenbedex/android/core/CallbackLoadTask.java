/*
 * Passes a payload to FingerprintManager.processPayload, then notifies an optional ReadyListener.
 */
package cn.zenbedex.android.core;

final class CallbackLoadTask implements Runnable {
    private FingerprintManager owner;
    private byte[] data;
    private FingerprintManager.ReadyListener listener;

    CallbackLoadTask(FingerprintManager owner, byte[] data, FingerprintManager.ReadyListener listener) {
        this.owner = owner;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void run() {
        FingerprintManager.processPayload(owner, data);
        // This is reached only if processing returned normally; a thrown exception skips the
        // listener and propagates to whatever runs the task.
        if (listener != null) {
            listener.onReady();
        }
    }
}
