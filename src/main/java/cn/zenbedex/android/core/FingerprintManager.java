/*
 * Produces a device identifier string and delivers it either synchronously (getDeviceId) or to
 * queued FMCallback listeners (getDeviceIdAsync, addCallback, dispatchResult). init stores
 * options, sets up a two-count initLatch and posts SdkInitTask to a private worker thread; runInit
 * then gathers a device payload through the ContextResolver collector and records it in the shared
 * InitState. The payload is uploaded through CallbackLoadTask, DataLoadTask or ByteLoadTask, and
 * handleResponse decodes the server reply into a saved token, config updates and status codes.
 * Callers wait on initLatch through awaitInit, and InitState numbers (0, 1, 2) steer which
 * identifier path runs.
 */
package cn.zenbedex.android.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.zenbedex.android.device2.EventReporter;
import cn.zenbedex.android.device2.SensorInfo;
import cn.zenbedex.android.core.module.handlers.HandlerRegistry;
import cn.zenbedex.android.core.task.IdStore;
import cn.zenbedex.android.core.task.ContextResolver;
import cn.zenbedex.android.core.task.LifecycleCallbacks;
import cn.zenbedex.android.core.task.PackageInfoProvider;
import cn.zenbedex.android.config.NetworkType;
import cn.zenbedex.android.config.SamplingGate;
import cn.zenbedex.android.config.ConfigManager;
import cn.zenbedex.android.config.ConfigResolver;
import cn.zenbedex.android.core.config.ConfigSource;
import cn.zenbedex.android.config.TokenManager;
import cn.zenbedex.android.crypto.CryptoException;
import cn.zenbedex.android.loader.ConfigLoader;
import cn.zenbedex.android.core.receiver.NetworkChangeReceiver;
import cn.zenbedex.android.payload.PayloadCodec;
import cn.zenbedex.android.probe.InitState;
import cn.zenbedex.android.probe.TimedValue;
import cn.zenbedex.android.core2.NetConfig;
import cn.zenbedex.android.core2.ThreadManager;
import cn.zenbedex.android.core.runtime.AppEnv;
import cn.zenbedex.android.core.runtime.Logger2;
import cn.zenbedex.android.core.runtime.PrefsStore;
import cn.zenbedex.android.core.settings.Config;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.common.BlackBoxCodeReporter;
import cn.zenbedex.android.shell.common.DetectionCodes;
import cn.zenbedex.android.shell.common.DetectionCodes.CODE;
import cn.zenbedex.android.shell.inter.FMCallback;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Used through the single instance built by InstanceHolder; the static block below runs before
 * that instance exists.
 */
public class FingerprintManager {
    /**
     * FIFO of callbacks waiting for a result; reads and writes happen while holding the
     * FingerprintManager.class monitor, in addCallback and dispatchResult.
     */
    private static final ArrayDeque pendingCallbacks;
    /**
     * Set true in the static block and after runInit collects a payload, false when collection
     * fails with CryptoException; getDeviceId uses collectDeviceId only while it is true.
     */
    public static volatile boolean cacheValid;
    /**
     * True when the sampling gate short-circuited handleResponse; processPayload then skips its
     * retry.
     */
    static boolean fromLocalCheck;
    /**
     * Makes processPayload register the network receiver and listener only once per process.
     */
    public static boolean loaded;
    /**
     * True only if ConfigLoader.init in the static block completed; when false, init releases its
     * latches without posting SdkInitTask.
     */
    public static boolean nativeReady;
    ContextResolver collector;
    public TDOption option;
    /**
     * Starts at 0 and is compared with elapsedRealtime by requestIfStale, so at 0 the gap is the
     * device uptime in whole days.
     */
    long lastCheckTime;
    /**
     * Created with count 2 by init; awaitInit waits on it, runInit counts it down once and
     * releaseLatches twice.
     */
    CountDownLatch initLatch;
    /**
     * One-count latch that awaitInit makes off the main thread so releaseLatches can cut its 200
     * ms wait short.
     */
    CountDownLatch resultLatch;
    boolean lifecycleRegistered;
    /**
     * Set by init before the native check, so awaitInit stops its short wait once init has run
     * even if native setup failed.
     */
    volatile boolean initDone;
    /**
     * When true, init applies the option and app key but creates no latch and starts no work.
     */
    volatile boolean disabled;
    /**
     * Guards the null, already-succeeded and duplicate-payload checks at the top of
     * handleResponse.
     */
    private final Object lock;
    /**
     * Registered with NetworkChangeReceiver when processPayload finds the device offline.
     */
    final NetworkChangeReceiver.ConnectionListener listener;
    /**
     * Started in the constructor and kept alive; its Handler runs SdkInitTask posted by init.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    
    /**
     * Payload of the last response that decoded to the success code; an identical payload is
     * ignored by handleResponse.
     */
    private volatile byte[] lastData;

