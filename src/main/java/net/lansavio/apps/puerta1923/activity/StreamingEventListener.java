/*
 * Links player events to the activity's UI: buffering dims the background and shows the loading
 * panel, and the end of buffering reverses both.
 */
package net.lansavio.apps.puerta1923.activity;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.http.BaseConnectionReceiver;
import net.lansavio.apps.puerta1923.ui.VideoCallbacks;

class StreamingEventListener extends VideoCallbacks {
	final AInitStreaming activity;

	StreamingEventListener(AInitStreaming activity) {
		this.activity = activity;
	}

	@Override
	protected void onBufferingStarted() {
		activity.backgroundImage.fadeBackground(true, null);
		activity.animatedPanel.setShownAnimated(true);
	}

	@Override
	protected void onBufferingEnded() {
		activity.backgroundImage.fadeBackground(false, null);
		activity.animatedPanel.setShownAnimated(false);
	}

	@Override
	protected void onError() {
		// The server error appears only while the device is online, so a lost connection is not
		// reported as a server fault.
		boolean connected = BaseConnectionReceiver.isConnected(activity.getApplicationContext());
		if (connected) {
			activity.backgroundImage.fadeBackground(true, null);
			activity.textOverlay.showTitle(activity.getString(R.string.msg_error_servidor));
			activity.animatedPanel.setShownAnimated(false);
		}
	}
}
