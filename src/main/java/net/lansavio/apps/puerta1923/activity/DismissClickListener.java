/*
 * OK-button handler for MessageDialogFragment. A click dismisses the dialog, which in turn runs
 * the fragment's onDismiss.
 */
package net.lansavio.apps.puerta1923.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final MessageDialogFragment owner;

	DismissClickListener(MessageDialogFragment dialogFragment) {
		owner = dialogFragment;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
