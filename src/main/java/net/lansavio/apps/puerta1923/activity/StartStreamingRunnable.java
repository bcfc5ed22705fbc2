/*
 * Posted when the version is up to date: it clears the overlay texts, reveals the video view and
 * starts playback.
 */
package net.lansavio.apps.puerta1923.activity;

class StartStreamingRunnable implements Runnable {
	final AInitStreaming activity;

	StartStreamingRunnable(AInitStreaming activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.textOverlay.hideTexts();
		activity.videoPlayer.setVisible(true);
		activity.videoPlayer.play();
	}
}
