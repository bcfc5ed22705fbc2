package net.lansavio.apps.puerta1923.lib.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Clase interior para simplificar el modo en que se manejan los layout.
 */
public abstract class LayoutUtil {
	/**
	 * Añade un listener de layout a un componente para recibir su tamaño.
	 * 
	 * @param view componente
	 * @param listener listener
	 */
	public static void onLayout(View view, OnSizeListener listener) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		// A dead or missing observer cannot take listeners; then the listener is never registered
		// and never called.
		if (vto != null && vto.isAlive()) {
			vto.addOnGlobalLayoutListener(new LayoutListener(view, listener));
		}
	}
}
