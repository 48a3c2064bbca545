/*
 * Creates the worker threads for a TimedTaskExecutor. Each thread's name is built from the
 * executor's threadNamePrefix, a string from decodeString and the thread's default name. The
 * prefix is read on every newThread call rather than at construction, so a prefix set through
 * setThreadNamePrefix applies to threads created afterwards.
 */
package cn.zenbedex.android.core.task.pool;

import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {
	NamedThreadFactory(TimedTaskExecutor e) {
		this.pool = e;
	}

	private TimedTaskExecutor pool;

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
			input[0] ^= 0x6d;
			byte prev = input[0];
			for (int i = 1; i < input.length; i++) {
				input[i] = (byte) (prev ^ input[i] ^ 0x34);
				prev = input[i];
			}
			src = new String(input, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return src;
	}

	@Override
	public final Thread newThread(Runnable r) {
		Thread t = new Thread(r);
		// The default name is kept as the suffix, so threads from the same pool keep their own
		// numbered names.
		t.setName(this.pool.threadNamePrefix + decodeString("", 4)
				+ t.getName());
		return t;
	}
}
