/*
 * Callback an activity implements to learn when a MessageDialogFragment dialog has closed.
 */
package net.lansavio.apps.puerta1923.activity;

public interface DialogDismissListener {

    void onDialogDismissed();
}
