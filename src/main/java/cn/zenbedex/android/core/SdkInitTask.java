/*
 * Performs SDK initialisation for a FingerprintManager: it prepares the config source, resolves a
 * data collector from the application context, chooses a domain, collects the device id, and
 * records begin and end detection codes around the work. The owner's disabled flag is true while
 * this runs and is cleared on every exit path. resultLatch is counted down on success and on
 * handled failure, so threads waiting for initialisation are released.
 */
package cn.zenbedex.android.core;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.zenbedex.android.core2.NetConfig;
import cn.zenbedex.android.core.runtime.AppEnv;
import cn.zenbedex.android.core.runtime.Logger2;
import cn.zenbedex.android.core.settings.Config;
import cn.zenbedex.android.core.config.ConfigSource;
import cn.zenbedex.android.core.task.ContextResolver;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.DetectionCodes;

final class SdkInitTask implements Runnable {
    private FingerprintManager owner;
    private ConfigSource target;
    private TDOption option;

    SdkInitTask(FingerprintManager owner, ConfigSource target, TDOption option) {
        this.owner = owner;
        this.target = target;
        this.option = option;
    }

    @Override
    public final void run() {
        try {
            owner.disabled = true;
            // elapsedRealtime counts from boot and ignores wall-clock changes, so intervals
            // measured against lastCheckTime stay consistent.
            owner.lastCheckTime = SystemClock.elapsedRealtime();
            DetectionCodes.mark(DetectionCodes.Stage.INIT_BEGIN);
            target.prepare();
            owner.collector = ContextResolver.resolve(AppEnv.getContext());
            // TextUtils.isEmpty covers both null and empty, so either case falls back to
            // NetConfig.defaultDomain.
            String domain = TextUtils.isEmpty(option.getDomain()) ? NetConfig.defaultDomain : option.getDomain();
            if (Config.mode.equals(decodeString("", 69))) {
                FingerprintManager.applyPrefixValue(owner, domain);
            }
            owner.collectDeviceId(AppEnv.getContext());
            owner.option = option;
            owner.status = decodeString("", 80);
            DetectionCodes.commit();
            DetectionCodes.markWithMessage(DetectionCodes.Stage.INIT_END, decodeString("", 36));
            owner.getIdOrFallback(AppEnv.getContext());
            Logger2.logInfo(decodeString("", 11));
            // The latch is released last, after option, status and the id lookup are set, so a
            // waiting thread resumes only once these are done.
            if (owner.resultLatch != null) {
                owner.resultLatch.countDown();
            }
        } catch (Throwable th) {
            try {
                // The line number of the top stack frame is appended when one exists; an empty
                // trace records the message alone.
                if (th.getStackTrace().length > 0 && th.getStackTrace()[0] != null) {
                    DetectionCodes.markWithMessage(DetectionCodes.Stage.INIT_ERROR, th.getMessage() + decodeString("", 125) + th.getStackTrace()[0].getLineNumber());
                } else {
                    DetectionCodes.markWithMessage(DetectionCodes.Stage.INIT_ERROR, th.getMessage());
                }
                Logger2.logError(decodeString("", 21) + DetectionCodes.describe(th));
                // The latch is counted down on failure as well; otherwise a waiting thread could
                // block indefinitely.
                if (owner.resultLatch != null) {
                    owner.resultLatch.countDown();
                }
            } catch (Throwable th2) {
                // If the error handling itself throws, the flag is still reset before rethrowing,
                // so the owner is not left marked disabled.
                owner.disabled = false;
                throw th2;
            }
        }
        owner.disabled = false;
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key-derived mask.
    private static String decodeString(String encoded, int key) {
        try {
            int byteLen = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] result = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                int high = "".indexOf(chars[i << 1]) << 4;
                int low = "".indexOf(chars[(i << 1) + 1]);
                result[i] = (byte) (high | low);
            }
            // The mask is derived from the key. For example, key 69 gives 69 ^ 120 = 61, and each
            // later byte becomes previous ^ current ^ 61.
            byte mixKey = (byte) (key ^ 120);
            result[0] = (byte) (result[0] ^ 104);
            byte prev = result[0];
            for (int i = 1; i < result.length; i++) {
                byte cur = result[i];
                result[i] = (byte) (prev ^ cur ^ mixKey);
                prev = result[i];
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
