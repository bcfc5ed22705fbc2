package net.lansavio.apps.puerta1923.lib.base;

import android.util.Log;

/**
 * Clase interior para volcar logs a Android.
 */
public abstract class Logger {
	/**
	 * Log de error.
	 * 
	 * @param condition condición
	 * @param message mensaje de error
	 */
	public static void error(boolean condition, String message) {
		// Logs at error level under a fixed tag, and only when condition is true.
		if (condition) {
			Log.e("GradaConectaDirecto", message);
		}
	}

	/**
	 * Log de debug.
	 * 
	 * @param condition condición
	 * @param message mensaje
	 * @param tag etiqueta del log
	 */
	public static void debug(boolean condition, String message, String tag) {
		// Unlike error, the caller picks the tag; nothing is logged when condition is false.
		if (condition) {
			Log.d(tag, message);
		}
	}
}
