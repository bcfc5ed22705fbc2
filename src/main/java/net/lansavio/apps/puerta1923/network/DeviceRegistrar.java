package net.lansavio.apps.puerta1923.network;

import android.content.Context;
import android.os.Build;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.http.HttpUtil;

import org.json.JSONObject;

public class DeviceRegistrar {

	public static void registerDevice(Context context, String tkn, RegistrationCallback callback) {
		JSONObject json = HttpUtil.get("http://registry.example/save.php")
				.add("act", "save_data")
				.add("tkn", tkn)
				.add("device_brand", Build.MANUFACTURER)
				.add("device_model", Build.MODEL)
				.add("device_os", "android")
				.add("device_os_version", Build.VERSION.SDK_INT)
				.build();
		boolean success = true;
		String code = null;
		JSONObject status = json.optJSONObject("status");
		String msg = null;
		if (status == null) {
			success = false;
			msg = context.getString(R.string.msg_error_servidor);
		}
		if (success) {
			code = status.optString("code", null);
			success = code != null;
			msg = status.optString("msg", null);
		}
		if (success) {
			success = code.equals("200");
		}
		if (callback != null) {
			callback.onRegistered(success, msg);
		}
	}

}
