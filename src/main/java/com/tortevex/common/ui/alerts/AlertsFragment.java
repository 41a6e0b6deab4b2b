/*
 * Settings screen for the reminders, built from R.xml.alerts. It shows each reminder time as a
 * summary in the device's 12- or 24-hour format, and opens TimePreferenceDialog for TimePreference
 * entries. While resumed it listens for preference changes. Any change, whatever its key, makes
 * AlertScheduler cancel and rebuild all alarms. Turning a reminder switch on while its system
 * notification channel is disabled opens that channel's settings. Challenge entries are hidden
 * when the WorkoutProvider reports challenges as disabled.
 */
package com.tortevex.common.ui.alerts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.preference.Preference;

import app.workout.WorkoutProvider;
import com.tortevex.common.ui.BasePreferenceFragment;
import com.tortevex.common.services.NotificationChannels;
import com.tortevex.trx.R;

import java.util.Calendar;

public class AlertsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These three fields are assigned in onCreate only after super.onCreate returns.
     */
    AlertScheduler scheduler;
    NotificationChannels notificationChannels;
    WorkoutProvider challengeRepository;

    /**
     * Uses today's date with the given hour and minute, so 17 and 30 format as "17:30" or "05:30
     * PM".
     */
    private CharSequence formatTime(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);

        boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
        return DateFormat.format(is24HourFormat ? "HH:mm" : "hh:mm a", c);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Calling the listener directly for each time key fills in the summaries before any value
        // changes. It also runs a reschedule whenever scheduler is already set.
        setPreferencesFromResource(R.xml.alerts, rootKey);
        // set default texts of preference views to their currently set times
        onSharedPreferenceChanged(getPreferenceManager().getSharedPreferences(), "notification_daily_time");
        onSharedPreferenceChanged(getPreferenceManager().getSharedPreferences(), "notification_break_time");
        onSharedPreferenceChanged(getPreferenceManager().getSharedPreferences(), "notification_challenge_time");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The horizontal margin pads the root view. The vertical margin pads inside the list, with
        // clipping off, so items scroll through the padding.
        int horizontal = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int vertical = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);

        view.setPadding(horizontal,0,horizontal,0);

        getListView().setPadding(0,vertical,0,vertical);
        getListView().setClipToPadding(false);

        Preference challengeEnabledPref = findPreference("notification_challenge");
        Preference challengeTimePref = findPreference("notification_challenge_time");
        Preference challengeCategoryPref = findPreference("notification_challenge_category");

        // The three challenge entries share one visibility rule, matching the condition
        // AlertScheduler uses before scheduling challenge alarms.
        challengeEnabledPref.setVisible(challengeRepository.isEnabled());
        challengeTimePref.setVisible(challengeRepository.isEnabled());
        challengeCategoryPref.setVisible(challengeRepository.isEnabled());
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Only TimePreference gets the custom dialog; every other preference falls back to the
        // superclass handling.
        TimePreferenceDialog dialogFragment = null;
        if (preference instanceof TimePreference) {
            dialogFragment = new TimePreferenceDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", preference.getKey());
            dialogFragment.setArguments(bundle);
        }

        if (dialogFragment != null) {
            // The target fragment plus the "key" argument let PreferenceDialogFragmentCompat find
            // the preference the dialog edits.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), "android.support.v7.preference.PreferenceFragment.DIALOG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduler = new AlertScheduler(getContext());
        notificationChannels = new NotificationChannels(getContext());
        challengeRepository = WorkoutProvider.getInstance(getContext());
    }

    @Override
    public void onPause() {
        // The listener is registered only between onResume and onPause, so changes made while the
        // screen is hidden do not reschedule from here.
        super.onPause();

        // unregister the preference change listener
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // register the preference change listener
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("AlertsFragment", "change " + key);

        // Unset times show the "17:30" default, the same one AlertScheduler uses.
        if (key.equals("notification_daily_time") || key.equals("notification_break_time") || key.equals("notification_challenge_time")) {
            String timeStr = sharedPreferences.getString(key, "17:30");
            String[] timeArr = timeStr.split(":");
            CharSequence formattedTime = formatTime(Integer.valueOf(timeArr[0]), Integer.valueOf(timeArr[1]));
            findPreference(key).setSummary(formattedTime);
        }

        if ((key.equals("notification_daily") || key.equals("notification_break") || key.equals("notification_challenge"))) {
            // This acts only when a switch is turned on; turning one off just reschedules.
            if (sharedPreferences.getBoolean(key, false)) {
                if (!notificationChannels.isChannelEnabled(key)) {
                    // A switch can be on while its system channel is off; sending the user to the
                    // channel settings lets the notifications actually appear.
                    notificationChannels.openChannelSettings(key);
                }
            }
        }

        // reschedule the notifications
        if (scheduler != null) {
            // scheduler is null until onCreate has assigned it, so changes seen before then skip
            // rescheduling.
            scheduler.rescheduleAllNotifications();
        }
    }
}
