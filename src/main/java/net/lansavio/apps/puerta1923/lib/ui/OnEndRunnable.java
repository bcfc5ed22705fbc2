/*
 * Runs the optional completion action after a show animation; a null action is ignored.
 */
package net.lansavio.apps.puerta1923.lib.ui;

final class OnEndRunnable implements Runnable {
	final Runnable runnable;

	OnEndRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		if (runnable != null)
			runnable.run();
	}
}
