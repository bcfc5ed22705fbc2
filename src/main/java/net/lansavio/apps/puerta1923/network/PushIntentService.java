/*
 * Handles push intents that PushReceiver forwards, on the IntentService worker thread. It shows a
 * notification with the "message" extra only when the extras are non-empty and the message type is
 * "gcm".
 */
package net.lansavio.apps.puerta1923.network;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import net.lansavio.apps.puerta1923.activity.NotificationHelper;

public class PushIntentService extends IntentService {

	public PushIntentService() {
		super("serv. push LA");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The finally block releases the wake lock even when reading the extras or notifying
		// throws.
		try {
			//noinspection ConstantConditions
			Bundle extras = intent.getExtras();
			String messageType =
					GoogleCloudMessaging.getInstance(this).getMessageType(intent);
			assert extras != null;
			// Any other message type, or an empty bundle, is dropped silently.
			if (!extras.isEmpty() && "gcm".equals(messageType)) {
				NotificationHelper
						.notifyMessage(this, extras.getString("message"));
			}
		} finally {
			// Release the wake lock provided by the WakefulBroadcastReceiver.
			PushReceiver.completeWakefulIntent(intent);
		}
	}

}
