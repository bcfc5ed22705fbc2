// Stand-in for the app's two servers, the version server (support.example, scriptcontrol) and the
// push registry (registry.example, save.php): one HTTP server on 127.0.0.1 port 80, reached
// through the hosts file stubs/hosts, answering from each request and a settings file.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class AppServers {
	private static AppServers running;

	/** The devices registered through save.php, by token. */
	public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
	private volatile Properties settings;
	private final HttpServer server;

	/** Starts the servers once per class loader; a later call only swaps the settings. */
	public static synchronized AppServers serve(Properties settings) throws IOException {
		if (running == null) {
			running = new AppServers();
		}
		running.settings = settings;
		return running;
	}

	/** Stops the servers, as when they cannot be reached; serve starts them again. */
	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running = null;
		}
	}

	/** Reads stubs/server/settings.properties from the project's folder. */
	public static Properties settings() throws IOException {
		Properties settings = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server/settings.properties"),
				StandardCharsets.UTF_8)) {
			settings.load(in);
		}
		return settings;
	}

	private AppServers() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/servicios/test/apps/admin/scriptcontrol", e -> answer(e, () -> version(query(e))));
		server.createContext("/save.php", e -> answer(e, () -> save(query(e))));
		server.start();
	}

	private JSONObject version(Map<String, String> query) throws JSONException {
		Properties s = settings;
		String version = query.get("version");
		String lang = query.get("idioma");
		JSONObject details = new JSONObject().put("twitter", Integer.parseInt(s.getProperty("twitter", "0")));
		String fault = null;
		if (!"AND".equals(query.get("tipo"))) {
			fault = "Tipo de aplicación desconocido: " + query.get("tipo");
		} else if (version == null) {
			fault = "Falta la versión.";
		} else if (!version.matches("\\d+(\\.\\d+)*")) {
			fault = "Versión no válida: " + version;
		}
		String res;
		if (fault != null) {
			res = "4";
			details.put("msg1", "Petición no válida. ").put("msg2", fault).put("msg3", "");
		} else if (compare(version, s.getProperty("version")) < 0) {
			res = "2";
			String url = s.getProperty("update_url");
			int third = (url.length() + 2) / 3;
			details.put("msg1", url.substring(0, third))
					.put("msg2", url.substring(third, Math.min(2 * third, url.length())))
					.put("msg3", url.substring(Math.min(2 * third, url.length())));
		} else {
			LocalDateTime start = LocalDateTime.parse(s.getProperty("start"));
			LocalDateTime now = LocalDateTime.now();
			if (!now.isBefore(start) && now.isBefore(LocalDateTime.parse(s.getProperty("end")))) {
				res = "1";
			} else {
				res = "3";
				details.put("fecha", start.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
				for (String key : new String[] { "msg1", "msg2", "msg3" }) {
					details.put(key, s.getProperty(key + "." + lang, s.getProperty(key, "")));
				}
			}
		}
		return new JSONObject().put("res", res).put("detalles", details);
	}

	private JSONObject save(Map<String, String> query) throws JSONException {
		String token = query.get("tkn");
		String code = "400";
		String msg;
		if (!"save_data".equals(query.get("act"))) {
			msg = "Acción desconocida: " + query.get("act");
		} else if (token == null || token.isEmpty()) {
			msg = "Falta el token";
		} else {
			devices.put(token, query);
			code = "200";
			msg = "Dispositivo registrado";
		}
		return new JSONObject().put("status", new JSONObject().put("code", code).put("msg", msg));
	}

	/** Compares dotted version numbers part by part, a missing part counting as 0. */
	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0,
					i < y.length ? Integer.parseInt(y[i]) : 0);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private interface Answer {
		JSONObject get() throws JSONException;
	}

	private static void answer(HttpExchange exchange, Answer answer) throws IOException {
		byte[] bytes;
		try {
			bytes = answer.get().toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
