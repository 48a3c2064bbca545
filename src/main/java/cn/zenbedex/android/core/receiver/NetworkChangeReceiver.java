/*
 * Keeps one shared receiver that tracks the device's network type and notifies registered
 * listeners. register attaches the shared instance with an intent filter and broadcast permission
 * built by decodeString. It then passes any sticky intent returned by registration straight to
 * onReceive, so the starting network type is recorded at once. onReceive compares the current type
 * from NetworkType with the last one seen and, on a change while connected, notifies listeners
 * only if the previous type was 0. unregister acts only after register has set the static flag.
 */
package cn.zenbedex.android.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.zenbedex.android.config.NetworkType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkChangeReceiver extends BroadcastReceiver {
	/**
	 * Filled by addListener, which skips nulls and entries already present; onReceive only
	 * iterates it.
	 */
	private List listeners;
	/**
	 * Starts at -1, so the first reading counts as a change unless NetworkType itself reports -1.
	 */
	private int lastNetworkType;
	/**
	 * Set by register; unregister checks it before detaching the shared instance.
	 */
	private static boolean registered = false;

	public NetworkChangeReceiver() {
		this.listeners = new ArrayList();
		this.lastNetworkType = -1;
	}

	/**
	 * The holder's class initialisation creates the single instance the first time any static
	 * method touches it, and the JVM does that only once.
	 */
	static final class InstanceHolder {
		private static final NetworkChangeReceiver INSTANCE = new NetworkChangeReceiver();

	}

    // Decodes a hex-encoded, chained-XOR obfuscated string.
    private static String decodeString(String key, int offset) {
        String src = "";
        try {
            int len = key.length() / 2;
            char[] keyChar = key.toCharArray();
            byte[] input = new byte[len];
            for (int i = 0; i < input.length; i++) {
                input[i] = (byte) (src.indexOf(keyChar[i * 2]) << 4 | src.indexOf(keyChar[(i * 2) + 1]));
            }
            byte initKey = (byte) (offset ^ 0x4a);
            input[0] ^= 5;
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

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
            if ((intent != null) && decodeString("", 27).equals(intent.getAction())) {
				int currentNetworkType = NetworkType.getNetworkType(context);
				// Repeated broadcasts that report the same type do nothing, and lastNetworkType is
				// left unchanged.
				if (this.lastNetworkType != currentNetworkType) {
					if (NetworkType.isConnected(context)) {
						Iterator iterator = this.listeners.iterator();
						// Listeners fire only when moving from type 0 to a connected type; for
						// example last 0 and now 1 notifies, but last 1 and now 2 does not.
						if (this.lastNetworkType == 0) {
							while (iterator.hasNext()) {
								NetworkChangeReceiver.ConnectionListener
										connectionListener = (NetworkChangeReceiver.ConnectionListener) iterator
												.next();
								if (null != connectionListener) {
									connectionListener.onNetworkChanged();
								}
							}
						}
					} else {
						Iterator iterator = this.listeners.iterator();
						while (iterator.hasNext()) {
							iterator.next();
						}
					}
					// Recorded whether or not the device is connected, so a later reconnect is
					// compared against the type seen while disconnected.
					this.lastNetworkType = currentNetworkType;
				}
			}
		} catch (Throwable localThrowable) {}
	}

	public static void unregister(Context context) {
		if (registered) {
			context.unregisterReceiver(NetworkChangeReceiver.InstanceHolder.INSTANCE);
		}
	}

	public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(decodeString("", 119));
        Intent discard = context.registerReceiver(InstanceHolder.INSTANCE, intentFilter,
                decodeString("", 104), null);
		// registerReceiver returns the current sticky broadcast, if any; running it through
		// onReceive seeds lastNetworkType without waiting for the next change.
		if (discard != null) {
			InstanceHolder.INSTANCE.onReceive(context, discard);
		}
		registered = true;
	}

	public static void addListener(
			NetworkChangeReceiver.ConnectionListener connectionListener) {
		if (connectionListener == null) {
			return;
		}
		// contains compares with equals, so a listener equal to one already present is not added
		// twice.
		if (!InstanceHolder.INSTANCE.listeners.contains(connectionListener)) {
			InstanceHolder.INSTANCE.listeners.add(connectionListener);
		}
	}

	/**
	 * Callback with no arguments; a listener must query the network state itself.
	 */
	public static abstract interface ConnectionListener {
		public abstract void onNetworkChanged();
	}
}
