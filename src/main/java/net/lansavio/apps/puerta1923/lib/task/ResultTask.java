/*
 * Runs on the main thread and gives the callback its activity only if it is still the attached
 * one; after detach or replacement the callback gets null.
 */
package net.lansavio.apps.puerta1923.lib.task;

class ResultTask implements Runnable {
	final TaskRunner runner;
	final Callback callback;

	ResultTask(TaskRunner runner, Callback callback) {
		this.runner = runner;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.activity == runner.activity) {
			callback.onActivity(runner.activity);
		}
		else {
			callback.onActivity(null);
		}
	}
}
