/*
 * Exposes one method to page JavaScript and forwards each call unchanged to the owning
 * TwitterView's loadUrl.
 */
package net.lansavio.apps.puerta1923.activity;

import android.webkit.JavascriptInterface;

class JsBridge {

    private TwitterView owner;

    JsBridge(TwitterView aOwner) {
        owner = aOwner;
    }

    @JavascriptInterface
    public void onRequestInterceptado(final boolean ui, final String url, final boolean isLoading) {
        owner.loadUrl(ui, url, isLoading);
    }
}
