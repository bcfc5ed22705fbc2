/*
 * Shows four informational texts over the dimmed background; showMessages maps modal title, title
 * message, stream message and info message to title, subtitle, detail and footer, in that order.
 */
package net.lansavio.apps.puerta1923.activity;

class StreamInfoRunnable implements Runnable {
	final AInitStreaming activity;
	final String title, subtitle, detailText, footerText;

	StreamInfoRunnable(AInitStreaming activity, String title, String subtitle,
			String detailText, String footerText) {
		this.activity = activity;
		this.title = title;
		this.subtitle = subtitle;
		this.detailText = detailText;
		this.footerText = footerText;
	}

	@Override
	public void run() {
		activity.backgroundImage.fadeBackground(true, null);
		activity.textOverlay.showTexts(title, subtitle, detailText, footerText);
	}
}
