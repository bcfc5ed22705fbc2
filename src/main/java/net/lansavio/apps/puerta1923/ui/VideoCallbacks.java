/*
 * No-op base class; subclasses override only the playback events they need.
 */
package net.lansavio.apps.puerta1923.ui;

public class VideoCallbacks {

    protected void onBufferingStarted() { }

    protected void onBufferingEnded() { }

    protected void onError()  { }

    protected void onVideoStarted() { }
}
