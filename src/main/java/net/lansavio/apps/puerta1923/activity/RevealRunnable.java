package net.lansavio.apps.puerta1923.activity;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.ui.AnimationUtil;

/**
 * Fade-in step of the reveal, posted as a Runnable so it can run after a delay.
 */
class RevealRunnable implements Runnable {

        final TwitterView owner;

        RevealRunnable(final TwitterView twitterView) {
            owner = twitterView;
        }

        @Override
        public void run() {
            // The flag is cleared before updateLoading so that call sees the reveal as finished.
            owner.revealing = false;
            AnimationUtil.show(owner.content, R.anim.fade_in_rise, null);
            owner.updateLoading();
        }
    }
