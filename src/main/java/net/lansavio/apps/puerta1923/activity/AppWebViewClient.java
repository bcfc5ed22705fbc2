package net.lansavio.apps.puerta1923.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.lansavio.apps.puerta1923.lib.util.WebViewUtil;

/**
 * Reports WebView loads to the page script and keeps the owner's loading flag in step
 * with the page.
 */
class AppWebViewClient extends WebViewClient {

        final TwitterView owner;

        AppWebViewClient(TwitterView twitterView) {
            owner = twitterView;
        }

        // default resource loading, without the JavaScript hook below
        public void loadResource(final WebView view, final String url) {
            super.onLoadResource(view, url);
        }

        // every loaded resource is reported to the page's JavaScript
        @Override
        public void onLoadResource(final WebView view, final String url) {
             WebViewUtil.callJavascript(owner.webView, "onAndroidLoadResource", url);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);

            // Only an exact match counts, so a URL with a path or without the trailing slash is
            // ignored.
            if ("https://twitter.com/".equals(url)) {
                try {
                    // The flag is set when the page starts and cleared one second (1000 ms) after
                    // it finishes.
                    view.postDelayed(new ClearTwitterFlagRunnable(this), 1000);
                } catch (Exception e) {
                }
            }
        }

		@Override
		public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Uses the same exact URL match as onPageFinished, so both ends of the flag apply to
			// the same page.
			if ("https://twitter.com/".equals(url)) {
                owner.loading = true;
                owner.updateLoading();
			}
		}
	}
