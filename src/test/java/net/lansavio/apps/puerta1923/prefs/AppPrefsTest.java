/*
 * A saved push token is read back only while the installed version name is the one it was saved
 * with. Setting the name to 1.1 makes getToken return null.
 */
package net.lansavio.apps.puerta1923.prefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

	@Test
	public void tokenHoldsOnlyForTheVersionThatSavedIt() {
		Context context = RuntimeEnvironment.getApplication();
		AppPrefs.saveToken(context, "t1");
		assertEquals("t1", AppPrefs.getToken(context));
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.versionName = "1.1";
		assertNull(AppPrefs.getToken(context));
	}
}
