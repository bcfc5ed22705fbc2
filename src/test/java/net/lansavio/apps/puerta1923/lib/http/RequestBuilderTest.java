/*
 * Tests for the request builder that HttpUtil.get returns. They check query encoding against the
 * registry that AppServers serves: null parameters are left out, numbers become text, and a URL
 * that already has a query is sent as it is. A failed request or a non-JSON answer gives an empty
 * JSONObject, and a bare local HttpServer counts that one execute sends exactly one request.
 */
package net.lansavio.apps.puerta1923.lib.http;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

	@Test
	public void queryIsEncodedLeavesNullsOutAndNeedsParameters() throws Exception {
		AppServers server = AppServers.serve(AppServers.settings());
		// A token with a space, & and = reaches the server as the same key, so each value is
		// URL-encoded. The null device_model is omitted, and 35 arrives as "35".
		HttpUtil.get("http://registry.example/save.php").param("act", "save_data").param("tkn", "a b&ñ=")
				.param("device_model", null).param("device_os_version", 35).execute();
		Map<String, String> device = server.devices.get("a b&ñ=");
		assertEquals("35", device.get("device_os_version"));
		assertFalse(device.containsKey("device_model"));

		// With no param calls, the query already in the URL is sent unchanged.
		HttpUtil.get("http://registry.example/save.php?act=save_data&tkn=fijo").execute();
		assertTrue(server.devices.containsKey("fijo"));
	}

	@Test
	public void failedOrNonJsonAnswersGiveAnEmptyObject() throws Exception {
		AppServers.serve(AppServers.settings());
		// A missing path and a refused connection on port 1 both give an object with no keys, not
		// an exception.
		assertEquals(0, HttpUtil.get("http://support.example/no-existe").execute().length());
		assertEquals(0, HttpUtil.get("http://localhost:1/").execute().length());
	}

	@Test
	public void eachRequestIsSentOnce() throws Exception {
		AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system choose a free port. The handler counts each request and answers
		// 200 with no body (length -1).
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		HttpUtil.get("http://localhost:" + server.getAddress().getPort() + "/").execute();
		server.stop(0);
		assertEquals(1, requests.get());
	}
}
