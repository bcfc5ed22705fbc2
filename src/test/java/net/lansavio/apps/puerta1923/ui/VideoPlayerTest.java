/*
 * Exercises VideoPlayer's buffering callbacks under Robolectric, counting how often
 * onBufferingStarted and onBufferingEnded fire. It drives the player two ways: by feeding
 * MediaPlayer info codes straight to its infoListener, and by letting play() queue tasks on the
 * main looper.
 */
package net.lansavio.apps.puerta1923.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.lansavio.apps.puerta1923.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
	/**
	 * Counts of callback calls, zero for each test because JUnit builds a new instance per test
	 * method.
	 */
	private int started, ended;
	private VideoPlayer player;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The layout is set before the player is built, so that R.id.videoView exists in the
		// activity when the player is handed it.
		activity.setContentView(R.layout.act_video);
		player = new VideoPlayer(activity, R.id.videoView, new VideoCallbacks() {
			@Override
			protected void onBufferingStarted() {
				started++;
			}

			@Override
			protected void onBufferingEnded() {
				ended++;
			}
		});
	}

	@Test
	public void infoEndsOnlyAStartedStallAndStartsItOnce() {
		// An end with no stall started must not reach onBufferingEnded.
		player.infoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertEquals(0, ended);
		player.infoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		player.infoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		new PollTask(player).run();
		assertEquals(1, started);
		player.infoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		player.infoListener.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertEquals(1, ended);
	}

	@Test
	public void pollingStartsOneStallPerStillPositionEndsItWhenItMovesAndStopsUntilPlayedAgain() {
		player.play();
		// Two queued main-looper tasks run while the position stays still, which gives exactly one
		// start.
		shadowOf(Looper.getMainLooper()).runOneTask();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(1, started);
		player.videoView.seekTo(500);
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(1, ended);
		player.stop();
		// A next-task time of 0 means stop() left nothing queued on the main looper.
		assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
		player.play();
		assertNotEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
	}
}
