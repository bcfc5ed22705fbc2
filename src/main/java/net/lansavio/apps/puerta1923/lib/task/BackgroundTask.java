/*
 * Runs a callback's background work with the stored context, then has the runner post the result
 * step to the main thread.
 */
package net.lansavio.apps.puerta1923.lib.task;

import android.content.Context;

final class BackgroundTask implements Runnable {
	final Callback callback;
	final Context context;
	final TaskRunner runner;

	BackgroundTask(Callback callback, Context context, TaskRunner runner) {
		this.callback = callback;
		this.context = context;
		this.runner = runner;
	}

	@Override
	public void run() {
		callback.onBackground(context);
		runner.postResult(callback);
	}
}
