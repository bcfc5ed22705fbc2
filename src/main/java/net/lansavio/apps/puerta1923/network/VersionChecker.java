/*
 * Sends the app's version name and language to a control endpoint and wraps the reply in
 * ServerResponse. It then dispatches on the status: "1" up to date, "2" update required, "3"
 * messages, and anything else is an error.
 */
package net.lansavio.apps.puerta1923.network;

import android.content.Context;
import android.content.pm.PackageInfo;

import net.lansavio.apps.puerta1923.R;
import net.lansavio.apps.puerta1923.lib.base.AppInfo;
import net.lansavio.apps.puerta1923.lib.http.HttpUtil;

import org.json.JSONObject;

public class VersionChecker {

	public static void checkVersion(Context context, VersionCallback callback) {
		PackageInfo pinfo = AppInfo.getPackageInfo(context);
		assert pinfo != null;
		String version = pinfo.versionName;
		JSONObject data = HttpUtil.get("http://support.example/servicios/test/apps/admin/scriptcontrol").param("tipo", "AND")
				.param("version", version).param("idioma", context.getString(R.string.idioma)).execute();
		ServerResponse response = new ServerResponse(context, data);
		String status = response.status;
		// Cleared for the update and error outcomes, so no twitter count follows them.
		boolean twitter = true;
		if ("1".equals(status)) {
			callback.onUpToDate();
		} else
		if ("2".equals(status)) {
			callback.onUpdateRequired(response.updateMessage);
			twitter = false;
		} else
		if ("3".equals(status)) {
			callback.showMessages(response.message1, response.message2, response.message3, response.date);
		} else {
			callback.onErrorMessage(response.errorMessage);
			twitter = false;
		}
		if (twitter) {
			callback.onTwitterCount(response.twitterCount);
		}
	}

}
