/*
 * TaskRunner.execute throws this, wrapped, when no activity has been attached yet.
 */
package net.lansavio.apps.puerta1923.lib.task;

import net.lansavio.apps.puerta1923.lib.base.AppException;

class MissingContextException extends AppException {
	MissingContextException() {
		super("falta Context");
	}
}
