package com.tortevex.common.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.tortevex.common.workout.NotificationChannelType;

/**
 * The notification channels of the alerts, one per NotificationChannelType, with the channel id
 * equal to its preference key.
 */
public class NotificationChannels {

    private final Context context;

    /** Creates the three channels (Android 8 and newer; creating an existing one changes nothing). */
    public NotificationChannels(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (NotificationChannelType type : NotificationChannelType.values()) {
                manager.createNotificationChannel(new NotificationChannel(type.key,
                        context.getString(type.titleRes), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /** False when the app's notifications are off, or the user turned this channel off. */
    public boolean isChannelEnabled(String key) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getNotificationChannel(key);
            return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    /** Opens the system settings of the channel (of the app's notifications before Android 8). */
    public void openChannelSettings(String key) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, key);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
