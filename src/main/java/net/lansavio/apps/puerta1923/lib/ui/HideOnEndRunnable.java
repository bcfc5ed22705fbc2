/*
 * Posted after a hide animation's duration: it makes the view invisible while keeping its layout
 * space, then runs the optional completion action.
 */
package net.lansavio.apps.puerta1923.lib.ui;

import android.view.View;

final class HideOnEndRunnable implements Runnable {
	final View view;
	final Runnable runnable;

	HideOnEndRunnable(View view, Runnable runnable) {
		this.view = view;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		view.setVisibility(View.INVISIBLE);
		if (runnable != null)
			runnable.run();
	}
}
