/*
 * callJavascript loads a javascript: URL that calls the named function with each argument in
 * single quotes, escaping quotes and backslashes. For example, b'c\d becomes 'b\'c\\d'.
 */
package net.lansavio.apps.puerta1923.lib.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewUtilTest {

	@Test
	public void valuesAreQuotedAsJavascriptStrings() {
		WebView webView = new WebView(RuntimeEnvironment.getApplication());
		WebViewUtil.callJavascript(webView, "f", "a", "b'c\\d");
		assertEquals("javascript:f('a','b\\'c\\\\d')", shadowOf(webView).getLastLoadedUrl());
	}
}
