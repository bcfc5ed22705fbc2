package net.lansavio.apps.puerta1923.lib.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the view's size to the listener after each layout that changes it.
 */
final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final View view;
	final OnSizeListener listener;
	/**
	 * Starts at 0x0, so a view not yet laid out is never reported.
	 */
	int width, height;

	LayoutListener(View view, OnSizeListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onGlobalLayout() {
		// The measured size is the one the layout pass has just given the view.
		if (view.getMeasuredWidth() != width || view.getMeasuredHeight() != height) {
			width = view.getMeasuredWidth();
			height = view.getMeasuredHeight();
			listener.onSizeChanged(width, height);
		}
	}
}
