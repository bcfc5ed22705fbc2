/*
 * Receives the connectivity flag passed on by CheckConnectionReceiver.
 */
package net.lansavio.apps.puerta1923.network;

public interface ConnectionListener {

	void onConnectionChanged(boolean connected);

}
