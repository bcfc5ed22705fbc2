/*
 * Robolectric tests that drive AInitStreaming through the Screen helpers, with AppServers serving
 * a Properties set for each launch. A typical test starts the activity, joins the version check
 * thread, then moves the main looper's clock forward so that splash delays, animations and stall
 * timers run. It then asserts on what is visible. Connectivity is switched through the
 * ConnectivityManager shadow, and the test sends the connectivity broadcast itself. The package
 * manager shadow changes the installed version name or adds a Play services package. The @After
 * method serves the default settings again, so a test that stopped the servers or changed the
 * settings does not affect the next one.
 */
package net.lansavio.apps.puerta1923.activity;

import static net.lansavio.apps.puerta1923.activity.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;

import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.network.DeviceRegistrar;
import net.lansavio.apps.puerta1923.prefs.AppPrefs;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class AInitStreamingTest {

	@After
	public void serveAgain() throws Exception {
		// Needed because errorAnswersShowTheServersTextElseItsOwn stops the servers, and other
		// tests serve changed settings.
		AppServers.serve(settings());
	}

	/**
	 * Expected messages come from the string resources, so these tests follow the resource values
	 * instead of repeating them.
	 */
	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void splashHoldsTheAnswerUntilItEnds() throws Exception {
		// Taken before creation so the splash deadline can be measured from the moment the
		// activity is created.
		long created = SystemClock.uptimeMillis();
		AInitStreaming activity = start(settings(), null).get();
		assertTrue(shown(activity.findViewById(R.id.imageView)));
		// Once the thread is joined, the answer has arrived, and only the looper clock decides
		// when it appears.
		checked();
		// This leaves the clock at creation + 2490 ms. Text1 is still hidden there, and after 10
		// ms more it shows, so the answer is held until between 2490 and 2500 ms after creation.
		idle(created + 2490 - SystemClock.uptimeMillis());
		assertNull(text(activity, R.id.text1));
		idle(10);
		assertEquals("Puerta 1923", text(activity, R.id.text1));

		// With splash=false, the second instance shows its answer after idle(0), without the wait.
		Intent again = new Intent(activity, AInitStreaming.class).putExtra("splash", false);
		AInitStreaming relaunched = start(settings(), again).get();
		checked();
		idle(0);
		assertEquals("Próxima emisión en directo", text(relaunched, R.id.text2));
	}

	@Test
	public void upToDatePlaysTheVideo() throws Exception {
		// live() puts the current time between start and end, so the answer is a live broadcast
		// and the video plays.
		AInitStreaming activity = launch(live());
		VideoView video = activity.findViewById(R.id.videoView);
		ShadowVideoView player = shadowOf(video);
		assertTrue(shown(video));
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
		assertEquals("rtsp://video.example:1935/live/live", player.getVideoPath());
		assertNull(text(activity, R.id.text1));
		assertTrue(shadowOf(activity.twitterView.webView).getLastLoadDataWithBaseURL().data
				.contains("#1B2A41"));
	}

	@Test
	public void newerVersionAsksToUpdateAndOpensTheUrl() throws Exception {
		Properties settings = settings();
		// A served version above the installed one turns the answer into an update request.
		settings.setProperty("version", "1.1");
		AInitStreaming activity = launch(settings);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(string(R.string.msg_upgrade), shadowOf(dialog).getMessage());
		// The positive button opens the download URL with ACTION_VIEW and finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://support.example/descargas/puerta1923-1.0.apk", opened.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void messagesShowTheFourTexts() throws Exception {
		AInitStreaming activity = launch(settings());
		assertEquals("Puerta 1923", text(activity, R.id.text1));
		assertEquals("Próxima emisión en directo", text(activity, R.id.text2));
		assertEquals("Conéctate para verla", text(activity, R.id.text3));
		// Built from start=2099-05-01T20:00 in the dd/MM/yyyy HH:mm form.
		assertEquals("01/05/2099 20:00", text(activity, R.id.text4));
		assertFalse(shown(activity.findViewById(R.id.videoView)));
	}

	@Test
	public void errorAnswersShowTheServersTextElseItsOwn() throws Exception {
		// With no version name, the request lacks the version, and the server's own refusal text
		// is shown.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = null;
		assertEquals("Petición no válida. Falta la versión.", text(launch(settings()), R.id.text1));

		AppServers.stop();
		// Built directly because start() would serve again. With no server answering, the activity
		// falls back to its own msg_error_servidor and leaves text2 hidden.
		AInitStreaming activity = Robolectric.buildActivity(AInitStreaming.class).setup().get();
		answered();
		assertEquals(string(R.string.msg_error_servidor), text(activity, R.id.text1));
		assertNull(text(activity, R.id.text2));
	}

	@Test
	public void aLaterActionReplacesTheQueuedOne() throws Exception {
		AInitStreaming activity = start(settings(), null).get();
		checked();
		// Arrives while the splash still holds the version answer. After 2500 ms only the later
		// error shows, so it replaced the queued answer instead of following it.
		activity.onErrorMessage("Fallo");
		idle(2500);
		assertEquals("Fallo", text(activity, R.id.text1));
		assertNull(text(activity, R.id.text2));
	}

	@Test
	public void connectivityLossShowsItsErrorAndItsReturnRelaunches() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the connection can be restored later in the test.
		NetworkInfo network = manager.getActiveNetworkInfo();
		AInitStreaming activity = launch(settings());
		assertTrue(shown(activity.findViewById(R.id.buttonAbrirTwitter)));

		// With no active network, the receiver reports the terminal as disconnected. After 1000 ms
		// the connection error is shown and the Twitter button is hidden.
		shadowOf(manager).setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(1000);
		assertEquals(string(R.string.msg_error_conexion), text(activity, R.id.text1));
		assertFalse(shown(activity.findViewById(R.id.buttonAbrirTwitter)));

		// Getting the network back makes the activity start itself again without the splash.
		shadowOf(manager).setActiveNetworkInfo(network);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(0);
		assertRelaunched(activity);

		// A launch while offline shows the connection error without any server answer.
		shadowOf(manager).setActiveNetworkInfo(null);
		AInitStreaming offline = launch(settings());
		assertEquals(string(R.string.msg_error_conexion), text(offline, R.id.text1));
	}

	private static void assertRelaunched(AInitStreaming activity) {
		Intent relaunch = shadowOf(activity).getNextStartedActivity();
		assertEquals(AInitStreaming.class.getName(), relaunch.getComponent().getClassName());
		// The default of true makes a missing extra fail the assertion.
		assertFalse(relaunch.getBooleanExtra("splash", true));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resumingAfterStopRelaunchesOnceAndTheUpdateUrlSurvivesRecreation() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// The activity starts offline and the network comes back while it is stopped. On resume it
		// relaunches once, and the null check on the next started activity proves there is no
		// second relaunch.
		shadowOf(manager).setActiveNetworkInfo(null);
		ActivityController<AInitStreaming> controller = start(settings(), null);
		answered();
		controller.pause().stop().restart();
		shadowOf(manager).setActiveNetworkInfo(network);
		controller.start().resume();
		assertRelaunched(controller.get());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		Properties settings = settings();
		settings.setProperty("version", "1.1");
		controller = start(settings, null);
		answered();
		// The state fragment is tagged with the activity's class name. After recreate() the same
		// instance is found, so the update URL from the answer survives.
		StreamingState state = (StreamingState) controller.get().getSupportFragmentManager()
				.findFragmentByTag(AInitStreaming.class.getName());
		controller.recreate();
		AInitStreaming recreated = controller.get();
		assertSame(state, recreated.getSupportFragmentManager().findFragmentByTag(AInitStreaming.class.getName()));
		assertEquals("http://support.example/descargas/puerta1923-1.0.apk", state.url);
		// The latest dialog's button starts the view intent from the recreated activity, using the
		// kept URL.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(state.url, shadowOf(recreated).getNextStartedActivity().getDataString());
	}

	@Test
	public void registersThePushTokenWhenPlayServicesIsThere() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A package with this name makes Play services look installed, so the push token is
		// requested and registered.
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(playServices);
		AppServers server = AppServers.serve(settings());
		launch(settings());
		// Registration runs off the main thread, so the test polls for at most 200 × 50 ms = 10 s
		// until the token is marked as sent.
		for (int i = 0; i < 200 && !AppPrefs.isTokenSent(app); i++) {
			Thread.sleep(50);
		}
		// The server records each registered device under its token.
		Map<String, String> device = server.devices.get(AppPrefs.getToken(app));
		assertEquals("android", device.get("device_os"));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.get("device_os_version"));
		assertEquals(Build.MODEL, device.get("device_model"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aRefusedRegistrationLeavesTheTokenUnsent() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AppServers.serve(settings());
		// A null token is refused by the server, so the callback must not mark the token as sent.
		DeviceRegistrar.registerDevice(app, null, new MarkRegisteredCallback(null, app));
		assertFalse(AppPrefs.isTokenSent(app));
	}

	@Test
	public void missingPlayServicesShowsItsErrorAndDoesNotRegister() throws Exception {
		// Without the Play services package, an error dialog appears and no token is saved.
		launch(settings());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("Google Play services"));
		assertNull(AppPrefs.getToken(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void stallShowsLoadingAndPlayingAgainHidesIt() throws Exception {
		// With no position change for 1000 ms, the loading view and the image are shown over the
		// video.
		AInitStreaming activity = launch(live());
		VideoView video = activity.findViewById(R.id.videoView);
		idle(1000);
		assertTrue(shown(activity.findViewById(R.id.loadingView)));
		assertTrue(shown(activity.findViewById(R.id.imageView)));
		// Playing: the position moves before each task the main looper runs.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// The loop runs every task due within the next 2000 ms, one at a time, advancing the
		// position by 100 ms before each.
		for (long end = SystemClock.uptimeMillis() + 2000; looper.getNextScheduledTaskTime().toMillis() < end; ) {
			video.seekTo(video.getCurrentPosition() + 100);
			looper.runOneTask();
		}
		assertFalse(shown(activity.findViewById(R.id.loadingView)));
		assertFalse(shown(activity.findViewById(R.id.imageView)));

		// A player error (what=1) leads to the server error text after 1000 ms.
		shadowOf(video).getOnErrorListener().onError(null, 1, 0);
		idle(1000);
		assertEquals(string(R.string.msg_error_servidor), text(activity, R.id.text1));
	}
}
