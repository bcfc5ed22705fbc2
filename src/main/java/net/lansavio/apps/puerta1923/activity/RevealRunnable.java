package net.lansavio.apps.puerta1923.activity;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.ui.AnimationUtil;

/**
 * Last step of closing the timeline, posted as a Runnable so it can run after the slide-out.
 */
class RevealRunnable implements Runnable {

        final TwitterView owner;

        RevealRunnable(final TwitterView twitterView) {
            owner = twitterView;
        }

        @Override
        public void run() {
            // open is cleared before updateLoading so that call sees the timeline as closed; the open
            // button comes back.
            owner.open = false;
            AnimationUtil.show(owner.openButton, R.anim.fade_in_rise, null);
            owner.updateLoading();
        }
    }
