package net.lansavio.apps.puerta1923.lib.base;

/**
 * Factoría para crear un fragmento.
 */
public interface FragmentFactory {
	/**
	 * Crea el fragmento.
	 * 
	 * @return fragmento
	 */
	RetainedFragment create();
}
