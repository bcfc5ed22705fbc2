/*
 * Click handler for the tweet panel's open button; it slides the panel in only when the panel is
 * not already open.
 */
package net.lansavio.apps.puerta1923.activity;

import android.view.View;

class OpenButtonListener implements View.OnClickListener {
	final TwitterView twitterView;

	OpenButtonListener(TwitterView twitterView) {
		this.twitterView = twitterView;
	}

	@Override
	public void onClick(View v) {
		if (!twitterView.open) {
			twitterView.setControlsVisible(true);
		}
	}
}
