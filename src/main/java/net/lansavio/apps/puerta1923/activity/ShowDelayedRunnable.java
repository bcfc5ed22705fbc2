/*
 * Fires after the splash delay, marks the activity ready and runs whichever UI action was posted
 * last.
 */
package net.lansavio.apps.puerta1923.activity;

class ShowDelayedRunnable implements Runnable {
	final AInitStreaming activity;

	ShowDelayedRunnable(AInitStreaming activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.streamingReady = true;
		activity.runPendingAction();
	}
}
