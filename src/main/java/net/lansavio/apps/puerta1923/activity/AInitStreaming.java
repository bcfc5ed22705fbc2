/*
 * Plays a live video stream with a tweet panel, and holds back UI updates until a readiness flag
 * is set. postToUi wraps each update in SetCallbackRunnable, which keeps it as pendingAction and
 * runs it only once streamingReady is true, so during the splash delay only the last posted action
 * is kept. When online, onCreate starts a VersionCheckThread, whose callbacks post the resulting
 * UI work. StreamingState survives recreation and carries the upgrade URL and a stopped flag.
 * After onStop, the next onResume relaunches the activity without the splash.
 */
package net.lansavio.apps.puerta1923.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.base.FragmentFactory;
import net.lansavio.apps.puerta1923.lib.base.Logger;
import net.lansavio.apps.puerta1923.lib.base.RetainedFragment;
import net.lansavio.apps.puerta1923.lib.http.BaseConnectionReceiver;
import net.lansavio.apps.puerta1923.lib.task.TaskRunner;
import net.lansavio.apps.puerta1923.network.CheckConnectionReceiver;
import net.lansavio.apps.puerta1923.network.ConnectionListener;
import net.lansavio.apps.puerta1923.network.VersionCallback;
import net.lansavio.apps.puerta1923.ui.AnimatedPanel;
import net.lansavio.apps.puerta1923.ui.BackgroundImage;
import net.lansavio.apps.puerta1923.ui.TextOverlay;
import net.lansavio.apps.puerta1923.ui.VideoCallbacks;
import net.lansavio.apps.puerta1923.ui.VideoPlayer;

/**
 * Actividad que muestra el streaming de vídeo y controla su ciclo de vida.
 */
public class AInitStreaming extends FragmentActivity implements FragmentFactory,
		DialogDismissListener, ConnectionListener, VersionCallback {

	VideoPlayer videoPlayer;
	BackgroundImage backgroundImage;
	TextOverlay textOverlay;
	AnimatedPanel animatedPanel;
	TwitterView twitterView;
	private NotificationHelper notificationHelper;
	boolean streamingReady;
	Runnable pendingAction;

	/**
	 * Buffering shows the loading panel and dims the background; a playback error while online
	 * shows the server error.
	 */
	private VideoCallbacks videoCallbacks = new StreamingEventListener(this);

	/**
	 * Connectivity at creation time; onResume compares it with the current state to decide whether
	 * to relaunch.
	 */
	private boolean wasConnected;

	private StreamingState streamingState;

	private void postToUi(Runnable action) {
		runOnUiThread(new SetCallbackRunnable(this, action));
	}

	/**
	 * Registers this activity as the receiver's static listener, or clears it with false so a
	 * paused activity gets no callbacks.
	 */
	private void updateConnectivity(boolean add) {
		ConnectionListener listener = add ? this : null;
		CheckConnectionReceiver.setListener(listener);
	}

	/**
	 * Before the splash delay ends this does nothing, and the stored action waits for
	 * ShowDelayedRunnable.
	 */
	final void runPendingAction() {
		if (streamingReady && pendingAction != null) {
			pendingAction.run();
		}
	}

	/**
	 * The relaunch passes splash false, so the new instance is ready at once and skips the 2500 ms
	 * delay.
	 */
	private void openMain() {
		Intent intent = new Intent(this, AInitStreaming.class);
		intent.putExtra("splash", false);
		startActivity(intent);
		finish();
	}

	@Override
	public void onTwitterCount(int twitterCount) {
		// Skips the readiness gate, so the tweet theme can load during the splash.
		runOnUiThread(new ShowTweetsRunnable(this, twitterCount));
	}

	@Override
	public void showMessages(String modalTitle, String titleMsg, String msgStream,
			String msgInfo) {
		postToUi(new StreamInfoRunnable(this, modalTitle, titleMsg, msgStream, msgInfo));
	}

	@Override
	public void onUpdateRequired(String newUrl) {
		// Stored before the dialog appears because onDialogDismissed opens this URL.
		streamingState.url = newUrl;
		postToUi(new UpgradeDialogRunnable(this));
	}

	@Override
	public void onConnectionChanged(boolean success) {
		// Regaining the connection relaunches the activity so the version check runs again.
		if (success) {
			openMain();
		}
		else {
			twitterView.hideTweets();
			backgroundImage.fadeBackground(true, null);
			textOverlay.showTitle(getString(R.string.msg_error_conexion));
			animatedPanel.setShownAnimated(false);
		}
	}

	@Override
	public void onErrorMessage(String errorMessage) {
		postToUi(new ErrorMessageRunnable(this, errorMessage));
	}

	@Override
	public void onUpToDate() {
		postToUi(new StartStreamingRunnable(this));
	}

	@Override
	public void onDialogDismissed() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(streamingState.url));
		startActivity(i);
		finish();
	}

	@Override
	public RetainedFragment create() {
		return new StreamingState();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.debug(true, "---------------------------------------------------------",
				"Start GradaConectaDirecto");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video);
		textOverlay = new TextOverlay(findViewById(R.id.contenedor));
		videoPlayer = new VideoPlayer(this, R.id.videoView, videoCallbacks);
		videoPlayer.setSource("rtsp://video.example:1935/live/live");
		videoPlayer.setVisible(false);
		backgroundImage = new BackgroundImage(this);
		animatedPanel = new AnimatedPanel(this, R.id.loadingView);
		twitterView = new TwitterView(this);
		streamingReady = false;
		pendingAction = null;
		// Returns the same retained instance after a rotation, found by the activity's class name;
		// create() builds it on first use.
		streamingState = (StreamingState) RetainedFragment.obtain(this, this);
		// Cleared so that the onResume following this onCreate does not relaunch at once.
		streamingState.stopped = false;
		streamingState.retained = true;
		backgroundImage.fadeBackground(true, null);
		// A plain launch has no extra, so the default true applies and pending UI waits 2500 ms;
		// openMain passes false.
		if (getIntent().getBooleanExtra("splash", true)) {
			new Handler()
					.postDelayed(new ShowDelayedRunnable(this), 2500L);
		}
		else {
			streamingReady = true;
			runPendingAction();
		}
		// The version check runs only when online; when offline, onResume shows the error and
		// waits for the listener.
		wasConnected = BaseConnectionReceiver.isConnected(this);
		if (wasConnected) {
			new VersionCheckThread(this).start();
		}
		NotificationHelper.cancelNotification(this);
		TaskRunner.attach(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		updateConnectivity(false);
		TaskRunner.detach();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onStop sets this flag, so coming back from the background restarts the activity instead
		// of resuming the stopped video.
		if (streamingState.stopped) {
			openMain();
			return;
		}
		boolean connected = BaseConnectionReceiver.isConnected(this);
		if (!connected) {
			onErrorMessage(getString(R.string.msg_error_conexion));
			updateConnectivity(true);
		}
		else if (!wasConnected && connected) {
			openMain();
		}
		else if (wasConnected) {
			updateConnectivity(true);
			notificationHelper = new NotificationHelper(this);
			notificationHelper.registerIfAvailable();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		streamingState.stopped = true;
		videoPlayer.stop();
	}

}
