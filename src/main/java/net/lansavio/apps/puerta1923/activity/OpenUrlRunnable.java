/*
 * Stops the WebView's current load and hands the URL to whichever app handles a VIEW intent for
 * it.
 */
package net.lansavio.apps.puerta1923.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

class OpenUrlRunnable implements Runnable {

        final TwitterView owner;
        final String url;

        OpenUrlRunnable(final TwitterView twitterView, final String uri) {
            owner = twitterView;
            url = uri;
        }

        @Override
        public void run() {
            owner.webView.stopLoading();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            try {
                // If no app can open the URL, the exception is swallowed and nothing happens
                // beyond the stopped load.
                owner.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) { }
        }
    }
