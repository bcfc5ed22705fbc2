/*
 * Click handler for the tweet panel's close button; it slides the panel out only while the panel
 * is marked open.
 */
package net.lansavio.apps.puerta1923.activity;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
	final TwitterView twitterView;

	CloseButtonListener(TwitterView twitterView) {
		this.twitterView = twitterView;
	}

	@Override
	public void onClick(View v) {
		if (twitterView.open) {
			twitterView.setControlsVisible(false);
		}
	}
}
