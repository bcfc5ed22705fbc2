/*
 * Receives the result of a version check: one of the last four methods per check, and
 * onTwitterCount only after onUpToDate or showMessages.
 */
package net.lansavio.apps.puerta1923.network;

public interface VersionCallback {
	void onTwitterCount(int twitterCount);
	void showMessages(String message1, String message2, String message3, String date);
	void onUpdateRequired(String updateMessage);
	void onErrorMessage(String errorMessage);
	void onUpToDate();
}
