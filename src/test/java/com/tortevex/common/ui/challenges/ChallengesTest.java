/*
 * Checks that challenges are switched off in the drawer and in the scheduler, yet that the
 * challenge overview screen still works end to end. The first test turns the challenge alert on by
 * default and confirms that only the daily alarm is armed. The second test seeds progress for one
 * challenge through the preferences service and opens the overview with the challenge passed as a
 * serializable extra. It then checks the day grid, the percentage, the days left, the Continue
 * target, and the restart path after the last day.
 */
package com.tortevex.common.ui.challenges;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.ui.alerts.AlertScheduler;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.workout.Challenge;
import com.tortevex.trx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Challenges stay switched off in this catalogue, and their screens still join. */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {

    /**
     * Application context shared by both tests, used for preferences and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawerHidesChallengesAndNoChallengeAlarmIsArmed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navView = activity.findViewById(R.id.nav_view);
        assertFalse(navView.getMenu().findItem(R.id.nav_challenges).isVisible());

        // Turning the daily alert on gives the scheduler exactly one legitimate alarm, so a count
        // of one proves that no challenge alarm was added.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notification_daily", true).commit();
        AlertScheduler scheduler = new AlertScheduler(context);
        scheduler.enableChallengeNotificationByDefault();
        scheduler.rescheduleAllNotifications();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // The challenge alert is switched on by default, yet only the daily alarm is armed.
        assertEquals(1, scheduled.size());
        // Each alarm's PendingIntent carries its kind as the "type" extra; here that is the daily
        // preference key.
        assertEquals("notification_daily", shadowOf(scheduled.get(0).operation).getSavedIntent().getStringExtra("type"));
        assertFalse(scheduler.shouldShowChallengeNotification());
    }

    @Test
    public void overviewShowsProgressContinuesAndOffersRestart() {
        Challenge challenge = new Challenge();
        challenge.id = 4;
        challenge.title = R.string.core_strengthening;
        challenge.rounds = 3;
        AppPreferences progress = new AppPreferences(context);
        // Twelve of 30 days are done: 12/30 gives 40%, 30 - 12 leaves 18 days, and the next day is
        // 13.
        progress.setChallengeProgress(4, 12);

        Intent intent = new Intent(context, ChallengeOverviewActivity.class).putExtra("challenge", challenge);
        ActivityController<ChallengeOverviewActivity> controller = Robolectric.buildActivity(ChallengeOverviewActivity.class, intent).setup();
        ChallengeOverviewActivity activity = controller.get();
        // Lets queued main-thread work run so the grid lays out its rows before children are read
        // by index.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Core Strengthening", activity.getSupportActionBar().getTitle().toString());

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(30, grid.getAdapter().getItemCount());
        // Day 12 shows its check, day 13 its number.
        assertTrue(grid.getChildAt(11).findViewById(R.id.check).isShown());
        assertFalse(grid.getChildAt(11).findViewById(R.id.day).isShown());
        assertEquals("13", ((TextView) grid.getChildAt(12).findViewById(R.id.day)).getText().toString());
        assertEquals("40%", ((TextView) activity.findViewById(R.id.text_progress)).getText().toString());
        assertEquals("18", ((TextView) activity.findViewById(R.id.text_days)).getText().toString());
        TextView start = activity.findViewById(R.id.btn_start);
        assertEquals("Continue", start.getText().toString());

        start.performClick();
        // Continue starts the day screen at the first undone day, 13, and passes the same
        // challenge along.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeDayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(13, next.getIntExtra("day", 0));
        assertEquals(4, ((Challenge) next.getSerializableExtra("challenge")).id);

        // All 30 done: the button restarts, after a dialog, from day 1.
        progress.setChallengeProgress(4, 30);
        // Pausing and resuming makes the screen pick up the new progress, which turns the button
        // into Restart.
        controller.pause().resume();
        assertEquals("Restart challenge", start.getText().toString());
        start.performClick();
        // The restart tap starts nothing until the dialog is confirmed. Confirming resets stored
        // progress to 0 and starts day 1.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, progress.getChallengeProgress(4));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("day", 0));
    }
}
