/*
 * Response handler that ignores the HTTP response and always returns null.
 */
package net.lansavio.apps.puerta1923.lib.http;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

final class NullResponseHandler implements ResponseHandler {
	@Override
	public Object handleResponse(HttpResponse response) {
		return null;
	}
}
