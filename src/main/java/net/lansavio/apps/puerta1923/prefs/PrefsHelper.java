/*
 * AppPrefs reads and writes through this single private SharedPreferences file. Each getEditor
 * call returns a fresh editor that must be committed.
 */
package net.lansavio.apps.puerta1923.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper methods for dealing with SharedPreferences.
 */
abstract class PrefsHelper {

	static SharedPreferences getPrefs(final Context context) {
		return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	static SharedPreferences.Editor getEditor(final Context context) {
		return getPrefs(context).edit();
	}
}
