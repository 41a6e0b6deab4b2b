/*
 * Receives alarm broadcasts whose "type" extra names a reminder kind, turns that key into a
 * notification channel, and asks a fresh AlertScheduler whether that kind should fire now. If it
 * should, it posts a notification that opens MainActivity on either the challenges or the
 * dashboard tab. The raw key also serves as the channel id, and the enum ordinal serves as the
 * notification id, so a newer alert of one kind replaces the older one.
 */
package com.tortevex.common.ui.alerts;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.workout.NotificationChannelType;
import com.tortevex.trx.R;

public class AlertReceiver extends BroadcastReceiver {

    /**
     * DAILY reminders always fire, while BREAK and CHALLENGE depend on the stored workout and
     * challenge state; any other channel falls through to false.
     */
    private boolean shouldNotify(Context context, NotificationChannelType notificationChannel) {
        AlertScheduler alertScheduler = new AlertScheduler(context);
        switch (notificationChannel) {
            case DAILY:
                return true;
            case BREAK:
                return alertScheduler.shouldShowBreakNotification();
            case CHALLENGE:
                return alertScheduler.shouldShowChallengeNotification();
        }

        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String channelStr = intent.getStringExtra("type");
        Log.d("AlertReceiver", "onReceive " + channelStr);
        // An unknown or missing extra yields a channel that the null check below rejects, so no
        // notification is posted.
        final NotificationChannelType notificationChannel = NotificationChannelType.fromKey(channelStr);

        if (notificationChannel != null && shouldNotify(context, notificationChannel)) {
            // Create the notification to be shown
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification);
            notificationBuilder.setContentTitle(context.getString(R.string.app_name));
            notificationBuilder.setContentText(context.getString(notificationChannel.titleRes));

            // Intent to start the main Activity
            Intent notificationIntent = new Intent(context, MainActivity.class);
            // A time-based action makes each intent unequal under Intent matching, so request code
            // 0 with FLAG_UPDATE_CURRENT creates a new PendingIntent instead of rewriting the one
            // from an earlier alert.
            notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
            if (notificationChannel == NotificationChannelType.CHALLENGE) {
                Log.d("AlertReceiver", "intent = challenges");
                notificationIntent.putExtra("selected_item", R.id.nav_challenges);
            } else {
                Log.d("AlertReceiver", "intent = dashboard");
                notificationIntent.putExtra("selected_item", R.id.nav_dashboard);
            }
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context,
                    0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            notificationBuilder.setAutoCancel(true);
            // The channel id is the same key the alarm carried, for example "notification_daily".
            notificationBuilder.setChannelId(channelStr);

            notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
            Notification notification = notificationBuilder.build();
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Each kind has a fixed id, so repeated alerts of one kind replace each other while
            // different kinds can be shown together.
            notificationManager.notify(notificationChannel.ordinal(), notification);
        }
    }
}
