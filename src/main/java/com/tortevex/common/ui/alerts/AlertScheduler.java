/*
 * Manages three daily reminder alarms, keyed "notification_daily", "notification_break" and
 * "notification_challenge", all stored in default SharedPreferences. rescheduleAllNotifications
 * cancels all three, then registers each enabled one as a daily repeating RTC_WAKEUP alarm at its
 * stored "H:mm" time. Each alarm broadcasts to AlertReceiver with its key as the "type" extra.
 * AlertReceiver then calls back into shouldShowBreakNotification or
 * shouldShowChallengeNotification. Those read the last-workout timestamp written by recordWorkout,
 * and the challenge progress.
 */
package com.tortevex.common.ui.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.workout.WorkoutProvider;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.workout.Challenge;

import java.util.Calendar;
import java.util.Date;

public class AlertScheduler {

    private Context context;
    private AlarmManager alarmManager;
    private WorkoutProvider challengeRepository;
    private AppPreferences appPreferences;

    private SharedPreferences preferences;

    /**
     * The other fields are set only when a context is given, and every other method relies on
     * them.
     */
    public AlertScheduler(Context context) {
        this.context = context;

        if (this.context != null) {
            this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            challengeRepository = WorkoutProvider.getInstance(this.context);
            appPreferences = new AppPreferences(this.context);
        }
    }

    /**
     * The alarm is set for today at the given time with seconds cleared, or for tomorrow if that
     * moment has passed. For example, calling at 18:00 for 17:30 first fires tomorrow at 17:30 and
     * then every INTERVAL_DAY.
     */
    private void scheduleNotifications(int hour, int minute, String key) {
        Log.d("AlertScheduler", "scheduleNotifications for " + hour + ":" + minute + " " + key);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
            Log.d("AlertScheduler", "will trigger tomorrow");
        } else {
            Log.d("AlertScheduler", "will trigger today");
        }

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, createPendingIntent(key));
    }

    private void cancelNotification(String key) {
        // Cancelling works because createPendingIntent rebuilds a matching intent with the same
        // request code for the key.
        alarmManager.cancel(createPendingIntent(key));
    }

    /**
     * An unset time falls back to "17:30", the same default AlertsFragment shows. The stored
     * string is split on ":" into hour and minute.
     */
    private void scheduleFromPreference(String preferenceKey, String notificationKey) {
        String timeStr = preferences.getString(preferenceKey, "17:30");
        String[] timeArr = timeStr.split(":");
        scheduleNotifications(Integer.valueOf(timeArr[0]), Integer.valueOf(timeArr[1]), notificationKey);
    }

    /**
     * Extras do not count when PendingIntents are matched, so the per-key request code is what
     * keeps the three alarms separate.
     */
    private PendingIntent createPendingIntent(String key) {
        Intent intent = new Intent(context, AlertReceiver.class);
        intent.putExtra("type", key);
        return PendingIntent.getBroadcast(context, getRequestCode(key), intent, 0);
    }

    /**
     * Unknown keys share request code 0 with the daily reminder.
     */
    private int getRequestCode(String key) {
        switch (key) {
            case "notification_daily":
                return 0;
            case "notification_break":
                return 1;
            case "notification_challenge":
                return 2;
        }

        return 0;
    }

    /**
     * True only when the last recorded workout falls after today's local midnight; a stored 0
     * means none was ever recorded.
     */
    private boolean hasWorkedOutToday() {
        long lastWorkoutTimestamp = preferences.getLong("last_workout_timestamp", 0);
        if (lastWorkoutTimestamp == 0) return false;

        Calendar lastWorkoutCalendar = Calendar.getInstance();
        lastWorkoutCalendar.setTimeInMillis(lastWorkoutTimestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return lastWorkoutCalendar.after(calendar);
    }

    public void enableChallengeNotificationByDefault() {
        if (!preferences.contains("notification_challenge")) {
            preferences.edit().putBoolean("notification_challenge", true).apply();
        }
    }

    /**
     * The threshold is midnight at the start of yesterday, so the result is true only if there was
     * no workout yesterday or today. With now at 10:00, a workout two days ago at 20:00 gives
     * true, and one yesterday at 08:00 gives false.
     */
    boolean isOlderThanYesterday(long timestamp) {
        // Zero means no workout has been recorded, so no break reminder is sent before the first
        // one.
        if (timestamp == 0) return false;

        Calendar lastWorkoutCalendar = Calendar.getInstance();
        lastWorkoutCalendar.setTimeInMillis(timestamp);
        Calendar thresholdCalendar = Calendar.getInstance();
        thresholdCalendar.set(Calendar.HOUR_OF_DAY, 0);
        thresholdCalendar.set(Calendar.MINUTE, 0);
        thresholdCalendar.set(Calendar.SECOND, 0);
        thresholdCalendar.set(Calendar.MILLISECOND, 0);
        thresholdCalendar.add(Calendar.DATE, -1);

        return lastWorkoutCalendar.before(thresholdCalendar);
    }

    /**
     * Cancelling first ensures that changed times or disabled switches leave no alarm from an
     * earlier schedule.
     */
    public void rescheduleAllNotifications() {
        // cancel all
        cancelNotification("notification_daily");
        cancelNotification("notification_break");
        cancelNotification("notification_challenge");

        boolean notificationDailyEnabled = preferences.getBoolean("notification_daily", false);
        boolean notificationBreakEnabled = preferences.getBoolean("notification_break", false);
        // Unlike the other two reminders, the challenge reminder defaults to on, the same value
        // that enableChallengeNotificationByDefault stores.
        boolean notificationChallengeEnabled = preferences.getBoolean("notification_challenge",
                true);

        if (notificationDailyEnabled) {
            scheduleFromPreference("notification_daily_time", "notification_daily");
        }

        if (notificationBreakEnabled) {
            scheduleFromPreference("notification_break_time", "notification_break");
        }

        // The challenge alarm also needs the provider to report challenges as enabled, the same
        // condition AlertsFragment uses to show its settings.
        if (notificationChallengeEnabled && challengeRepository.isEnabled()) {
            scheduleFromPreference("notification_challenge_time", "notification_challenge");
        }
    }

    public boolean shouldShowBreakNotification() {
        long lastWorkoutTimestamp = preferences.getLong("last_workout_timestamp", 0);
        return isOlderThanYesterday(lastWorkoutTimestamp);
    }

    /**
     * A challenge counts as active when its stored progress is between 1 and 29 inclusive. One
     * such challenge is enough.
     */
    public boolean shouldShowChallengeNotification() {
        boolean hasActiveChallenges = false;
        for (Challenge challenge : challengeRepository.getChallenges()) {
            int progress = appPreferences.getChallengeProgress(challenge.id);
            if (progress > 0 && progress < 30) {
                hasActiveChallenges = true;
            }
        }
        // the result of today's workout check is not taken into account
        hasWorkedOutToday();
        Log.d("AlertScheduler", "shouldShowChallengeNotification " + hasActiveChallenges + " false");
        return hasActiveChallenges;
    }

    /**
     * Stores the current wall-clock time in milliseconds, which hasWorkedOutToday and
     * shouldShowBreakNotification compare against local midnights.
     */
    public void recordWorkout() {
        preferences.edit().putLong("last_workout_timestamp", new Date().getTime()).apply();
    }
}
