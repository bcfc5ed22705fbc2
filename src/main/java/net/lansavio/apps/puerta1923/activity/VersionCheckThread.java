/*
 * Runs the version check off the UI thread and passes the activity as both arguments; results come
 * back through its callback methods.
 */
package net.lansavio.apps.puerta1923.activity;

import net.lansavio.apps.puerta1923.network.VersionChecker;

class VersionCheckThread extends Thread {
	final AInitStreaming activity;

	VersionCheckThread(AInitStreaming activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		VersionChecker.checkVersion(activity, activity);
	}
}
