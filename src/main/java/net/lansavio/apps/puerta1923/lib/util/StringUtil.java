package net.lansavio.apps.puerta1923.lib.util;

/**
 * Clase interior para validación de datos.
 */
public abstract class StringUtil {
	/**
	 * Comprueba que el valor no es nulo ni vacío.
	 * 
	 * @param value valor a tratar
	 * @return true si tiene contenido
	 */
	public static boolean isNotEmpty(String value) {
		// A string of only whitespace counts as having content.
		return value != null && value.length() > 0;
	}
}
