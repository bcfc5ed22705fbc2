/*
 * Cancel handler for the Play services error dialog. Cancelling only dismisses the dialog, and the
 * stored helper is not read.
 */
package net.lansavio.apps.puerta1923.activity;

import android.content.DialogInterface;

class  CancelListener implements DialogInterface.OnCancelListener {

    final NotificationHelper owner;

    CancelListener(NotificationHelper helper) {
        owner = helper;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        dialog.dismiss();
    }
}
