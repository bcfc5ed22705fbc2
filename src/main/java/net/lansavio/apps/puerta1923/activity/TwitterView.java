/*
 * Manages a WebView tweet panel with animated open and close buttons and a loading indicator. The
 * page is built only once both a theme index (from setTheme) and the view's size (from the layout
 * callback) are known, in either order. loadHtml checks both and then fills the raw template with
 * width, height and language. setUpWebView then enables scripts, attaches the bridge and client,
 * loads the page and shows the open button. The open flag decides which button acts and whether
 * the loading panel may appear.
 */
package net.lansavio.apps.puerta1923.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import java.io.InputStream;
import java.util.Scanner;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.ui.AnimationUtil;
import net.lansavio.apps.puerta1923.lib.ui.LayoutUtil;
import net.lansavio.apps.puerta1923.lib.ui.OnSizeListener;
import net.lansavio.apps.puerta1923.lib.util.StringUtil;
import net.lansavio.apps.puerta1923.resources.ResourceIds;
import net.lansavio.apps.puerta1923.ui.AnimatedPanel;

public class TwitterView implements OnSizeListener {
	Activity activity;
	/**
	 * -1 means no theme chosen yet; loadHtml skips until setTheme supplies a valid index.
	 */
	private int themeIndex = -1;
	private int width, height;
	WebView webView;
	boolean loading;
	private String html;
	private AppWebViewClient webViewClient;
	private boolean sized;
	private AnimatedPanel loadingPanel;
	boolean open;
	ImageButton openButton, closeButton;

	public TwitterView(Activity activity) {
		this.activity = activity;
		View contenedorTwitter = this.activity.findViewById(R.id.contenedorTwitter);
		loadingPanel = new AnimatedPanel(activity, R.id.loadingTweetsView);
		webView = (WebView) contenedorTwitter.findViewById(R.id.webViewTimeline);
		// The layout listener reports the measured size through onSizeChanged.
		LayoutUtil.onLayout(webView, this);
		webView.setBackgroundColor(Color.TRANSPARENT);
		openButton = (ImageButton) contenedorTwitter.findViewById(R.id.buttonAbrirTwitter);
		openButton.setOnClickListener(new OpenButtonListener(this));
		closeButton = (ImageButton) contenedorTwitter.findViewById(R.id.buttonCerrarTwitter);
		closeButton.setOnClickListener(new CloseButtonListener(this));
	}

	private void hideView(View view) {
		AnimationUtil.hide(view, R.anim.fade_out_sink, null);
	}

	/**
	 * On true, open is set only when the slide-in ends, through OpenCompleteRunnable.
	 */
	void setControlsVisible(boolean visible) {
		if (visible) {
			AnimationUtil.hide(openButton, R.anim.fade_out_sink, null);
			AnimationUtil.show(webView, R.anim.show_slide_right,
					new OpenCompleteRunnable(this));
		}
		else {
			AnimationUtil.hide(closeButton, R.anim.fade_out_sink, null);
			AnimationUtil.hide(webView, R.anim.hide_slide_left, new RevealRunnable(this));
		}
	}

	private void loadHtml() {
		// Example: with three ids, index 2 loads and index 3 or -1 is ignored without error.
		if (sized && themeIndex >= 0 && themeIndex < ResourceIds.ids.length) {
			InputStream rawResource =
					activity.getResources().openRawResource(ResourceIds.ids[this.themeIndex]);
			Scanner scanner = new Scanner(rawResource);
			// The \A delimiter matches only the start of input, so next() returns the whole
			// resource as one string.
			String source = scanner.useDelimiter("\\A").next();
			scanner.close();
			// The template's format specifiers must consume width, height and language string, in
			// that order.
			html = String.format(source, width, height, activity.getString(R.string.lang));
			setUpWebView();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setUpWebView() {
		if (sized && html != null) {
			WebSettings webSettings = webView.getSettings();
			// necesario para llamadas JS
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);
			// Page scripts reach JsBridge under the name androidJavascriptInterface.
			webView.addJavascriptInterface(new JsBridge(this), "androidJavascriptInterface");
			webViewClient = new AppWebViewClient(this);
			webView.setWebViewClient(webViewClient);
			loadPage();
			showOpenButton();
		}
	}

	final void updateLoading() {
		// The loading panel appears only while the panel is open and a page is loading.
		loadingPanel.setShownAnimated(open && loading);
	}

	private void loadPage() {
		// Relative URLs in the template resolve against this base origin.
		webView.loadDataWithBaseURL("https://twitter.com", html, "text/html", "UTF-8", null);
	}

	private void showOpenButton() {
		AnimationUtil.show(openButton, R.anim.fade_in_rise, null);
	}

	public void hideTweets() {
		hideView(webView);
		webView.stopLoading();
		hideView(openButton);
		hideView(closeButton);
	}

	public void setTheme(int themeIndex) {
		this.themeIndex = themeIndex;
		loadHtml();
	}

	@Override
	public void onSizeChanged(int width, int height) {
		this.width = width;
		this.height = height;
		this.sized = true;
		// Every resize rebuilds the page with the new dimensions once a theme is set.
		loadHtml();
	}

	void loadUrl(boolean ui, String url, boolean isLoading) {
		// Empty URLs and requests made while a load is in progress are ignored; ui true posts to
		// the UI thread, otherwise the client loads the URL directly.
		if (StringUtil.isNotEmpty(url) && !isLoading) {
			if (ui) {
				activity.runOnUiThread(new OpenUrlRunnable(this, url));
			}
			else {
				webViewClient.loadResource(webView, url);
			}
		}
	}

}
