/*
 * Checked exception that carries only a message; MissingContextException extends it.
 */
package net.lansavio.apps.puerta1923.lib.base;

public class AppException extends Exception {
	public AppException(String message) {
		super(message);
	}
}
