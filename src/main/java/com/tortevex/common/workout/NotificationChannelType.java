package com.tortevex.common.workout;

import com.tortevex.trx.R;

/**
 * The three alert kinds. The key is both the preference switch and the notification channel id;
 * titleRes is the text the alert shows.
 */
public enum NotificationChannelType {
    DAILY("notification_daily", R.string.notification_daily_text),
    BREAK("notification_break", R.string.notification_break_text),
    CHALLENGE("notification_challenge", R.string.notification_challenge_text);

    public final String key;
    public final int titleRes;

    NotificationChannelType(String key, int titleRes) {
        this.key = key;
        this.titleRes = titleRes;
    }

    /** The kind for a preference key, or null for any other key. */
    public static NotificationChannelType fromKey(String key) {
        for (NotificationChannelType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }
}
