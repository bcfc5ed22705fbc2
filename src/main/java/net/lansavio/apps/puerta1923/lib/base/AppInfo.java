package net.lansavio.apps.puerta1923.lib.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Clase interior para consultar los datos de la aplicación.
 */
public abstract class AppInfo {
	/**
	 * Obtiene la información del paquete de la aplicación.
	 * 
	 * @param context contexto
	 * @return información del paquete, o null si no se encuentra
	 */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
