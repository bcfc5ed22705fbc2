/*
 * The run method prints the screen line by line. It prints each visible text, whether the video is
 * shown and playing along with its path, the message of each alert dialog still showing, and
 * whether the Twitter button is shown. It also prints the timeline's size, language and base URL,
 * read from the HTML last loaded into its web view.
 */
package net.lansavio.apps.puerta1923.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.VideoView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import net.lansavio.apps.puerta1923.R;
import stubserver.AppServers;

/**
 * Starts the app in its host, as from the home screen, against the servers' stand-in with
 * stubs/server/settings.properties, and prints the screen. Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		// Uses the settings file unchanged, unlike Screen.settings(), so the output follows
		// whatever dates and values the file holds.
		AInitStreaming activity = Screen.launch(AppServers.settings());
		for (int id : new int[] { R.id.text1, R.id.text2, R.id.text3, R.id.text4 }) {
			String text = Screen.text(activity, id);
			// Screen.text returns null for hidden views, and empty texts are skipped as well.
			if (text != null && !text.isEmpty()) {
				System.out.println("Text: " + text);
			}
		}
		VideoView video = activity.findViewById(R.id.videoView);
		System.out.println("Video: " + (Screen.shown(video) ? "shown" : "hidden") + ", "
				+ (shadowOf(video).getCurrentVideoState() == ShadowVideoView.START ? "playing " : "stopped ")
				+ shadowOf(video).getVideoPath());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// The isShowing check leaves out dialogs that were shown and later dismissed.
			if (dialog.isShowing() && dialog instanceof AlertDialog) {
				System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getMessage());
			}
		}
		System.out.println("Twitter button: "
				+ (Screen.shown(activity.findViewById(R.id.buttonAbrirTwitter)) ? "shown" : "hidden"));
		WebView timeline = activity.findViewById(R.id.webViewTimeline);
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(timeline).getLastLoadDataWithBaseURL();
		// For data-width="320" data-height="480" data-lang="es" this prints "320x480 px, es"
		// followed by the base URL.
		Matcher filled = Pattern.compile("data-width=\"(\\d+)\" data-height=\"(\\d+)\" data-lang=\"(\\w+)\"")
				.matcher(page == null ? "" : page.data);
		System.out.println("Timeline: " + (filled.find()
				? filled.group(1) + "x" + filled.group(2) + " px, " + filled.group(3) + ", " + page.baseUrl
				: "not loaded"));
	}
}
