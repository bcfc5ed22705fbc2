/*
 * Shows an error title over the dimmed background; AInitStreaming posts it through its readiness
 * gate, so it may wait for the splash.
 */
package net.lansavio.apps.puerta1923.activity;

class ErrorMessageRunnable implements Runnable {
	final AInitStreaming activity;
	final String errorMessage;

	ErrorMessageRunnable(AInitStreaming activity, String errorMessage) {
		this.activity = activity;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		activity.backgroundImage.fadeBackground(true, null);
		activity.textOverlay.showTitle(errorMessage);
	}
}
