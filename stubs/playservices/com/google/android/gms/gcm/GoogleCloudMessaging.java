// Stand-in for Google Cloud Messaging in Google Play services (not served; on a phone it asks
// Google's push service): issues registration tokens itself and reads the type of a push intent.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context.getApplicationContext());
	}

	/** A new token for this app and these senders on every call, as the push service gives. */
	public String register(String... senderIds) throws IOException {
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		if (senderIds.length == 0) {
			throw new IOException("INVALID_SENDER");
		}
		return context.getPackageName() + ":" + String.join(",", senderIds) + ":" + UUID.randomUUID();
	}

	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? "gcm" : type;
	}
}
