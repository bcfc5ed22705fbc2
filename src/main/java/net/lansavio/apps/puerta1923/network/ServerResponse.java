/*
 * Turns the version-check reply into public fields chosen by the "res" status string. Status "2"
 * fills updateMessage, "4" fills errorMessage, and "3" fills the date and three messages. A null
 * reply, or one lacking "res" or "detalles", becomes status "4" with the localized server error
 * text.
 */
package net.lansavio.apps.puerta1923.network;

import android.content.Context;

import net.lansavio.apps.puerta1923.R;

import org.json.JSONObject;

public class ServerResponse {

	public int twitterCount;
	public String errorMessage;
	public String updateMessage;
	public String status;
	public String date;
	public String message1;
	public String message2;
	public String message3;

	public ServerResponse(Context context, JSONObject data) {
		if (data == null) {
			status = "4";
			errorMessage = context.getString(R.string.msg_error_servidor);
		} else {
			status = data.optString("res", null);
			JSONObject details = data.optJSONObject("detalles");
			if (status != null && details != null) {
				if ("2".equals(status)) {
					updateMessage = joinMessages(details);
				} else if ("4".equals(status)) {
					errorMessage = joinMessages(details);
				} else if ("3".equals(status)) {
					date = details.optString("fecha");
					message1 = details.optString("msg1");
					message2 = details.optString("msg2");
					message3 = details.optString("msg3");
				}
				// This is read for any status that arrives with details, including "1" and unknown
				// values.
				twitterCount = details.optInt("twitter", 0);
			} else {
				status = "4";
				errorMessage = context.getString(R.string.msg_error_servidor);
			}
		}
	}

	/**
	 * Concatenates msg1 to msg3 with no separator; absent keys give empty strings, so "A",
	 * missing, "B" yields "AB".
	 */
	private static String joinMessages(JSONObject details) {
		return details.optString("msg1")
				+ details.optString("msg2")
				+ details.optString("msg3");
	}

}
