/*
 * Background job that makes sure the device has a push token and that the server has received it.
 * It reuses the token stored for this app version and registers with Google Cloud Messaging only
 * when none is stored. It then sends the token unless the stored sent flag is already true.
 */
package net.lansavio.apps.puerta1923.activity;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import net.lansavio.apps.puerta1923.network.DeviceRegistrar;
import net.lansavio.apps.puerta1923.prefs.AppPrefs;
import net.lansavio.apps.puerta1923.lib.task.Callback;

class RegistrationTask extends Callback {

    String registrationId;
    final NotificationHelper owner;

    RegistrationTask(NotificationHelper helper, Activity activity) {
        super(activity);
        owner = helper;
    }

    @Override
    public void onBackground(final Context context) {
        registrationId = AppPrefs.getToken(context);

        if (registrationId == null) {
            try {
                registrationId = GoogleCloudMessaging.getInstance(context).register("YOUR_GCM_SENDER_ID");

                // a new token still has to be sent to the server
                AppPrefs.setTokenSent(context, false);

            } catch (IOException ex) {
                ex.printStackTrace();
                // A null token is saved on failure, so the next run finds no token and tries
                // registration again.
                registrationId = null;
            }

            AppPrefs.saveToken(context, registrationId);
        }

        if (registrationId != null && !AppPrefs.isTokenSent(context)) {
            DeviceRegistrar.registerDevice(context, registrationId, new MarkRegisteredCallback(this, context));
        }
    }
}
