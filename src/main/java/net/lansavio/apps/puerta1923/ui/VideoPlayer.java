/*
 * Wraps a VideoView with listeners that report buffering, errors and render start to a
 * VideoCallbacks object, or to a no-op default when none is given. play starts playback and a 500
 * ms position poll on a new Handler. stop cancels the poll and drops the handler.
 */
package net.lansavio.apps.puerta1923.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.VideoView;

public class VideoPlayer {

    VideoCallbacks callbacks;
    VideoView videoView;
    MediaPlayer.OnInfoListener infoListener = new InfoListener(this);
    boolean buffering;
    int lastPosition;
    boolean playing = true;
    Handler handler;

    public VideoPlayer(Activity activity, int viewId, VideoCallbacks callbacks) {
        this.callbacks = callbacks == null ? new VideoCallbacks() : callbacks;
        videoView = (VideoView)activity.findViewById(viewId);
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnErrorListener(new ErrorListener(this));
    }

    private void startPolling() {
        // A non-null handler marks polling as running, so repeated play calls do not start a
        // second poll loop.
        if (playing && handler == null) {
            // new Handler() binds to the calling thread's Looper, so play must run on a thread
            // that has one, such as the UI thread.
            handler = new Handler();
            PollTask pollTask = new PollTask(this);
            handler.postDelayed(pollTask, 0);
        }
    }

    public void play() {
        videoView.start();
        playing = true;
        startPolling();
    }

    public void setSource(final String filename) {
        videoView.setVideoPath(filename);
    }

    public void setVisible(boolean visible) {
        videoView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        ViewUtils.requestLayout(videoView);
    }

    public void stop() {
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }

        // playing becomes false only when polling was running; play sets it again and restarts
        // polling.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            playing = false;
        }
    }
}
