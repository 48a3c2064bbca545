/*
 * Answers a device-id request. It waits for initialisation, registers the callback, then either
 * starts a device-id lookup or dispatches a fallback value straight away.
 */
package cn.zenbedex.android.core;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.config.TokenManager;
import cn.zenbedex.android.shell.inter.FMCallback;

final class StartTask implements Runnable {
    private FingerprintManager owner;
    private FMCallback callback;
    private Context context;

    StartTask(FingerprintManager owner, FMCallback callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        FingerprintManager.awaitInitLong(owner, true);
        FingerprintManager.addCallback(callback);
        // With native code ready and init done, a valid cache leads to runGetDeviceId. Otherwise a
        // stored token is used, or encrypted device info when the token is null or empty.
        if (FingerprintManager.nativeReady && owner.initDone) {
            if (FingerprintManager.cacheValid) {
                FingerprintManager.runGetDeviceId(owner, context, callback);
                return;
            }
            String token = TokenManager.fetchToken(context);
            String value = TextUtils.isEmpty(token) ? TokenManager.buildEncryptedDeviceInfo(context) : token;
            owner.dispatchResult(value);
        } else {
            // Without native readiness or completed init, only encrypted device info is
            // dispatched.
            String deviceInfo = TokenManager.buildEncryptedDeviceInfo(context);
            owner.dispatchResult(deviceInfo);
        }
    }
}
