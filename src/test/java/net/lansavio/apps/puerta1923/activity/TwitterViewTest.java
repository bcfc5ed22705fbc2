/*
 * Tests for the Twitter timeline inside AInitStreaming. They check the HTML loaded into the web
 * view: base URL, theme colour, measured size and language. They check that the open and close
 * buttons and the loading panel are driven by clicks and by WebViewClient callbacks. They check
 * that links from the JavaScript bridge open outside the app and that loaded resources are
 * reported back to the page. They also check that the page loads only once both a size and a valid
 * theme are known.
 */
package net.lansavio.apps.puerta1923.activity;

import static net.lansavio.apps.puerta1923.activity.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebViewClient;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import net.lansavio.apps.puerta1923.R;

@RunWith(RobolectricTestRunner.class)
public class TwitterViewTest {

	@Test
	public void timelineOpensClosesAndOpensAgainWithItsLoadingPanel() throws Exception {
		Properties settings = settings();
		// The served twitter value picks the theme, and that theme's colour is checked in the
		// page.
		settings.setProperty("twitter", "2");
		AInitStreaming activity = launch(settings);
		TwitterView twitter = activity.twitterView;
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(twitter.webView).getLastLoadDataWithBaseURL();
		assertEquals("https://twitter.com", page.baseUrl);
		assertTrue(page.data.contains("#5B0F14"));
		// The page is sized to the web view's measured size, so it is built after layout.
		assertTrue(page.data.contains("data-width=\"" + twitter.webView.getMeasuredWidth() + "\" data-height=\""
				+ twitter.webView.getMeasuredHeight() + "\" data-lang=\"es\""));

		View open = activity.findViewById(R.id.buttonAbrirTwitter);
		View close = activity.findViewById(R.id.buttonCerrarTwitter);
		View loading = activity.findViewById(R.id.loadingTweetsView);
		WebViewClient client = shadowOf(twitter.webView).getWebViewClient();
		// Starting the page load before any opening keeps it unfinished, so the loading panel
		// shows each time the timeline is opened.
		client.onPageStarted(twitter.webView, "https://twitter.com/", null);
		// Two rounds check that closing restores the buttons, so a second opening behaves like the
		// first.
		for (int round = 0; round < 2; round++) {
			assertTrue(shown(open));
			assertFalse(shown(loading));
			open.performClick();
			// 1000 ms lets the open or close animation end before visibility is checked.
			idle(1000);
			assertFalse(shown(open));
			assertTrue(shown(twitter.webView));
			assertTrue(shown(close));
			assertTrue(shown(loading));
			close.performClick();
			idle(1000);
			assertFalse(shown(twitter.webView));
			assertFalse(shown(close));
		}
		open.performClick();
		// Only once the page has finished does the loading panel go away, here after 2000 ms.
		client.onPageFinished(twitter.webView, "https://twitter.com/");
		idle(2000);
		assertFalse(shown(loading));
	}

	@Test
	public void pageLinksOpenOutsideAndLoadedResourcesAreReported() throws Exception {
		AInitStreaming activity = launch(settings());
		ShadowWebView web = shadowOf(activity.twitterView.webView);
		((JsBridge) web.getJavascriptInterface("androidJavascriptInterface"))
				.onRequestInterceptado(true, "https://t.co/abc", false);
		idle(0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://t.co/abc", opened.getDataString());

		// Each loaded resource is handed back to the page as a call to onAndroidLoadResource with
		// its URL quoted.
		web.getWebViewClient().onLoadResource(activity.twitterView.webView, "https://pbs.twimg.com/a.jpg");
		assertEquals("javascript:onAndroidLoadResource('https://pbs.twimg.com/a.jpg')", web.getLastLoadedUrl());
	}

	@Test
	public void pageLoadsOnlyOnceSizeAndValidThemeAreKnown() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, no server answer sets the theme, so only the test's setTheme calls do.
		shadowOf(manager).setActiveNetworkInfo(null);
		// create() alone gives no layout, so the size is still 0x0. With theme 0 set next, nothing
		// loads.
		ActivityController<AInitStreaming> controller = Robolectric.buildActivity(AInitStreaming.class).create();
		TwitterView twitter = controller.get().twitterView;
		twitter.setTheme(0);
		assertNull(shadowOf(twitter.webView).getLastLoadDataWithBaseURL());
		// After layout the size is known, but theme 3 still loads nothing.
		twitter.setTheme(3);
		controller.start().resume().visible();
		idle(0);
		assertNull(shadowOf(twitter.webView).getLastLoadDataWithBaseURL());
		// Once size and a valid theme are both known, setting the theme loads the page at once.
		twitter.setTheme(0);
		assertTrue(shadowOf(twitter.webView).getLastLoadDataWithBaseURL().data.contains("#FFFFFF"));
	}
}
