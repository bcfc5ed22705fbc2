package net.lansavio.apps.puerta1923.lib.task;

import android.app.Activity;
import android.content.Context;

/**
 * Tarea que se ejecuta en segundo plano y entrega el resultado a la actividad.
 */
public abstract class Callback {
	Activity activity;

	/**
	 * Crea el callback.
	 * 
	 * @param activity actividad
	 */
	public Callback(Activity activity) {
		// Public callers always use the shared background thread.
		this(activity, false);
	}

	/**
	 * Building the callback schedules it at once, from this base constructor, before subclass
	 * fields are assigned.
	 */
	private Callback(Activity activity, boolean newThread) {
		this.activity = activity;
		TaskRunner.execute(this, newThread);
	}

	/**
	 * Método a ejecutar en segundo plano.
	 * 
	 * @param context contexto
	 */
	public abstract void onBackground(Context context);

	/**
	 * Evento tras ejecutar la fase en segundo plano.
	 * 
	 * @param activity actividad actual, o null si ya no es la misma
	 */
	public void onActivity(Activity activity) {
	}
}
