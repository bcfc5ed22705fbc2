/*
 * Receives the registration outcome; msg may be null if the server omits it.
 */
package net.lansavio.apps.puerta1923.network;

public interface RegistrationCallback {
	void onRegistered(boolean success, String msg);
}
