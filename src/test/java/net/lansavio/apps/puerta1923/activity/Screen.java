package net.lansavio.apps.puerta1923.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Properties;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppServers;

/**
 * Launches AInitStreaming as the home screen does, against the servers' stand-in, and reads the
 * screen.
 */
final class Screen {

	/** The settings file with the next broadcast fixed at a later date. */
	static Properties settings() throws IOException {
		Properties settings = AppServers.settings();
		settings.setProperty("start", "2099-05-01T20:00");
		settings.setProperty("end", "2099-05-01T22:00");
		return settings;
	}

	/** The settings with the broadcast live now. */
	static Properties live() throws IOException {
		Properties settings = settings();
		settings.setProperty("start", LocalDateTime.now().minusHours(1).toString());
		settings.setProperty("end", LocalDateTime.now().plusHours(1).toString());
		return settings;
	}

	static ActivityController<AInitStreaming> start(Properties settings, Intent intent) throws IOException {
		AppServers.serve(settings);
		return Robolectric.buildActivity(AInitStreaming.class, intent).setup();
	}

	/** Starts the screen and runs it until the version check has answered and the splash ended. */
	static AInitStreaming launch(Properties settings) throws Exception {
		AInitStreaming activity = start(settings, null).get();
		answered();
		return activity;
	}

	/** Waits, bounded, for the version check's thread, then runs the main looper past the splash. */
	static void answered() throws InterruptedException {
		checked();
		idle(2500);
	}

	static void checked() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof VersionCheckThread) {
				thread.join(10000);
			}
		}
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The text a TextView shows, or null while it is not visible. */
	static String text(Activity activity, int id) {
		TextView view = activity.findViewById(id);
		return shown(view) ? view.getText().toString() : null;
	}

	static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}
}
