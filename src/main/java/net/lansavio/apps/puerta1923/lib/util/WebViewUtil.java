package net.lansavio.apps.puerta1923.lib.util;

import android.webkit.WebView;

/**
 * Clase interior para sencillar el acceso a WebView desde Java.
 */
public abstract class WebViewUtil {
	/**
	 * Ejecuta la función Javascript especificada pasándole los valores como
	 * cadenas.
	 * 
	 * @param webView componente web
	 * @param function función a ejecutar para este componente
	 * @param values valores de la función
	 */
	public static void callJavascript(WebView webView, String function, String... values) {
		StringBuilder sb = new StringBuilder();
		// Each value becomes a quoted JS string; for example, values a and b'c produce
		// f('a','b\'c').
		String sep = "'";
		for (String value : values) {
			// se escapan barras y comillas para no salir del literal JS
			sb.append(sep).append(value.replace("\\", "\\\\").replace("'", "\\'"));
			sep = "','";
		}
		String url = "javascript:" + function + "(" + sb.append("'").toString() + ")";
		webView.loadUrl(url);
	}
}
