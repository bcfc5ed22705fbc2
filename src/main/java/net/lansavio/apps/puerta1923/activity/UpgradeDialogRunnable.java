/*
 * Shows the upgrade message in a dialog tagged upgradeDialog; the activity's dismissal handler
 * opens the stored URL.
 */
package net.lansavio.apps.puerta1923.activity;

import net.lansavio.apps.puerta1923.R;

class UpgradeDialogRunnable implements Runnable {
	final AInitStreaming activity;

	UpgradeDialogRunnable(AInitStreaming activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MessageDialogFragment.show(activity, "upgradeDialog",
				activity.getString(R.string.msg_upgrade));
	}
}
