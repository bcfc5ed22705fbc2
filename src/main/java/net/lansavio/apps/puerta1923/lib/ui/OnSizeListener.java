package net.lansavio.apps.puerta1923.lib.ui;

/**
 * Listener para detectar el cambio de tamaño de un componente.
 */
public interface OnSizeListener {
	/**
	 * Evento.
	 * 
	 * @param width ancho
	 * @param height alto
	 */
	void onSizeChanged(int width, int height);
}
