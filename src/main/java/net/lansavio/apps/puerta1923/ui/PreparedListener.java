/*
 * Attaches the player's InfoListener once the media is prepared, so buffering and render-start
 * events get reported.
 */
package net.lansavio.apps.puerta1923.ui;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlayer videoPlayer;

    PreparedListener(VideoPlayer owner) {
        videoPlayer = owner;
    }

    public void onPrepared(final MediaPlayer mp) {
        mp.setOnInfoListener(videoPlayer.infoListener);
    }
}
