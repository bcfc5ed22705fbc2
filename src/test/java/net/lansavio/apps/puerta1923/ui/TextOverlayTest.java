/*
 * Tests TextOverlay on the act_video layout's container. showTexts places four TextViews in areas
 * given as fractions of the overlay's width and height. showTitle moves the title to a larger area
 * and empties and hides the other three. hideTexts makes all four invisible within 400 ms.
 */
package net.lansavio.apps.puerta1923.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.lansavio.apps.puerta1923.R;

@RunWith(RobolectricTestRunner.class)
public class TextOverlayTest {
	private TextOverlay overlay;

	/** Asserts that the text's area, less one text size each side, has these fractions of the view. */
	private void assertPlaced(TextView text, String shown, float right, float top, float bottom) {
		// The area's right edge sits right × w from the left, so the right margin is the rest of
		// the width less one text size. For w=1000, right=.78 and size 20, that is (int) 220 - 20
		// = 200.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();
		int w = overlay.width, h = overlay.height, size = (int) text.getTextSize();
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(shown, text.getText().toString());
		assertEquals((int) (w - right * w) - size, params.rightMargin);
		// Both vertical margins are reduced by the smaller one, so one of them is zero. For h=800,
		// top=.15 and bottom=.25, that gives 120 and 600, expected as 0 and 480.
		int topMargin = (int) (top * h), bottomMargin = (int) (h - bottom * h);
		assertEquals(topMargin - Math.min(topMargin, bottomMargin), params.topMargin);
		assertEquals(bottomMargin - Math.min(topMargin, bottomMargin), params.bottomMargin);
	}

	@Test
	public void textsGoToTheirAreasTheTitleClearsTheRestAndHidingTakesAllFour() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.act_video);
		overlay = new TextOverlay(activity.findViewById(R.id.contenedor));
		overlay.showTexts("uno", "dos", "tres", "cuatro");
		// Idling runs the placement work the overlay posts to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertPlaced(overlay.title, "uno", .78f, .15f, .25f);
		assertPlaced(overlay.subtitle, "dos", .48f, .3f, .4f);
		assertPlaced(overlay.detailText, "tres", .78f, .3f, .4f);
		assertPlaced(overlay.footerText, "cuatro", .78f, .24f, .3f);

		overlay.showTitle("Aviso");
		shadowOf(Looper.getMainLooper()).idle();
		assertPlaced(overlay.title, "Aviso", .88f, .2f, .5f);
		for (TextView cleared : new TextView[] { overlay.subtitle, overlay.detailText, overlay.footerText }) {
			assertEquals(View.INVISIBLE, cleared.getVisibility());
			assertEquals("", cleared.getText().toString());
		}

		overlay.showTexts("uno", "dos", "tres", "cuatro");
		shadowOf(Looper.getMainLooper()).idle();
		overlay.hideTexts();
		// 400 ms lets the hide animation end before visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		for (TextView hidden : new TextView[] { overlay.title, overlay.subtitle, overlay.detailText, overlay.footerText }) {
			assertEquals(View.INVISIBLE, hidden.getVisibility());
		}
	}
}
