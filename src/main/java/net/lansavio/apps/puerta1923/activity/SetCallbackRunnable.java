/*
 * Runs on the UI thread and stores an action as the activity's pending one, replacing any earlier
 * action, then runs it if the activity is ready.
 */
package net.lansavio.apps.puerta1923.activity;

class SetCallbackRunnable implements Runnable {
	final AInitStreaming activity;
	final Runnable runnable;

	SetCallbackRunnable(AInitStreaming activity, Runnable runnable) {
		this.activity = activity;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		activity.pendingAction = runnable;
		activity.runPendingAction();
	}
}
