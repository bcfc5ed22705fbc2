/*
 * Fades the background image in or out on the UI thread. It uses the owner's hidden flag to skip a
 * fade that would change nothing.
 */
package net.lansavio.apps.puerta1923.ui;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.ui.AnimationUtil;

class BackgroundFadeTask implements Runnable {

    final BackgroundImage owner;

    final boolean visible;
    final Runnable onDone;

    BackgroundFadeTask(BackgroundImage backgroundImage, boolean show, Runnable whenDone) {
        owner = backgroundImage;
        visible = show;
        onDone = whenDone;
    }

    @Override
    public void run() {
        // When no fade is needed, onDone is never handed to an animation, so a caller waiting for
        // it gets no call.
        if (visible && owner.hidden) {
            owner.hidden = false;
            // Clearing any running animation first lets the new fade replace an unfinished one.
            owner.imageView.clearAnimation();
            AnimationUtil.show(owner.imageView, R.anim.fade_in, onDone);
        } else if (!visible && !owner.hidden) {
            owner.hidden = true;
            owner.imageView.clearAnimation();
            AnimationUtil.hide(owner.imageView, R.anim.fade_out, onDone);
        }
        ViewUtils.requestLayout(owner.imageView);
    }
}
