package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.core.FingerprintManager;
import cn.zenbedex.android.core.runtime.AppEnv;
import cn.zenbedex.android.core2.ThreadManager;
import cn.zenbedex.android.loader.BlackBoxCallback;
import cn.zenbedex.android.shell.inter.FMCallback;

/**
 * The SDK's entry for the app.
 */
public final class FMAgent {
    // One of the SDK's environment names (see ConfigLoader.applyOption); blank in this copy like the others.
    public static final String ENV_PRODUCTION = "";

    // Receives the SDK's result codes; the app sets none.
    public static BlackBoxCallback mFMGetBlackBoxCodeCallback;

    /**
     * Starts the SDK for the environment and hands the black box to the callback, on a thread of the SDK.
     */
    public static void initWithCallback(final Context context, String env, FMCallback callback) {
        AppEnv.setContext(context);
        TDOption option = new TDOption();
        option.setEnvironment(env);
        final FingerprintManager manager = FingerprintManager.getInstance();
        manager.init(option);
        ThreadManager.executeOnCpuPool(new Runnable() {
            @Override
            public void run() {
                FingerprintManager.runInit(manager, context);
            }
        });
        manager.getDeviceIdAsync(context, callback);
    }
}
