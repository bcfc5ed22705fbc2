package net.lansavio.apps.puerta1923.lib.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase interior para comunicación HTTP.
 */
public abstract class HttpUtil {
	/**
	 * Construye una petición custom a través de builder.
	 * 
	 * @param url resource
	 * @return builder
	 */
	public static RequestBuilder get(String url) {
		// Builds a GET request; nothing is sent until execute is called.
		return new RequestBuilder(url, true);
	}

	/**
	 * Envía la petición.
	 * 
	 * @param useGet true para GET, false para POST
	 * @param uri url
	 * @param entity usado sólo para useGet=false
	 * @return respuesta en formato JSON
	 */
	static JSONObject send(boolean useGet, String uri, HttpEntity entity) {
		HttpUriRequest request = null;
		if (useGet) {
			request = new HttpGet(uri);
		}
		else {
			HttpPost post = new HttpPost(uri);
			// A POST without an entity is sent with an empty body.
			if (entity != null)
				post.setEntity(entity);
			request = post;
		}
		HttpClient client = new DefaultHttpClient();
		try {
			String responseBody = EntityUtils.toString(client.execute(request).getEntity());
			// Throws JSONException, caught below, if the body is not a JSON object.
			return new JSONObject(responseBody);
		}
		catch (ClientProtocolException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		finally {
			client.getConnectionManager().shutdown();
		}
		// Every caught failure ends here, so callers always get a JSONObject, never null; it is
		// empty on failure.
		return new JSONObject();
	}
}
