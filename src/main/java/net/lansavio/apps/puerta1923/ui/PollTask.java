/*
 * Checks the video position every 500 ms and reports buffering when the position stops moving.
 */
package net.lansavio.apps.puerta1923.ui;

class PollTask implements Runnable {

    final VideoPlayer videoPlayer;

    PollTask(VideoPlayer vp) {
        videoPlayer = vp;
    }

    // treats an unchanged playback position as buffering
    public void run() {

        int position = videoPlayer.videoView.getCurrentPosition();
        if (!videoPlayer.buffering && videoPlayer.lastPosition == position) {
            videoPlayer.buffering = true;
            videoPlayer.callbacks.onBufferingStarted();
        } else if (videoPlayer.buffering && videoPlayer.lastPosition != position) {
            videoPlayer.buffering = false;
            videoPlayer.callbacks.onBufferingEnded();
        }

        // The position is saved for the next comparison.
        videoPlayer.lastPosition = position;

        if (videoPlayer.playing) {
            // The task reposts itself only while playing is true, so clearing that flag ends the
            // loop after the current run.
            videoPlayer.handler.postDelayed(this, 500);
        }
    }
}
