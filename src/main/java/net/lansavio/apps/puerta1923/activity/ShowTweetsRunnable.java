package net.lansavio.apps.puerta1923.activity;

class ShowTweetsRunnable implements Runnable {
	final AInitStreaming activity;
	final int itemCount;

	ShowTweetsRunnable(AInitStreaming activity, int itemCount) {
		this.activity = activity;
		this.itemCount = itemCount;
	}

	@Override
	public void run() {
		// The count is used as a theme index; values outside the resource table load nothing.
		activity.twitterView.setTheme(itemCount);
	}
}
