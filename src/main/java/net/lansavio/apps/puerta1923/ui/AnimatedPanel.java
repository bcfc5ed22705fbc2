/*
 * Shows or hides one view with rise and sink animations. It tracks the state itself, so repeated
 * calls in the same direction do not animate again.
 */
package net.lansavio.apps.puerta1923.ui;

import android.app.Activity;
import android.view.View;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.ui.AnimationUtil;

public class AnimatedPanel {

    private View panel;
    /**
     * Starts false, so the first show call animates even if the view is already visible in the
     * layout.
     */
    private boolean shown;

    public AnimatedPanel(final Activity activity, final int id) {
        panel = activity.findViewById(id);
    }

    public void setShownAnimated(final boolean show) {
        if (show && !shown) {
            shown = true;
            AnimationUtil.show(panel, R.anim.fade_in_rise, null);
        } else if (!show && shown) {
            shown = false;
            AnimationUtil.hide(panel, R.anim.fade_out_sink, null);
        }
        ViewUtils.requestLayout(panel);
    }
}
