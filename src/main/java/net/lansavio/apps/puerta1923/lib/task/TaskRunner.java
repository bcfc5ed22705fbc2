package net.lansavio.apps.puerta1923.lib.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Ejecutor de callbacks asociados al ciclo de vida de las actividades.
 */
public class TaskRunner {
	/**
	 * Single shared instance, created on first use by getInstance.
	 */
	private static TaskRunner instance;

	private HandlerThread thread;
	private Handler backgroundHandler, mainHandler;
	private Context context;
	/**
	 * Package-visible so ResultTask can compare it with the callback's activity; null while
	 * detached.
	 */
	Activity activity;

	private TaskRunner() {
		// Tasks that are not forced run one at a time, in post order, on this single looper
		// thread.
		thread = new HandlerThread("background");
		thread.start();
		backgroundHandler = new Handler(thread.getLooper());
		mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Soltamos la actividad que recibe los callbacks (ej. al entrar en pause).
	 */
	public static void detach() {
		TaskRunner instance = getInstance();
		// Only the activity is cleared; context keeps the last attached one, so tasks can still be
		// started while paused.
		instance.activity = null;
	}

	/**
	 * Añadimos una actividad a la que enviar los callbacks tras los cambios de
	 * ciclo de vida.
	 * 
	 * @param activity actividad
	 */
	public static void attach(Activity activity) {
		TaskRunner instance = getInstance();
		instance.activity = activity;
		instance.context = activity;
	}

	/**
	 * Lanza una ejecución del callback.
	 * 
	 * @param callback callback
	 * @param newThread si es true se ejecuta en un hilo nuevo en lugar
	 *        del hilo de fondo compartido
	 */
	static void execute(Callback callback, boolean newThread) {
		TaskRunner instance = getInstance();
		Context context = instance.context;
		// Fails if attach was never called; the checked exception is wrapped so callers need not
		// declare it.
		if (context == null) {
			throw new RuntimeException(new MissingContextException());
		}
		BackgroundTask task = new BackgroundTask(callback, context, instance);
		// Forced tasks get their own thread and run concurrently instead of queuing behind the
		// shared thread.
		if (newThread) {
			new Thread(task).start();
		}
		else {
			instance.backgroundHandler.post(task);
		}
	}

	private static TaskRunner getInstance() {
		if (instance == null) {
			instance = new TaskRunner();
		}
		return instance;
	}

	void postResult(Callback callback) {
		// Results are always delivered on the main thread.
		mainHandler.post(new ResultTask(this, callback));
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Stops the background looper when the runner is collected.
		thread.quit();
	}
}
