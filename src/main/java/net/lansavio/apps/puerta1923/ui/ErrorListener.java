/*
 * Reports each playback error to the player's callbacks. Returning true tells VideoView the error
 * is handled, so it shows no error dialog of its own.
 */
package net.lansavio.apps.puerta1923.ui;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final VideoPlayer videoPlayer;

    ErrorListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        videoPlayer.callbacks.onError();
        return true;
    }
}
