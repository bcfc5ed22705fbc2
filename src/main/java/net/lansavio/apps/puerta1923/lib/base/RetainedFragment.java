package net.lansavio.apps.puerta1923.lib.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Fragmento con el que conservar el estado de la actividad al recrearla
 * (orientacion del terminal).
 */
public abstract class RetainedFragment extends Fragment {
	/**
	 * Indica si se ha retenido el fragmento.
	 */
	public boolean retained;

	/**
	 * Obtiene la etiqueta en base a la actividad.
	 * 
	 * @param activity actividad
	 * @return etiqueta
	 */
	private static String tagFor(FragmentActivity activity) {
		// One fragment per activity class: the tag is the class's fully qualified name, so every
		// instance of the same activity finds the same fragment.
		return activity.getClass().getName();
	}

	/**
	 * Crea o recupera un fragmento en base a una actividad.
	 * 
	 * @param activity actividad
	 * @param factory factoría para obtener el fragmento
	 * @return fragmento que retiene
	 */
	public static RetainedFragment obtain(FragmentActivity activity, FragmentFactory factory) {
		String tag = tagFor(activity);
		FragmentManager manager = activity.getSupportFragmentManager();
		// The cast throws ClassCastException if a fragment of another type was added under the
		// same tag.
		RetainedFragment fragment = (RetainedFragment) manager.findFragmentByTag(tag);
		// The factory runs only on first use; after recreation the retained instance is found by
		// tag and reused.
		if (fragment == null) {
			fragment = factory.create();
			// Retaining keeps the fragment and its fields across configuration changes such as
			// rotation.
			fragment.setRetainInstance(true);
			manager.beginTransaction().add(fragment, tag).commit();
		}
		return fragment;
	}
}
