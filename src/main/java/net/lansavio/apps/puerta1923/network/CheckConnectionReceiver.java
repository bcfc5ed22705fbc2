/*
 * Forwards each connectivity change from the base receiver to a single static listener. Setting
 * the listener and dispatching both lock on the class, so swapping the listener can't interleave
 * with a callback.
 */
package net.lansavio.apps.puerta1923.network;

import net.lansavio.apps.puerta1923.lib.http.BaseConnectionReceiver;

public class CheckConnectionReceiver extends BaseConnectionReceiver {

	private static ConnectionListener listener;

	public static void setListener(ConnectionListener listener) {
		synchronized (CheckConnectionReceiver.class) {
			CheckConnectionReceiver.listener = listener;
		}
	}

	@Override
	protected void onConnectionChanged(boolean connected) {
		synchronized (CheckConnectionReceiver.class) {
			if (listener != null) {
				listener.onConnectionChanged(connected);
			}
		}
	}

}
