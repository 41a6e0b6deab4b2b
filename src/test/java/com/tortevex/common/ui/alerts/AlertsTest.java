/*
 * Exercises the alert settings screen and the scheduler behind it, using Robolectric's shadow
 * alarm and notification managers. The first test walks the UI: it sets a time, switches the daily
 * alert on, fires its alarm and checks the notification, then records a workout so the break alert
 * stays quiet. The second test seeds preferences directly and checks each kind's trigger time and
 * PendingIntent request code. The third pins the default time zone to test the day boundary that
 * decides whether a break reminder is due. The context and alarm-shadow fields are shared by all
 * three tests.
 */
package com.tortevex.common.ui.alerts;

import static com.tortevex.common.ui.settings.SettingsTest.*;
import static java.util.Calendar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.trx.R;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /**
     * Reads every notification posted so far in this test, so counts taken after later fires
     * include the earlier ones.
     */
    private List<Notification> shown() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dailyAlertArmsFiresAndBreakStaysSilentAfterWorkout() {
        PreferenceFragmentCompat screen = open(R.id.nav_alerts);
        assertFalse(screen.findPreference("notification_challenge").isVisible());
        tap(screen, "notification_daily_time");
        // The time dialog is found by the preference library's dialog fragment tag. Its picker is
        // set directly and then confirmed with the positive button.
        TimePreferenceDialog picker = (TimePreferenceDialog) screen.getFragmentManager()
                .findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG");
        picker.timePicker.setHour(7);
        picker.timePicker.setMinute(15);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Picking a time alone arms nothing: an alarm appears only once the daily switch is turned
        // on.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        tap(screen, "notification_daily");
        List<ScheduledAlarm> armed = alarms.getScheduledAlarms();
        assertEquals(1, armed.size());
        // For 07:15 the next occurrence is either later today or tomorrow, so the gap lies in (0,
        // one day].
        long in = armed.get(0).triggerAtTime - System.currentTimeMillis(); // the next 07:15
        assertTrue(in > 0 && in <= AlarmManager.INTERVAL_DAY);
        assertEquals("07:15:00", DateFormat.format("HH:mm:ss", armed.get(0).triggerAtTime).toString());
        assertEquals(AlarmManager.INTERVAL_DAY, armed.get(0).interval);
        alarms.fireAlarm(armed.get(0));
        idle();
        assertEquals(1, shown().size());
        // The content intent is read back from the notification's PendingIntent to check that it
        // opens the main activity on the dashboard item.
        Intent open = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(R.id.nav_dashboard, open.getIntExtra("selected_item", -1));

        // A workout recorded just now means no break is due. Firing both alarms then leaves the
        // count at one, so the break alarm posted nothing.
        new AlertScheduler(context).recordWorkout(); // as the player does
        tap(screen, "notification_break");
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarms.fireAlarm(alarm);
        }
        idle();
        assertEquals(1, shown().size()); // the daily one again, no break one
    }

    @Test
    public void alarmsComeAtTheNextOccurrenceWithOneRequestCodePerKind() {
        // Times two minutes ahead of and behind now, cut to "HH:mm", put the daily alert later
        // today and the break alert tomorrow. For example, at 10:00:40 the daily alert is at 10:02
        // (80 s away) and the break alert at 09:58 tomorrow (one day minus 160 s). This is why the
        // bounds below are 120000 ms and one day minus 180000 ms.
        Calendar soon = Calendar.getInstance(), past = Calendar.getInstance();
        soon.add(MINUTE, 2);
        past.add(MINUTE, -2);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("notification_daily", true).putBoolean("notification_break", true)
                .putString("notification_daily_time", DateFormat.format("HH:mm", soon).toString())
                .putString("notification_break_time", DateFormat.format("HH:mm", past).toString()).commit();
        new AlertScheduler(context).rescheduleAllNotifications();
        // Scheduling twice checks that re-arming replaces the alarm for each request code instead
        // of adding a second one.
        new AlertScheduler(context).rescheduleAllNotifications();
        assertEquals(2, alarms.getScheduledAlarms().size()); // re-arming replaces; challenges are off
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            long in = alarm.triggerAtTime - System.currentTimeMillis();
            if (shadowOf(alarm.operation).getRequestCode() == 0) { // daily: still ahead today
                assertTrue(in > 0 && in <= 120000);
            } else { // break, code 1: already past today, so tomorrow
                assertEquals(1, shadowOf(alarm.operation).getRequestCode());
                assertTrue(in > AlarmManager.INTERVAL_DAY - 180000 && in < AlarmManager.INTERVAL_DAY);
            }
        }
    }

    @Test
    public void breakIsDueOnlyWhenTheLastWorkoutIsOlderThanYesterday() {
        AlertScheduler scheduler = new AlertScheduler(context);
        // Checked in the afternoon, where the 12-hour and the 24-hour field differ: a zone whose
        // clock now reads 15:xx.
        TimeZone zone = TimeZone.getDefault();
        // Picks an offset that makes local time read 15:xx. For example, UTC 09:xx gives
        // "GMT+06:00"; the %+03d format yields a sign and two digits.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 15 - utcHour)));
        try {
            Calendar c = Calendar.getInstance();
            // Midnight-thirty of yesterday still counts as yesterday, while one hour earlier falls
            // on the day before and is older. A timestamp of 0 is reported as not older.
            c.set(HOUR_OF_DAY, 0);
            c.set(MINUTE, 30);
            c.add(DATE, -1);
            assertFalse(scheduler.isOlderThanYesterday(c.getTimeInMillis())); // yesterday 00:30
            c.add(HOUR_OF_DAY, -1);
            assertTrue(scheduler.isOlderThanYesterday(c.getTimeInMillis())); // the day before, 23:30
            assertFalse(scheduler.isOlderThanYesterday(0)); // no workout yet
        } finally {
            // Restores the zone so that later tests run in the original default.
            TimeZone.setDefault(zone);
        }
    }
}
