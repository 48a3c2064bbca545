/*
 * Runs a wrapped Task on a pool thread and waits for its result, by default for at most 500 ms.
 * execute wraps this object in a FutureTask, whose run invokes call; call runs the wrapped task
 * and rewraps any Throwable as an Exception. The executor is itself a Task, and setTask returns
 * it, so it can be passed wherever a plain task is expected. A task must be set before execute;
 * without one, execute returns null and runs nothing.
 */
package cn.zenbedex.android.core.task.pool;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TimedTaskExecutor implements Task, Callable {
	private Task task;
	private final ThreadPoolExecutor executor;

	private boolean allowTimeout;
	/**
	 * Upper bound in milliseconds on execute's wait while allowTimeout is true.
	 */
	private long timeoutMillis;
	String threadNamePrefix;

	static {
		decodeString("", 16);
	}

	public TimedTaskExecutor() {
		this(null);
	}

	private TimedTaskExecutor(Task task) {
		this(null, null);
	}

	private TimedTaskExecutor(Task task, ThreadPoolExecutor executor) {
		this.allowTimeout = true;
		this.timeoutMillis = 500L;
		this.threadNamePrefix = decodeString("", 40);
		this.task = task;
		// One core thread, an effectively unbounded maximum, and a queue of one; extra threads
		// idle for 10 s are dropped. For example, with the core thread busy the second submission
		// waits in the queue and a third starts a new thread.
		this.executor = new ThreadPoolExecutor(1, 2147483647, 10L,
				TimeUnit.SECONDS, new ArrayBlockingQueue(1),
				new NamedThreadFactory(this));
	}

	// Decodes a hex-encoded, chained-XOR obfuscated string.
	private static String decodeString(String key, int offset) {
		String src = "";
		try {
			int len = key.length() / 2;
			char[] keyChar = key.toCharArray();
			byte[] input = new byte[len];
			for (int i = 0; i < input.length; i++) {
				input[i] = (byte) (src.indexOf(keyChar[i * 2]) << 4 | src
						.indexOf(keyChar[i * 2 + 1]));
			}
			byte initKey = (byte) (offset ^ 0x30);
			input[0] ^= 0x74;
			byte prev = input[0];
			for (int i = 1; i < input.length; i++) {
				input[i] = (byte) (prev ^ input[i] ^ initKey);
				prev = input[i];
			}
			src = new String(input, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return src;
	}

	/**
	 * Tasks already submitted still finish; a later execute is rejected by the pool with
	 * RejectedExecutionException.
	 */
	public final void shutdown() {
		if (this.executor != null) {
			this.executor.shutdown();
		}
	}

	@Override
	public final Object call() throws Exception {
		try {
			return this.task.execute();
		} catch (Throwable e) {
			// Callable only allows Exception, so the original is kept as the cause; FutureTask.get
			// then reports it wrapped in an ExecutionException.
			throw new Exception(e);
		}
	}

	public final Task setTask(Task task) {
		this.task = task;
		return this;
	}

	@Override
	public final Object execute() throws Throwable {
		Object obj = null;
		if ((this.task != null) && (this.executor != null)) {
			FutureTask futureTask = new FutureTask(this);
			this.executor.execute(futureTask);
			if (this.allowTimeout) {
				// On timeout get throws TimeoutException, but the future is not cancelled, so the
				// task keeps running on its pool thread.
				obj = futureTask.get(this.timeoutMillis, TimeUnit.MILLISECONDS);
			} else {
				obj = futureTask.get();
			}
		}
		return obj;
	}

	/**
	 * Read by NamedThreadFactory at thread creation, so it affects only threads created after this
	 * call.
	 */
	public final void setThreadNamePrefix(String prefix) {
		this.threadNamePrefix = prefix;
	}
}
