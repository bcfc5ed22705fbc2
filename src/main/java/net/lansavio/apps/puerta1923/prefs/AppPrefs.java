/*
 * Stores the push token together with the versionName it was saved under, plus a flag recording
 * whether the server has received it.
 */
package net.lansavio.apps.puerta1923.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import net.lansavio.apps.puerta1923.lib.base.AppInfo;

/**
 * Utility methods for saving or reading the registration token from preferences.
 */
public abstract class AppPrefs {

    public static String getToken(final Context context) {
        SharedPreferences prefs = PrefsHelper.getPrefs(context);

        String currentVersion = AppInfo.getPackageInfo(context).versionName;
        String savedVersion = prefs.getString("apv", null);

        // A token that was never saved, or was saved under a different versionName, reads as null.
        // So after the app's versionName changes, RegistrationTask registers again and stores a
        // new token.
        return currentVersion.equals(savedVersion) ? prefs.getString("ptk", null) : null;
    }

    public static void saveToken(final Context context, final String value) {
        PrefsHelper.getEditor(context).putString("ptk", value)
                .putString("apv", AppInfo.getPackageInfo(context).versionName).commit();
    }

    public static void setTokenSent(final Context context, boolean sent) {
        PrefsHelper.getEditor(context).putBoolean("tre", sent).commit();
    }

    public static boolean isTokenSent(final Context context) {
        return PrefsHelper.getPrefs(context).getBoolean("tre", false);
    }
}
