// Stand-in for Google Play services (not served, and on a phone a separate program): tells
// whether its package is installed and shows a plain error dialog when it is not.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

public class GooglePlayServicesUtil {
	/** The package of the Play services program on a device. */
	private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

	public static int isGooglePlayServicesAvailable(Context context) {
		try {
			context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
			return ConnectionResult.SUCCESS;
		} catch (PackageManager.NameNotFoundException e) {
			return ConnectionResult.SERVICE_MISSING;
		}
	}

	public static boolean isUserRecoverableError(int errorCode) {
		// A missing program can be installed by the user.
		return errorCode == ConnectionResult.SERVICE_MISSING;
	}

	public static void showErrorDialogFragment(int errorCode, Activity activity, int requestCode,
			DialogInterface.OnCancelListener cancelListener) {
		new AlertDialog.Builder(activity)
				.setMessage("Google Play services is missing (error " + errorCode + ").")
				.setOnCancelListener(cancelListener)
				.show();
	}
}
