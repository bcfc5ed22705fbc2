/*
 * Loads the fondo drawable into the screen's ImageView and fades it by posting a
 * BackgroundFadeTask to that view, so the fade runs on the UI thread.
 */
package net.lansavio.apps.puerta1923.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import net.lansavio.apps.puerta1923.R;

public class BackgroundImage {

	ImageView imageView;
	boolean hidden;

	public BackgroundImage(final Activity activity) {
		imageView = (ImageView) activity.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.fondo);
		// hidden starts from the layout's visibility so the first fade goes the right way.
		hidden = imageView.getVisibility() != View.VISIBLE;
	}

	public void fadeBackground(final boolean show, final Runnable whenDone) {
		imageView.post(new BackgroundFadeTask(this, show, whenDone));
	}
}
