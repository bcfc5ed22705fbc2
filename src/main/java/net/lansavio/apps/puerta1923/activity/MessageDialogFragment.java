/*
 * Shows an alert dialog with one message and an OK button, and tells the hosting activity when it
 * closes. show builds the fragment with the message in its arguments bundle. onCreateDialog reads
 * the message back to build the AlertDialog, and onDismiss notifies the activity if it implements
 * DialogDismissListener.
 */
package net.lansavio.apps.puerta1923.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class MessageDialogFragment extends DialogFragment {

	private DialogDismissListener listener;

	private static MessageDialogFragment newInstance(final String message) {
		MessageDialogFragment fragment = new MessageDialogFragment();
		Bundle args = new Bundle();
		// Arguments survive fragment re-creation, so onCreateDialog reads the message from here
		// rather than from a field.
		args.putString("mensaje", message);
		fragment.setArguments(args);
		return fragment;
	}

	public static void show(final FragmentActivity activity, final String tag, final String message) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		MessageDialogFragment dialogFragment = newInstance(message);
		dialogFragment.show(fragmentManager, tag);
	}

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // Activities that do not implement the interface are accepted; listener stays null and
            // the dismissal is simply not reported.
            listener = (DialogDismissListener)activity;
        } catch (ClassCastException e) { }
    }

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		Activity activity = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(getArguments().getString("mensaje"))
				.setPositiveButton(android.R.string.ok, new DismissClickListener(this));
		return builder.create();
	}

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }
}
