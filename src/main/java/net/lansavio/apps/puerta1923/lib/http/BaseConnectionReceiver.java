package net.lansavio.apps.puerta1923.lib.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receptor de los cambios de conectividad.
 */
public abstract class BaseConnectionReceiver extends BroadcastReceiver {
	/**
	 * Comprueba si hay una red conectada.
	 * 
	 * @param context contexto
	 * @return true si el terminal está conectado
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager manager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every broadcast hands on the current state, whatever the intent says.
		onConnectionChanged(isConnected(context));
	}

	/**
	 * Evento de cambio de conectividad.
	 * 
	 * @param connected true si hay conexión
	 */
	protected abstract void onConnectionChanged(boolean connected);
}
