/*
 * An end-to-end test of a push message. A C2DM RECEIVE broadcast with a message extra starts
 * PushIntentService, and handling that intent posts one notification. The notification's title is
 * the app name, its text is the message, and its tap intent opens AInitStreaming. Opening the
 * activity from that intent removes the notification.
 */
package net.lansavio.apps.puerta1923.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.lansavio.apps.puerta1923.activity.AInitStreaming;

@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {

	@Test
	public void pushMessageShowsOneNotificationThatOpensTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Hoy hay partido"));
		// Idling delivers the broadcast, and its receiver starts the service.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PushIntentService.class.getName(), started.getComponent().getClassName());
		// onHandleIntent is called directly on the test thread with the intent the receiver used.
		Robolectric.buildService(PushIntentService.class, started).create().get().onHandleIntent(started);

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Puerta 1923", shadowOf(notification).getContentTitle());
		assertEquals("Hoy hay partido", shadowOf(notification).getContentText());
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AInitStreaming.class.getName(), tap.getComponent().getClassName());

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, the launched activity makes no server request.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.buildActivity(AInitStreaming.class, tap).setup();
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}
}
