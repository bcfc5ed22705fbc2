/*
 * Sends the push token and device details to a registration endpoint through HttpUtil. It then
 * tells an optional callback whether the reply's status code was "200", along with the server's
 * message.
 */
package net.lansavio.apps.puerta1923.network;

import android.content.Context;
import android.os.Build;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.http.HttpUtil;

import org.json.JSONObject;

public class DeviceRegistrar {

	public static void registerDevice(Context context, String token, RegistrationCallback callback) {
		JSONObject json = HttpUtil.get("http://registry.example/save.php")
				.param("act", "save_data")
				.param("tkn", token)
				.param("device_brand", Build.MANUFACTURER)
				.param("device_model", Build.MODEL)
				.param("device_os", "android")
				.param("device_os_version", Build.VERSION.SDK_INT)
				.execute();
		boolean success = true;
		String code = null;
		JSONObject status = json.optJSONObject("status");
		String msg = null;
		// A reply without a status object fails with the localized server error text.
		if (status == null) {
			success = false;
			msg = context.getString(R.string.msg_error_servidor);
		}
		if (success) {
			code = status.optString("code", null);
			success = code != null;
			msg = status.optString("msg", null);
		}
		// A present code other than "200", such as "500", still fails but keeps the server's msg,
		// which may be null.
		if (success) {
			success = code.equals("200");
		}
		if (callback != null) {
			callback.onRegistered(success, msg);
		}
	}

}
