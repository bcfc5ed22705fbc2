package net.lansavio.apps.puerta1923.activity;

import android.content.Context;

import net.lansavio.apps.puerta1923.network.RegistrationCallback;
import net.lansavio.apps.puerta1923.prefs.AppPrefs;

/**
 * Sets the sent flag once the server registration call answers.
 */
class MarkRegisteredCallback implements RegistrationCallback {

    final Context context;
    final RegistrationTask task;

    MarkRegisteredCallback(RegistrationTask aTask, Context aContext) {
        task = aTask;
        context = aContext;
    }

    @Override
    public void onRegistered(final boolean result, final String errorMessage) {
        // Set only when the server took the token; after a failure it is sent again.
        AppPrefs.setTokenSent(context, result);
    }
}
