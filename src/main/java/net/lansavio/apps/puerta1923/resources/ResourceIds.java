/*
 * Shared array of three drawable resource ids, indexed 0 to 2.
 */
package net.lansavio.apps.puerta1923.resources;

import net.lansavio.apps.puerta1923.R;

public abstract class ResourceIds {

	public static final int[] ids = new int[] { R.drawable.puerta1, R.drawable.puerta2, R.drawable.puerta3 };
}
