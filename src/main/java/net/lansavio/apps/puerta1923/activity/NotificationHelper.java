/*
 * Posts and cancels the app's single status-bar notification, and starts push registration when
 * Google Play services can be used. Every notification uses the same id, R.id.notificacion, so a
 * new one replaces the previous one and cancelNotification removes it. The static methods need
 * only a Context. registerIfAvailable and isPlayServicesAvailable use the Activity passed to the
 * constructor, and registration starts only after the availability check passes.
 */
package net.lansavio.apps.puerta1923.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import net.lansavio.apps.puerta1923.R;

public class NotificationHelper {

    private Activity activity;

    NotificationHelper(final Activity parent) {
        activity = parent;
    }

    static void cancelNotification(final Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(R.id.notificacion);
    }

    private static void showNotification(final Context context, final PendingIntent intent,
                                         final String text, final String title) {
        //Desarrollo de las notificaciones
        try{
            Log.v("notificar", "notificar");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            // The vibration pattern alternates off and on durations in milliseconds, beginning
            // with a 10 ms wait before the first buzz.
            builder.setVibrate(new long[]{10, 401, 400, 401, 400, 401});
            builder.setAutoCancel(true);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setContentIntent(intent);
            // Auto-cancel removes the notification when it is tapped. onlyAlertOnce keeps sound
            // and vibration from repeating when an update reuses the same id while it is still
            // showing.
            builder.setOnlyAlertOnce(true);
            Notification noti = builder.build();
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(R.id.notificacion, noti);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void notifyMessage(final Context context, final String message) {
        PendingIntent intent =
                PendingIntent.getActivity(context, 0, new Intent(context, AInitStreaming.class), 0);
        showNotification(context, intent, message, "Puerta 1923");
    }

    void registerIfAvailable() {
        if (isPlayServicesAvailable()) {
            new RegistrationTask(this, activity);
        }
    }

    boolean isPlayServicesAvailable() {
        boolean available = true;

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // For a recoverable error the user gets a dialog, with request code 1, offering to
                // fix Play services. The method still returns false, so no registration starts on
                // this call.
                GooglePlayServicesUtil.showErrorDialogFragment(resultCode, activity, 1, new CancelListener(this));
            }
            available = false;
        }
        return available;
    }
}
