/*
 * Passes the count from onTwitterCount to the tweet panel as its theme index; an index outside
 * ResourceIds.ids loads nothing.
 */
package net.lansavio.apps.puerta1923.activity;

class ShowTweetsRunnable implements Runnable {
	final AInitStreaming activity;
	final int twitterCount;

	ShowTweetsRunnable(AInitStreaming activity, int twitterCount) {
		this.activity = activity;
		this.twitterCount = twitterCount;
	}

	@Override
	public void run() {
		activity.twitterView.setTheme(twitterCount);
	}
}