    /**
     * Key prefixes mapped to values; applyPrefixValue takes the value of the first key, in
     * iteration order, that the input starts with.
     */
    final Map prefixMap;
    /**
     * Progress marker compared against decoded strings in handleResponse and processPayload;
     * written from several threads without locking.
     */
    public String status;

    /**
     * Starts a HandlerThread at once, so every instance owns a running thread; getInstance keeps
     * this to one.
     */
    public FingerprintManager() {
        this.status = decryptString("", 64);
        this.prefixMap = new StringPairMap(this);
        this.initLatch = null;
        this.resultLatch = null;
        this.lifecycleRegistered = false;
        this.listener = new LoadCompleteListener(this);
        this.initDone = false;
        this.lastData = null;
        this.lock = new Object();
        this.lastCheckTime = 0L;
        this.workerThread = new HandlerThread(decryptString("", 63));
        this.workerThread.start();
        this.workerHandler = new Handler(this.workerThread.getLooper());

    }

    /**
     * Lazy holder: the instance is created when InstanceHolder is first loaded, which also
     * triggers this class's static block.
     */
    public static FingerprintManager getInstance() {
        return InstanceHolder.instance;
    }
    
    // Decodes an obfuscated hex string; empty input yields an empty result.
    private static String decryptString(String s, int salt) {
        try {
            // Every two input characters become one byte: the high nibble is the first character's
            // position in the lookup alphabet, the low nibble the second's.
            int l = s.length() / 2;
            final char[] ss1 = s.toCharArray();
            byte[] bChars = new byte[l];
            int pos;
            for (int i = 0; i < l; i++) {
                pos = i << 1;
                bChars[i] = (byte) ("".indexOf(ss1[pos]) << 4 | "".indexOf(ss1[pos + 1]));
            }
            // The key comes from the salt; for salt 64 it is 0x40 ^ 0x31 = 0x71.
            byte key = (byte) (salt ^ 0x31);
            bChars[0] = (byte) (bChars[0] ^ 0x4c);
            byte original = bChars[0];
            // Chained decoding: each byte is XORed with the key and the previously decoded byte,
            // so one wrong byte changes every byte after it.
            for (int i = 1; i < l; i++) {
                bChars[i] = (byte) (original ^ bChars[i] ^ key);
                original = bChars[i];
            }
            return new String(bChars, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Prefers the persisted token when TokenManager reports it valid and readable: it is loaded
     * into memory with saveToken and turned into an identifier with mode 0; otherwise the
     * identifier is an encrypted payload from collector.resolve().
     */
    private String getFallbackId(Context context) {
        if (TokenManager.hasValidToken(context)) {
            TimedValue detectInfo = TokenManager.readCachedToken(context);
            if (detectInfo != null) {
                TokenManager.saveToken(detectInfo.getText());
                return TokenManager.obtainUniqueValue(detectInfo.getText(), 0);
            }
        }
        String payload = this.collector.resolve();
        return TokenManager.buildEncryptedPayload(payload);
    }

    /**
     * Order of preference: a non-empty in-memory token; if there is none and Config.fromCache is
     * set, a fresh encrypted payload without checking storage; otherwise getFallbackId. An
     * in-memory token that is empty also ends in getFallbackId.
     */
    final String getIdOrFallback(Context context) {
        String deviceId;
        if (!TokenManager.hasValidCachedToken()) {
            if (Config.fromCache) {
                String payload = this.collector.resolve();
                return TokenManager.buildEncryptedPayload(payload);
            }
        } else {
            deviceId = TokenManager.getCachedTokenValue();
            if (!TextUtils.isEmpty(deviceId)) {
                return TokenManager.obtainUniqueValue(deviceId, 0);
            }
        }
        return this.getFallbackId(context);
    }

    final byte[] collectPayload() throws Exception {
        // Count 3 is handed to the collector, which is expected to count down as its parts finish;
        // the wait is capped at 10 s.
        CountDownLatch latch = new CountDownLatch(3);
        this.collector.collect(this.option, this.initLatch, latch);
        try {
            latch.await(10000L, TimeUnit.MILLISECONDS);
        } catch (Throwable ignored) {
        }
        // finish and result run even if the wait timed out, so a partial collection can still
        // produce bytes.
        this.collector.finish();
        byte[] bytes = this.collector.result();
        if (bytes == null) {
            // A null result becomes CryptoException, which runInit uses to set cacheValid to
            // false.
            throw new CryptoException(decryptString("", 50));
        }
        return bytes;
    }

    /**
     * Synchronous identifier path used by getDeviceId. A failed storage or phone permission check
     * reports its code and returns an encrypted payload at once. Otherwise the fetched
     * ConfigSource status chooses the path, and every thrown error becomes the text from
     * DetectionCodes.describe.
     */
    String collectDeviceId(Context ctx) {
        try {
            ConfigSource source = ConfigSource.getInstance();
            if (!ConfigLoader.checkNotEmpty(ctx, NetConfig.appKey, DetectionCodes.StoragePermission.INSTANCE.value())) {
                DetectionCodes.report(CODE.PERMISSION, DetectionCodes.StoragePermission.INSTANCE.value());
                return TokenManager.buildEncryptedPayload(this.collector.resolve());
            }
            if (!ConfigLoader.checkNotEmpty(ctx, Config.channelParam, DetectionCodes.PhonePermission.INSTANCE.value())) {
                DetectionCodes.report(CODE.PHONE, DetectionCodes.PhonePermission.INSTANCE.value());
                return TokenManager.buildEncryptedPayload(this.collector.resolve());
            }
            final ConfigSource.Status fetched = source.fetch(ctx, Config.endpointParam);
            source.setStatus(fetched);
            if (fetched.equals(ConfigSource.Status.FRESH)) {
                InitState state = InitState.getInstance();
                // Called with a null callback, so any re-initialisation it triggers uses the short
                // wait, and its return value is always false here.
                this.requestIfStale(ctx, null);
                // When tryAdvance(1, 2) succeeds, the stored payload is uploaded in the background
                // and DeviceIdTask later dispatches the result to queued callbacks.
                if (state.tryAdvance(1, 2)) {
                    DetectionCodes.report(CODE.INIT, decryptString("", 45));
                    this.postWithCallback(state.getPayload(), new DeviceIdTask(ctx));
                }
                if (!Config.verbose) {
                    // An in-memory token is combined through buildIdentifier; if that comes out
                    // empty the raw cached token is returned instead.
                    if (TokenManager.hasValidCachedToken()) {
                        String deviceId = buildIdentifier(state);
                        if (TextUtils.isEmpty(deviceId)) {
                            return TokenManager.getCachedTokenValue();
                        }
                        TokenManager.uploadToken(ctx, deviceId);
                        Logger2.logInfo(decryptString("", 40));
                        return deviceId;
                    }
                    // Without an in-memory token, a valid persisted token is loaded and used the
                    // same way unless Config.fromCache is set.
                    if (!Config.fromCache) {
                        TimedValue mid = TokenManager.readCachedToken(ctx);
                        if (mid != null && TokenManager.hasValidToken(ctx)) {
                            TokenManager.saveToken(mid.getText());
                            String deviceId = buildIdentifier(state);
                            if (TextUtils.isEmpty(deviceId)) {
                                return TokenManager.getCachedTokenValue();
                            }
                            TokenManager.uploadToken(ctx, deviceId);
                            Logger2.logInfo(decryptString("", 104));
                            return deviceId;
                        }
                    }
                } else {
                    DetectionCodes.report(CODE.TOKEN, decryptString("", 100));
                }
            } else {
                // Any status other than FRESH reloads the source and falls through to the
                // payload-based identifier below.
                source.load(ctx);
            }
            Logger2.logInfo(decryptString("", 8));
            String payload = this.collector.resolve();
            return TokenManager.buildEncryptedPayload(payload);
        } catch (Throwable err) {
            return DetectionCodes.describe(err).toString();
        }
    }

    /**
     * Both branches read the same cached token; the only difference is mode 1 when InitState
     * reports done, 0 otherwise.
     */
    private static String buildIdentifier(InitState st) {
        String cached;
        boolean isDone;
        if (st.isDone()) {
            isDone = true;
            cached = TokenManager.getCachedTokenValue();
        } else {
            isDone = false;
            cached = TokenManager.getCachedTokenValue();
        }
        return TokenManager.obtainUniqueValue(cached, isDone ? 1 : 0);
    }

    final boolean requestIfStale(Context ctx, FMCallback callback) {
        long now = SystemClock.elapsedRealtime();
        // Integer division into whole days: a gap of 90,000,000 ms gives 1 and triggers a refresh,
        // 80,000,000 ms gives 0 and returns false.
        int daysSince = (int) ((now - this.lastCheckTime) / 86400000L);
        if (daysSince > 0 && ctx != null) {
            InitState state = InitState.getInstance();
            // Re-runs init with the stored option and waits, using the tripled timeout when a
            // callback is present.
            this.init(this.option);
            this.awaitInit(callback != null);
            if (this.collector != null) {
                state.setState(2);
                DetectionCodes.report(CODE.INIT, decryptString("", 48));
                this.postWithCallback(state.getPayload(), new DeviceIdTask(ctx));
                // True means a callback was given and the upload will deliver the result through
                // DeviceIdTask, so runGetDeviceId returns without dispatching.
                return callback != null;
            }
        }
        return false;
    }

    /**
     * initLatch is created with count 2, so two countDowns open it fully; resultLatch wakes a
     * thread parked in awaitInit's short wait.
     */
    private void releaseLatches() {
        int i = 0;
        while (i < 2) {
            if (this.initLatch != null) {
                this.initLatch.countDown();
            }
            ++i;
        }
        if (this.resultLatch != null) {
            this.resultLatch.countDown();
        }
    }

    /**
     * Static entry points used by the nested task classes; awaitInitLong always uses the tripled
     * wait.
     */
    static void awaitInitLong(FingerprintManager manager, boolean slow) {
        manager.awaitInit(true);
    }

    static void handleResponseFor(FingerprintManager manager, byte[] data) throws Exception {
        manager.handleResponse(data);
    }

    /**
     * Two phases. If init has not run yet, a worker thread waits up to 200 ms on a new
     * resultLatch, while the main thread never blocks there. Then it waits on initLatch for
     * Config.retryIntervalMs, tripled when timeout is true: 500 becomes 1500 ms. A timeout is
     * reported, not thrown.
     */
    private void awaitInit(boolean timeout) {
        int wait;
        if (!this.initDone) {
            if(Looper.getMainLooper() != Looper.myLooper()) {
                CountDownLatch latch = this.resultLatch = new CountDownLatch(1);
                try {
                    latch.await(200, TimeUnit.MILLISECONDS);
                } catch (Exception ignored) {
                }
            }
            if (!this.initDone) {
                DetectionCodes.report(CODE.AWAIT_INIT, decryptString("", 100));
                Logger2.logWarn(decryptString("", 8));
            }
        }
        if (this.initLatch != null) {
            try {
                wait = timeout ? Config.retryIntervalMs * 3 : Config.retryIntervalMs;
                if (!this.initLatch.await((long) wait, TimeUnit.MILLISECONDS)) {
                    DetectionCodes.report(timeout ? CODE.SLOW_TIMEOUT : CODE.TIMEOUT, decryptString("", 50) + wait + decryptString("", 74));
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public final String getDeviceId(Context context) {
        String deviceId;
        this.awaitInit(false);
        // Before native setup or init, an identifier built from device info is returned without
        // waiting on the network path.
        if (!FingerprintManager.nativeReady || !this.initDone) {
            return TokenManager.buildEncryptedDeviceInfo(context);
        }
        if (FingerprintManager.cacheValid) {
            return this.collectDeviceId(context);
        }
        // With cacheValid false, a fetched token is preferred, and device-info encryption is the
        // last resort.
        deviceId = TokenManager.fetchToken(context);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = TokenManager.buildEncryptedDeviceInfo(context);
        return deviceId;
    }

    public final void getDeviceIdAsync(Context ctx, FMCallback callback) {
        // Runs StartTask on the cached pool; the result arrives through the callback rather than a
        // return value.
        ThreadManager.executeOnCachedPool(new StartTask(this, callback, ctx));
    }

    /**
     * Each call starts a new HandlerThread. The upload and quitSafely are both posted for 3000 ms
     * and run in posting order, so the upload runs before the thread stops.
     */
    private void scheduleRetry(byte[] deviceInfo, long delayMs) {
        HandlerThread retryThread = new HandlerThread(decryptString("", 85));
        retryThread.start();
        Handler retryHandler = new Handler(retryThread.getLooper());
        retryHandler.postDelayed(new ByteLoadTask(this, deviceInfo), 3000L);
        retryHandler.postDelayed(retryThread::quitSafely, 3000L);
    }

    private void postWithCallback(byte[] data, ReadyListener cb) {
        // CallbackLoadTask uploads on the CPU pool and then calls cb.onReady.
        ThreadManager.executeOnCpuPool(new CallbackLoadTask(this, data, cb));
    }

    /**
     * Shares the class monitor with dispatchResult; null and callbacks already queued (by equals)
     * are ignored.
     */
    public static synchronized void addCallback(FMCallback cb) {
        if (cb != null && !FingerprintManager.pendingCallbacks.contains(cb)) {
            FingerprintManager.pendingCallbacks.offer(cb);
        }
    }

    /**
     * Empties the whole queue: each non-null callback gets the result on the cached pool, and
     * every entry is removed, so callbacks added later wait for the next dispatch.
     */
    public final void dispatchResult(String tdTokenResult) {
        synchronized (FingerprintManager.class) {
            Iterator iterator = FingerprintManager.pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                FMCallback callback = (FMCallback) iterator.next();
                if (callback != null) {
                    ThreadManager.executeOnCachedPool(new EventDispatchTask(this, callback, tdTokenResult));
                }
                iterator.remove();
            }
        }
        // When a context exists and the device is offline, result code 302 is reported before the
        // black-box codes are flushed.
        if (AppEnv.getContext() != null && !NetworkType.isConnected(AppEnv.getContext())) {
            BlackBoxCodeReporter.reportResult(302, decryptString("", 104));
        }
        BlackBoxCodeReporter.reportBlackBoxCodes((String)null, (String)null);
    }

    /**
     * Three early exits under the lock: null data sets state 0; a status already equal to the
     * success marker written below stops all later responses; a payload equal to lastData sets
     * state 0.
     */
    private void handleResponse(byte[] data) throws Exception {
        final InitState state = InitState.getInstance();
        String jsonResp;
        synchronized (this.lock) {
            if (data == null) {
                state.setState(0);
                return;
            }
            if (decryptString("", 81).equals(this.status)) {
                return;
            }
            if (this.lastData != null && Arrays.equals(this.lastData, data)) {
                state.setState(0);
                return;
            }
        }
        // When the sampling gate says to sample, no request is decoded: state becomes 1 and
        // fromLocalCheck makes processPayload skip its retry.
        if (SamplingGate.shouldSample(AppEnv.getContext(), Config.channelParam)) {
            FingerprintManager.fromLocalCheck = true;
            this.status = decryptString("", 1);
            state.setState(1);
            return;
        }
        FingerprintManager.fromLocalCheck = false;
        this.status = decryptString("", 44);
        String apiKey = Config.apiKeyParam;
        Map meta = new HashMap();
        meta.put(decryptString("", 33), Config.channelParam);
        meta.put(decryptString("", 43), decryptString("", 37));
        meta.put(decryptString("", 71), Config.endpointParam);
        String appKey = NetConfig.appKey;
        long now = System.currentTimeMillis();
        // Decode mode depends on config: with a token parameter, mode 1 when sending is off and 0
        // when on; without one, mode 2 keyed by NetConfig.appKey.
        if (!TextUtils.isEmpty(Config.tokenParam)) {
            if (!Config.sendEnabled) {
                jsonResp = PayloadCodec.decode(Config.tokenParam, meta, data, 1);
            } else {
                jsonResp = PayloadCodec.decode(Config.tokenParam, meta, data, 0);
            }
        } else {
            jsonResp = PayloadCodec.decode(appKey, meta, data, 2);
        }
        // An empty decode throws, which processPayload catches to schedule a retry.
        if (TextUtils.isEmpty(jsonResp)) {
            throw new Exception(decryptString("", 98));
        }
        JSONObject respJson = new JSONObject(jsonResp);
        String statusCode = respJson.optString(decryptString("", 76));
        String msg = respJson.optString(decryptString("", 29));
        ConfigSource source = ConfigSource.getInstance();
        ConfigManager cm = ConfigManager.getInstance();
        if (decryptString("", 35).equals(statusCode)) {
            // Recording lastData and the success marker here is what the duplicate and
            // already-succeeded checks above test against.
            this.lastData = data;
            this.status = decryptString("", 81);
            JSONObject dataObj = respJson.optJSONObject(decryptString("", 1));
            if (dataObj != null) {
                state.reset();
                String bToken = dataObj.optString(decryptString("", 33));
                String secretKey = dataObj.optString(decryptString("", 38));
                int expireMinutes = 0;
                // Optional nested settings: expiry defaults to 0 minutes, the rate to -1 meaning
                // absent, the port to 443.
                JSONObject sampleRateObj = dataObj.optJSONObject(decryptString("", 116));
                if (sampleRateObj != null) {
                    expireMinutes = sampleRateObj.optInt(decryptString("", 48), 0);
                    int avgRate = sampleRateObj.optInt(decryptString("", 100), -1);
                    int tdPort = sampleRateObj.optInt(decryptString("", 3), 443);
                    // The native call is queued only when a rate was present and a domain could be
                    // extracted from the app key.
                    if (avgRate != -1) {
                        String domain = ConfigLoader.extractFirstGroup(NetConfig.appKey);
                        if (!TextUtils.isEmpty(domain)) {
                            ThreadManager.postToHandlerThread(new JniCallTask(this, domain, tdPort, bToken));
                        }
                    }
                }
                TokenManager.saveToken(bToken);
                PrefsStore.putString(AppEnv.getContext(), decryptString("", 60), secretKey);
                cm.updateFromJson(AppEnv.getContext(), respJson);
                // Unless Config.fromCache is set, the token and the sampling window are stored
                // with the same timestamp.
                if (!Config.fromCache) {
                    long stamp = System.currentTimeMillis();
                    TokenManager.storeToken(AppEnv.getContext(), bToken, stamp);
                    SamplingGate.saveSample(AppEnv.getContext(), Config.channelParam, stamp, expireMinutes);
                }
            }
            // Persisting IDs and touching the source happen on success even if the data object was
            // missing.
            IdStore.getInstance().persistAsync(AppEnv.getContext());
            ConfigSource.touch(AppEnv.getContext());
        } else if (decryptString("", 64).equals(statusCode)) {
            this.status = decryptString("", 103);
            source.setStatus(ConfigSource.Status.MISSING);
            state.setState(1);
            DetectionCodes.report(CODE.DEVICE_ID, msg);
        } else if (decryptString("", 122).equals(statusCode)) {
            this.status = decryptString("", 87);
            source.setStatus(ConfigSource.Status.STALE);
            state.setState(1);
            DetectionCodes.report(CODE.FALLBACK, msg);
            ConfigSource.invalidate(AppEnv.getContext());
        } else if (decryptString("", 62).equals(statusCode)) {
            this.status = decryptString("", 118);
            source.setStatus(ConfigSource.Status.ERROR);
            state.setState(1);
            DetectionCodes.report(CODE.SERVER, msg);
        } else if (decryptString("", 114).equals(statusCode)) {
            this.status = decryptString("", 45);
            source.setStatus(ConfigSource.Status.DISABLED);
            state.setState(1);
            DetectionCodes.report(CODE.CONFIG, msg);
        } else {
            this.status = decryptString("", 70);
            state.setState(1);
            DetectionCodes.report(CODE.ERROR, jsonResp);
        }
        // Reached by every branch that got past decoding, including the unknown-code branch.
        DetectionCodes.report(CODE.INIT);
    }

    // Passes the value mapped to the first matching key prefix to the app info module.
    static void applyPrefixValue(FingerprintManager manager, String s) {
        // Does nothing if the handler is not registered; empty input logs a fixed event, and input
        // with no matching prefix logs the empty default value.
        EventReporter module = (EventReporter) HandlerRegistry.getHandler(decryptString("", 99));
        if (module != null) {
            if (TextUtils.isEmpty(s)) {
                module.logEvent(decryptString("", 17));
                return;
            }
            String value = "";
            Iterator iterator = manager.prefixMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (s.startsWith((String) entry.getKey())) {
                    value = (String) entry.getValue();
                    break;
                }
            }
            module.logEvent(value);
        }
    }

    /**
     * Resolves the package info through ConfigResolver; a null result still reports the event,
     * with a null version name.
     */
    static void reportAppVersion(FingerprintManager manager, Context context) {
        EventReporter module = (EventReporter) HandlerRegistry.getHandler(decryptString("", 60));
        if (module != null) {
            PackageInfo info = (PackageInfo) ConfigResolver.resolve(ConfigResolver.KEYS[0],
                    new PackageInfoProvider(context));
            String versionName = info != null ? info.versionName : null;
            module.reportEvent(context, 1, decryptString("", 92), versionName);
        }
    }

    /**
     * Registers lifecycle callbacks once per manager, makes sure the native helper answers
     * (loading the library once if the first call throws), then collects the payload with the
     * sensor listener attached. Success sets cacheValid, stores the payload and sets state 1;
     * failure sets state 0, and cacheValid false for CryptoException. Every exit counts initLatch
     * down once and detaches the sensor listener.
     */
    public static void runInit(FingerprintManager manager, Context context) {
        InitState state = InitState.getInstance();
        DetectionCodes.report(CODE.INIT_START);
        Context applicationContext = context.getApplicationContext();
        // The cast assumes the application context is an Application.
        if (applicationContext != null && !manager.lifecycleRegistered) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(new LifecycleCallbacks());
            manager.lifecycleRegistered = true;
        }
        if (context != null) {
            try {
                HelperJNI.o0o0Oo0(21, new Object[]{});
            } catch (Throwable err) {
                // Load the native library and retry once.
                try {
                    System.loadLibrary(decryptString("", 32));
                    HelperJNI.o0o0Oo0(21, new Object[]{});
                } catch (Throwable ignored) {
                }
            }
        }
        SensorManager sensorManager = null;
        Logger2.logInfo(decryptString("", 60));
        try {
            if (Config.sensorEnabled) {
                sensorManager = (SensorManager) context.getSystemService(decryptString("", 66));
                SensorInfo sensor = (SensorInfo) HandlerRegistry.getHandler(decryptString("", 70));
                if (sensor != null) {
                    sensor.registerListener(sensorManager);
                }
            }
            // Set before collection so the status reflects that collection has started even if
            // collectPayload blocks for its full 10 s.
            manager.status = decryptString("", 58);
            byte[] payload = manager.collectPayload();
            cacheValid = true;
            state.setPayload(payload);
            state.setState(1);
        } catch (Throwable err) {
            try {
                if (err instanceof CryptoException) {
                    cacheValid = false;
                }
                state.setState(0);
            } catch (Throwable inner) {
                CountDownLatch latch = manager.initLatch;
                if (latch != null) {
                    latch.countDown();
                }
                if (Config.sensorEnabled && sensorManager != null) {
                    SensorInfo sensor = (SensorInfo) HandlerRegistry.getHandler(decryptString("", 117));
                    if (sensor != null) {
                        sensor.unregisterListener(sensorManager);
                    }
                }
                throw inner;
            }
            CountDownLatch latch = manager.initLatch;
            if (latch != null) {
                latch.countDown();
            }
            if (Config.sensorEnabled && sensorManager != null) {
                SensorInfo sensor = (SensorInfo) HandlerRegistry.getHandler(decryptString("", 38));
                if (sensor != null) {
                    sensor.unregisterListener(sensorManager);
                }
            }
            return;
        }
        CountDownLatch latch = manager.initLatch;
        if (latch != null) {
            latch.countDown();
        }
        if (Config.sensorEnabled && sensorManager != null) {
            SensorInfo sensor = (SensorInfo) HandlerRegistry.getHandler(decryptString("", 89));
            if (sensor != null) {
                sensor.unregisterListener(sensorManager);
            }
        }
    }

    /**
     * Async counterpart of collectDeviceId that delivers through dispatchResult. A failed storage
     * check, a failed phone check and thrown errors all drop to the single dispatch at the end.
     * The FRESH path either hands the result to DeviceIdTask or dispatches it directly.
     */
    static void runGetDeviceId(FingerprintManager manager, Context context, FMCallback callback) {
        String result;
        try {
        if (!ConfigLoader.checkNotEmpty(context, NetConfig.appKey, DetectionCodes.StoragePermission.INSTANCE.value())) {
            DetectionCodes.report(CODE.PERMISSION, DetectionCodes.StoragePermission.INSTANCE.value());
            result = TokenManager.buildEncryptedPayload(manager.collector.resolve());
        } else if (ConfigLoader.checkNotEmpty(context, Config.channelParam, DetectionCodes.PhonePermission.INSTANCE.value())) {
            try {
                ConfigSource source = ConfigSource.getInstance();
                ConfigSource.Status fetched = source.fetch(context, Config.endpointParam);
                source.setStatus(fetched);
                String deviceId;
                if (fetched.equals(ConfigSource.Status.FRESH)) {
                    InitState state = InitState.getInstance();
                    // Returns early because the refresh posts its own DeviceIdTask, which
                    // dispatches the result.
                    if (manager.requestIfStale(context, callback)) {
                        return;
                    }
                    if (!Config.verbose) {
                        if (state.tryAdvance(1, 2)) {
                            DetectionCodes.report(CODE.INIT, decryptString("", 71));
                            manager.postWithCallback(state.getPayload(), manager.new DeviceIdTask(context));
                        } else if (state.isIdle()) {
                            deviceId = manager.getIdOrFallback(context);
                            manager.dispatchResult(deviceId);
                        }
                    } else {
                        DetectionCodes.report(CODE.TOKEN, decryptString("", 4));
                        deviceId = TokenManager.buildEncryptedPayload(manager.collector.resolve());
                        manager.dispatchResult(deviceId);
                    }
                } else {
                    source.load(context);
                    deviceId = TokenManager.buildEncryptedPayload(manager.collector.resolve());
                    manager.dispatchResult(deviceId);
                }
                Logger2.logInfo(decryptString("", 83));
                // Returns so the final dispatch does not send a second result for paths that
                // already dispatched or posted a task.
                return;
            } catch (Throwable err) {
                result = DetectionCodes.describe(err).toString();
            }
        } else {
            DetectionCodes.report(CODE.PHONE, DetectionCodes.PhonePermission.INSTANCE.value());
            result = TokenManager.buildEncryptedPayload(manager.collector.resolve());
        }
        } catch (Throwable err) {
            result = DetectionCodes.describe(err).toString();
        }
        manager.dispatchResult(result);
    }

    static void postUpload(FingerprintManager manager, byte[] data) {
        try {
            // A rejected submission is swallowed, so the upload is simply dropped.
            ThreadManager.executeOnCpuPool(new DataLoadTask(manager, data));
        } catch (Throwable ignored) {
        }
    }

    static void processPayload(FingerprintManager manager, byte[] data) {
        // Offline: the receiver and listener are registered only on the first offline call, state
        // becomes 1, and nothing is sent until the listener fires.
        if (!NetworkType.isConnected(AppEnv.getContext())) {
            // Offline: wait for connectivity before sending.
            if (!loaded) {
                loaded = true;
                NetworkChangeReceiver.register(AppEnv.getContext());
                NetworkChangeReceiver.addListener(manager.listener);
            }
            InitState.getInstance().setState(1);
            return;
        }
        ConfigSource source = ConfigSource.getInstance();
        try {
            manager.handleResponse(data);
            // After a response that leaves this status, a retry of the collected payload is
            // scheduled unless the sampling gate answered locally, there is no collector, or the
            // source is disabled.
            if (decryptString("", 34).equals(manager.status) && !fromLocalCheck
                    && manager.collector != null && !source.isDisabled()) {
                manager.scheduleRetry(manager.collector.result(), 3000L);
            }
        } catch (Throwable err) {
            // Any failure, including an empty decode, sets a status and retries in 3 s unless the
            // source is disabled.
            manager.status = decryptString("", 11);
            if (manager.collector != null && !source.isDisabled()) {
                manager.scheduleRetry(manager.collector.result(), 3000L);
            }
        }
    }

    public final void init(TDOption opt) {
        try {
            // Option and permission errors are ignored so init still proceeds to the disabled and
            // native checks.
            ConfigLoader.applyOption(opt);
        } catch (Throwable ignored) {
        }
        ConfigSource source = ConfigSource.getInstance();
        ConfigSource.putAppKey(AppEnv.getContext(), opt.getAppKey());
        try {
            ConfigLoader.checkNotEmpty(AppEnv.getContext(), NetConfig.appKey, DetectionCodes.StoragePermission.INSTANCE.value());
            ConfigLoader.checkNotEmpty(AppEnv.getContext(), Config.channelParam, DetectionCodes.PhonePermission.INSTANCE.value());
        } catch (Throwable ignored) {
        }
        if (this.disabled) {
            Logger2.logInfo(decryptString("", 19));
            return;
        }
        // A new latch replaces any earlier one on every init, so waiters on the old latch are not
        // released by this run.
        this.initLatch = new CountDownLatch(2);
        this.initDone = true;
        if (!FingerprintManager.nativeReady) {
            // Without native support, both latches are released at once so awaitInit does not wait
            // out its timeout.
            this.releaseLatches();
            return;
        }
        this.workerHandler.post(new SdkInitTask(this, source, opt));
    }

    /**
     * Completion step after an upload: if the state is idle, it uses the cached token (also
     * uploading it) or the payload; otherwise it sets state 1 and uses getIdOrFallback. It always
     * dispatches the result.
     */
    final class DeviceIdTask implements ReadyListener {
        private FingerprintManager outer;
        private final Context context;

        public DeviceIdTask(Context ctx) {
            this.outer = FingerprintManager.this;
            this.context = ctx;
        }

        @Override
        public final void onReady() {
            String deviceId;
            InitState state = InitState.getInstance();
            if (state.isIdle()) {
                if (TokenManager.hasValidCachedToken()) {
                    deviceId = TokenManager.getCachedTokenValue();
                    deviceId = TokenManager.obtainUniqueValue(deviceId, 0);
                    TokenManager.uploadToken(this.context, deviceId);
                } else {
                    String depRaw = this.outer.collector.resolve();
                    deviceId = TokenManager.buildEncryptedPayload(depRaw);
                }
            } else {
                state.setState(1);
                deviceId = this.outer.getIdOrFallback(this.context);
            }
            this.outer.dispatchResult(deviceId);
        }
    }

    /**
     * Called once an upload posted by postWithCallback has finished.
     */
    public interface ReadyListener {
        void onReady();
    }

    /**
     * The instance is built on first access under the JVM's class-initialization lock, so it is
     * created once.
     */
    static final class InstanceHolder {
        static final FingerprintManager instance;

        static {
            instance = new FingerprintManager();
        }
    }
    
    static {
        pendingCallbacks = new ArrayDeque();
        loaded = false;
        nativeReady = false;
        cacheValid = true;
        fromLocalCheck = false;
        try {
            long ts = System.currentTimeMillis();
            // nativeReady is true only if this call returns without throwing; a failure is
            // reported with code FAIL and result 400.
            ConfigLoader.init(AppEnv.getContext(), decryptString("", 34), decryptString("", 103), null);
            FingerprintManager.nativeReady = true;
        } catch (Throwable detectedErr) {
            FingerprintManager.nativeReady = false;
            DetectionCodes.report(CODE.FAIL, detectedErr.getMessage());
            BlackBoxCodeReporter.reportResult(400, decryptString("", 96));
        }
    }
}
