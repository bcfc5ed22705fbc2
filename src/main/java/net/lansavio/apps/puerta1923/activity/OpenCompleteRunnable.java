/*
 * Runs when the panel's slide-in animation ends: it marks the panel open, fades in the close
 * button, and shows the loading panel if a page is still loading.
 */
package net.lansavio.apps.puerta1923.activity;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.ui.AnimationUtil;

class OpenCompleteRunnable implements Runnable {
	final TwitterView twitterView;

	OpenCompleteRunnable(TwitterView twitterView) {
		this.twitterView = twitterView;
	}

	@Override
	public void run() {
		twitterView.open = true;
		AnimationUtil.show(twitterView.closeButton, R.anim.fade_in_rise, null);
		twitterView.updateLoading();
	}
}
