/*
 * Turns MediaPlayer info events into VideoCallbacks calls. It shares the buffering and playing
 * flags with PollTask, so a buffering spell is reported once, whichever of the two notices it
 * first.
 */
package net.lansavio.apps.puerta1923.ui;

import android.media.MediaPlayer;

import net.lansavio.apps.puerta1923.lib.base.Logger;

class InfoListener implements MediaPlayer.OnInfoListener {

    final VideoPlayer videoPlayer;

    InfoListener(VideoPlayer owner) {
        videoPlayer = owner;
    }

    public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        switch (what) {
        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            videoPlayer.callbacks.onVideoStarted();
            break;

        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
            // Clearing playing also makes PollTask stop rescheduling itself after its next run.
            videoPlayer.playing = false;
            if (!videoPlayer.buffering) {
                videoPlayer.buffering = true;
                videoPlayer.callbacks.onBufferingStarted();
            }
            break;

        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            // The end is reported only if a start was reported first, either by this listener or
            // by the poller.
            if (!videoPlayer.playing && videoPlayer.buffering) {
                videoPlayer.buffering = false;
                videoPlayer.callbacks.onBufferingEnded();
            }
            break;

        default:
            Logger.error(true, "onInfo: unknown");
        }

        return true;
    }
}
