package net.lansavio.apps.puerta1923.lib.http;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Realiza una petición en función de la URL con soporte GET y el soporte POST.
 */
public class RequestBuilder {
	private ArrayList params;
	private String url;
	private boolean useGet = true;

	RequestBuilder(String url, boolean useGet) {
		this.url = url;
		// Holds name/value pairs in insertion order; the initial capacity is 8.
		this.params = new ArrayList(8);
		this.useGet = useGet;
	}

	/**
	 * Añade parámetros.
	 * 
	 * @param param nombre
	 * @param value valor
	 * @return builder
	 */
	public RequestBuilder param(String param, int value) {
		return param(param, String.valueOf(value));
	}

	/**
	 * Añade parámetros.
	 * 
	 * @param param nombre
	 * @param value valor
	 * @return builder
	 */
	public RequestBuilder param(String param, String value) {
		// Null values are skipped, so the parameter is left out entirely rather than sent empty.
		if (value != null)
			params.add(new BasicNameValuePair(param, value));
		return this;
	}

	/**
	 * Envía la petición y la interpreta en formato JSON.
	 * 
	 * @return respuesta en formato JSON
	 */
	public JSONObject execute() {
		StringBuilder query = new StringBuilder(url);
		JSONObject response;
		if (useGet) {
			// No '?' is added without parameters; for example, url a with p=1 and q="x y" becomes
			// a?p=1&q=x+y.
			if (!params.isEmpty()) {
				query.append("?");
				query.append(URLEncodedUtils.format(params, "UTF-8"));
			}
			response = HttpUtil.send(true, query.toString(), null);
		}
		else {
			try {
				// For POST the parameters go in a form-encoded body and the URL is sent unchanged.
				UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params, "UTF-8");
				response = HttpUtil.send(false, query.toString(), formEntity);
			}
			catch (final UnsupportedEncodingException e) {
				e.printStackTrace();
				// UTF-8 is always supported by Java, so this is rethrown unchecked.
				throw new RuntimeException("error al enviar request", e);
			}
		}
		return response;
	}
}
