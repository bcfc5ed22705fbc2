/*
 * Tests that DeviceRegistrar.registerDevice reports failure to its (ok, msg) callback. When the
 * server refuses, the message is the server's text. When no server answers, it is
 * msg_error_servidor.
 */
package net.lansavio.apps.puerta1923.network;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.lansavio.apps.puerta1923.R;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrarTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * A Boolean, so if the callback never ran, assertFalse unboxes null and the test fails.
	 */
	private Boolean success;
	private String message;

	/**
	 * The results are read right after this call, so registerDevice must call back before it
	 * returns.
	 */
	private void register(String token) {
		DeviceRegistrar.registerDevice(context, token, (ok, msg) -> {
			success = ok;
			message = msg;
		});
	}

	@After
	public void serveAgain() throws Exception {
		AppServers.serve(AppServers.settings());
	}

	@Test
	public void aRefusalOrNoAnswerIsAFailure() throws Exception {
		// Served here as well, since @After only runs once the test has ended.
		serveAgain();
		register(null);
		assertFalse(success);
		assertEquals("Falta el token", message);

		// With the servers stopped, the callback gets the app's own server error text.
		AppServers.stop();
		register("token");
		assertFalse(success);
		assertEquals(context.getString(R.string.msg_error_servidor), message);
	}
}
