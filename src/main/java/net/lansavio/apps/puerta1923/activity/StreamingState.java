/*
 * Retained fragment holding the upgrade URL and whether the activity was stopped.
 */
package net.lansavio.apps.puerta1923.activity;

import net.lansavio.apps.puerta1923.lib.base.RetainedFragment;

public class StreamingState extends RetainedFragment {
	String url;
	boolean stopped;
}
