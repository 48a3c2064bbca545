/*
 * Runs tasks on one of three shared executors held by a lazily created singleton. One is a pool
 * sized to the CPU count, one starts a thread per task when none is idle, and one is a single
 * Looper thread reached through Handlers. The static methods are the entry points, and the first
 * call to any of them builds the instance through the holder class.
 */
package cn.zenbedex.android.core2;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadManager {

    private final ThreadPoolExecutor cpuPool;

    private final ThreadPoolExecutor cachedPool;

    private final HandlerThread handlerThread;

    static {
        decodeString("", 59);
    }

    /**
     * The JVM initializes this holder on first access, so the instance is built once, when a
     * static entry method first runs.
     */
    static final class SingletonHolder {
        static final ThreadManager instance = new ThreadManager();
    }

    public static void executeOnCpuPool(Runnable runnable) {
        SingletonHolder.instance.cpuPool.execute(runnable);
    }

    public static void executeOnCachedPool(Runnable runnable) {
        SingletonHolder.instance.cachedPool.execute(runnable);
    }

    /**
     * The Looper thread is started on the first post, and getLooper blocks until its looper
     * exists. A new Handler is made per call, but all of them feed the same message queue in
     * posting order.
     */
    public static void postToHandlerThread(Runnable runnable) {
        final ThreadManager threadManager = SingletonHolder.instance;

        if (!SingletonHolder.instance.handlerThread.isAlive()) {
            SingletonHolder.instance.handlerThread.start();
        }
        Handler handler = new Handler(SingletonHolder.instance.handlerThread.getLooper());
        handler.post(runnable);
    }

    /**
     * Same pair-to-byte decoding as the other helpers, with this class's mask and first-byte
     * constants; an odd trailing character is ignored and failures yield an empty string.
     */
    private static String decodeString(String obfuscated, int key) {
        try {
            int length = obfuscated.length() / 2;
            char[] chars = obfuscated.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                data[i] = (byte)("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos+1]));
            }

            byte mask = (byte)(key ^ 0x78);
            data[0] = (byte)(data[0] ^ 0x3a);
            byte lastClear = data[0];
            for (int i = 1; i < length; i++) {
                data[i] = (byte)(lastClear ^ data[i] ^ mask);
                lastClear = data[i];
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private ThreadManager() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // With an unbounded queue, tasks wait once cpuCount core threads are busy rather than
        // starting extra threads. For example, an 8-core device runs eight threads and queues the
        // rest.
        this.cpuPool = new ThreadPoolExecutor(cpuCount, cpuCount + 3, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());

        BlockingQueue<Runnable> netQueue = new LinkedBlockingQueue<Runnable>(4);
        new ThreadPoolExecutor(2, 4, 0L, TimeUnit.MILLISECONDS, netQueue,
                new NamedThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
        // SynchronousQueue holds nothing, so each task goes to an idle thread or a new one.
        // Threads beyond the single core thread exit after 5 s idle, e.g. ten simultaneous tasks
        // start ten threads that shrink back to one.
        this.cachedPool = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 5000L, TimeUnit.MILLISECONDS,
                new SynchronousQueue<Runnable>(), new NamedThreadFactory());
        // The thread is created here but not started; postToHandlerThread starts it on demand.
        this.handlerThread = new HandlerThread(decodeString("", 37));
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        private static String decodeString(String obfuscated, int key) {
            try {
                int length = obfuscated.length() / 2;
                char[] chars = obfuscated.toCharArray();
                byte[] data = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    data[i] = (byte)("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos+1]));
                }

                data[0] = (byte)(data[0] ^ 0x5c);
                byte lastClear = data[0];
                for (int i = 1; i < length; i++) {
                    data[i] = (byte)(lastClear ^ data[i] ^ 0x6c);
                    lastClear = data[i];
                }
                return new String(data, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Every thread gets the same decoded name, decoded again on each call, and inherits daemon
         * status from the thread that submitted the task.
         */
        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(decodeString("", 106));
            return thread;
        }
    }
}
