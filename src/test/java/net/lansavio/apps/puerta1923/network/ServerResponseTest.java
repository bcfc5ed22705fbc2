/*
 * Tests for ServerResponse, which reads the res code and the detalles object from an answer. Code
 * 1 reads the twitter count. Code 2 reads an update URL made by joining msg1, msg2 and msg3. Code
 * 3 reads a date and three messages. Code 4 reads an error made by joining the same three fields.
 * Missing details, an empty object or a null answer become code 4 with msg_error_servidor.
 */
package net.lansavio.apps.puerta1923.network;

import static org.junit.Assert.*;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.lansavio.apps.puerta1923.R;

@RunWith(RobolectricTestRunner.class)
public class ServerResponseTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private ServerResponse read(String json) throws Exception {
		// The org.json parser accepts unquoted keys and single-quoted strings, which keeps the
		// samples short.
		return new ServerResponse(context, new JSONObject(json));
	}

	@Test
	public void eachAnswerIsReadByItsRes() throws Exception {
		ServerResponse live = read("{res: '1', detalles: {twitter: 2}}");
		assertEquals("1", live.status);
		assertEquals(2, live.twitterCount);
		assertEquals("http://a/b.apk",
				read("{res: '2', detalles: {msg1: 'http://', msg2: 'a/b', msg3: '.apk'}}").updateMessage);
		ServerResponse messages = read("{res: '3', detalles: {fecha: 'hoy', msg1: 'a', msg2: 'b', msg3: 'c'}}");
		assertEquals("hoy", messages.date);
		assertEquals("a", messages.message1);
		assertEquals("b", messages.message2);
		assertEquals("c", messages.message3);
		assertEquals("Error: nada", read("{res: '4', detalles: {msg1: 'Error', msg2: ': ', msg3: 'nada'}}").errorMessage);
	}

	@Test
	public void missingDetailsOrDataIsAServerError() throws Exception {
		// A known res without detalles, no res at all, and a null object each become the same
		// server error.
		for (ServerResponse response : new ServerResponse[] { read("{res: '1'}"), read("{}"),
				new ServerResponse(context, null) }) {
			assertEquals("4", response.status);
			assertEquals(context.getString(R.string.msg_error_servidor), response.errorMessage);
		}
	}
}
