/*
 * Reacts to a network change by collecting data once and posting it for upload through the owning
 * FingerprintManager.
 */
package cn.zenbedex.android.core;

import cn.zenbedex.android.probe.InitState;
import cn.zenbedex.android.core.receiver.NetworkChangeReceiver;

final class LoadCompleteListener implements NetworkChangeReceiver.ConnectionListener {
    private FingerprintManager owner;

    LoadCompleteListener(FingerprintManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onNetworkChanged() {
        if (FingerprintManager.loaded) {
            // The static flag is cleared before collecting, so later notifications do nothing
            // until it is set again, even when no collector exists.
            FingerprintManager.loaded = false;
            if (owner.collector != null) {
                byte[] data = owner.collector.collect();
                InitState.getInstance().setState(2);
                FingerprintManager.postUpload(owner, data);
            }
        }
    }
}
