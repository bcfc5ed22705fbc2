package net.lansavio.apps.puerta1923.lib.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Clase interior para simplificar las animaciones.
 */
public class AnimationUtil {
	/**
	 * Muestra un componente usando la animación pasada como parámetro.
	 * 
	 * @param view componente
	 * @param animation animacion a ejecutar
	 * @param onCompleted evento a la finalización
	 */
	public static void show(final View view, int animation, final Runnable onCompleted) {
		// Loads the animation resource from the view's own context and delegates to the Animation
		// overload.
		Context context = view.getContext();
		show(view, AnimationUtils.loadAnimation(context, animation), onCompleted);
	}

	/**
	 * Muestra un componente usando la animación pasada como parámetro.
	 * 
	 * @param view componente
	 * @param animation animacion a ejecutar
	 * @param onCompleted evento a la finalización
	 */
	public static void show(final View view, Animation animation, final Runnable onCompleted) {
		// The view is made visible first so the animation can be drawn.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
		long duration = animation.getDuration();
		// onCompleted is timed by the animation's duration through a delayed post, not by an
		// animation listener, so it runs on the UI thread even if the animation stops early.
		view.postDelayed(new OnEndRunnable(onCompleted), duration);
	}

	/**
	 * Oculta un componente usando la animación pasada como parámetro.
	 * 
	 * @param view componente
	 * @param animation animación a ejecutar
	 * @param onCompleted evento a la finalización
	 */
	public static void hide(final View view, int animation, final Runnable onCompleted) {
		Context context = view.getContext();
		hide(view, AnimationUtils.loadAnimation(context, animation), onCompleted);
	}

	/**
	 * Oculta un componente usando la animación pasada como parámetro.
	 * 
	 * @param view componente
	 * @param animation animación a ejecutar
	 * @param onCompleted evento a la finalización
	 */
	public static void hide(final View view, Animation animation, final Runnable onCompleted) {
		// The view stays visible while the animation plays; HideOnEndRunnable hides it once the
		// duration has passed.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
		long duration = animation.getDuration();
		view.postDelayed(new HideOnEndRunnable(view, onCompleted), duration);
	}
}
