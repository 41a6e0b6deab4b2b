/*
 * Robolectric tests of the calendar screen over rows inserted straight into workout_records. The
 * first test opens CalendarFragment through MainActivity's drawer, picks a day and deletes a
 * record through the row button and the dialog, checking the per-day counts, the shown texts and
 * the table. The second test calls the load tasks' doInBackground directly to check the midnight
 * day boundary and the WorkoutDotDecorator thresholds. reset runs before and after each test, so
 * every test starts with a fresh WorkoutDatabase singleton and AsyncTasks that run at once. settle
 * must follow each UI action so that posted results reach the views.
 */
package com.tortevex.common.calendar;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.workout.WorkoutRecord;
import com.tortevex.trx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calendar of past workouts over the rows the congratulations screen stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CalendarTest {

    /**
     * The Robolectric application context, used by store() and for the database singleton.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() throws Exception {
        // The helper singleton outlives the database file Robolectric deletes between tests.
        Field instance = WorkoutDatabase.class.getDeclaredField("instance");
        // The private static field is reached by reflection. close() releases the old helper's
        // connection before the field is cleared.
        instance.setAccessible(true);
        if (instance.get(null) != null) ((WorkoutDatabase) instance.get(null)).close();
        instance.set(null, null);
        // The load tasks run at once; their results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Returns local-time millis at the given hour, dayOffset days from today, with minutes,
     * seconds and milliseconds zeroed; for example, at(-1, 12) is yesterday noon. Calendar rolls
     * an out-of-range date, so +1 on the last day of a month gives the first of the next month.
     */
    private static long at(int dayOffset, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + dayOffset, hour, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A row as CongratulationsFragment writes it. */
    private long store(long time, String titleRes, String title, int minutes, int calories) {
        ContentValues cv = new ContentValues();
        cv.put("datetime", time);
        cv.put("titleRes", titleRes);
        cv.put("title", title);
        // Every row uses the same image name; the tests check only titles, minutes and calories.
        cv.put("imageRes", "wsetimg_core");
        cv.put("duration", minutes);
        cv.put("calories", calories);
        // Returns the new row id, which the first test uses to check that the deleted row is gone.
        return WorkoutDatabase.getInstance(context).getWritableDatabase().insert("workout_records", null, cv);
    }

    private static void settle() {
        // Runs the main-looper tasks that fall due within 3 s, which delivers the load tasks'
        // results and any work the UI posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The shown texts under view, and the views of the given type. */
    private static List<String> collect(View view, List<String> texts, List<View> found, Class<?> type) {
        // Only TextViews that are shown count, so text in hidden views is left out. A type match
        // is collected whether shown or not, and the walk recurses through every ViewGroup.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (type.isInstance(view)) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts, found, type);
        }
        return texts;
    }

    private static List<String> texts(View view) {
        // Void.class matches no view, so only the texts are gathered.
        return collect(view, new ArrayList<>(), new ArrayList<>(), Void.class);
    }

    @Test
    public void drawerCalendarShowsPicksAndDeletesRecords() throws Exception {
        // Two rows today, one titled through a resource name and one by its own title with an
        // empty titleRes, plus one row yesterday.
        store(at(0, 9), "full_body", null, 20, 150);
        store(at(0, 18), "", "My circuit", 15, 90);
        long yesterdayId = store(at(-1, 12), "upper_body", null, 10, 70);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // Opens the calendar through the drawer's menu item, the same path a tap on that item
        // takes.
        activity.onNavigationItemSelected(navView.getMenu().findItem(R.id.nav_calendar));
        settle();
        CalendarFragment fragment = (CalendarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);

        CalendarDay yesterday = CalendarDay.from(new Date(at(-1, 12)));
        // countsByDay is keyed by CalendarDay.hashCode(); each of today's two rows counts once.
        assertEquals(2, fragment.countsByDay.get(CalendarDay.today().hashCode()));
        assertEquals(1, fragment.countsByDay.get(yesterday.hashCode()));
        // Today's two rows follow the calendar row; a stored titleRes names the string shown.
        assertEquals(3, fragment.adapter.getItemCount());
        List<String> shown = texts(fragment.recyclerView);
        // Minutes show as "N min" and calories as "N kcal". The assertion message prints every
        // collected text if the check fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("Full Body", "20 min", "150 kcal", "My circuit", "15 min", "90 kcal")));
        assertFalse(shown.contains("Upper Body"));

        // Picking yesterday on the calendar (the library's DayView is package-private) loads its record.
        List<View> days = new ArrayList<>();
        // Collects the calendar's day cells, which are CheckedTextView instances.
        collect(fragment.recyclerView, new ArrayList<>(), days, CheckedTextView.class);
        for (View day : days) {
            // getMethod finds the public getDate, but invoking it on a class the test cannot
            // access needs setAccessible.
            Method getDate = day.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            if (getDate.invoke(day).equals(yesterday)) {
                // The click selects that day, which reloads the list for it; the loop stops at the
                // first matching cell.
                day.performClick();
                break;
            }
        }
        settle();
        shown = texts(fragment.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(List.of("Upper Body", "10 min", "70 kcal")));
        // Picking yesterday replaces today's rows in the list.
        assertFalse(shown.contains("Full Body"));

        // Delete it through the row's button and the dialog.
        fragment.recyclerView.getChildAt(1).findViewById(R.id.remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(texts(fragment.recyclerView).contains("Upper Body"));
        // Only the calendar row is left, since yesterday no longer has records.
        assertEquals(1, fragment.adapter.getItemCount());
        // SparseIntArray.get returns 0 for a missing key, so this passes whether the count was set
        // to 0 or the key was removed.
        assertEquals(0, fragment.countsByDay.get(yesterday.hashCode()));
        assertEquals(0, DatabaseUtils.queryNumEntries(fragment.dbHelper.getReadableDatabase(), "workout_records",
                "_id = ?", new String[]{String.valueOf(yesterdayId)}));
        // Today's two rows are untouched by the delete.
        assertEquals(2, DatabaseUtils.queryNumEntries(fragment.dbHelper.getReadableDatabase(), "workout_records"));
    }

    @Test
    public void dayWindowEndsAtNextMidnightAndThirdDecoratorTakesThreeOrMore() {
        // The window runs to the next midnight; UTC keeps these hours clear of any daylight saving change.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Rows at today's midnight, one millisecond before tomorrow's midnight, and at
            // tomorrow's midnight. The first two fall in today's window and the third in
            // tomorrow's, so the window's end is exclusive.
            store(at(0, 0), "core", null, 5, 30);
            store(at(1, 0) - 1, "core", null, 6, 30);
            store(at(1, 0), "core", null, 7, 30);
            CalendarFragment fragment = new CalendarFragment();
            // The fragment is never attached; the tasks are given it with only this helper set.
            fragment.dbHelper = WorkoutDatabase.getInstance(context);

            List<WorkoutRecord> today = new LoadRecordsTask(fragment, CalendarDay.today()).doInBackground();
            assertEquals(2, today.size());
            // The second record of today is the 6-minute row stored just before midnight.
            assertEquals(6, today.get(1).duration);
            List<WorkoutRecord> tomorrow = new LoadRecordsTask(fragment, CalendarDay.from(new Date(at(1, 0)))).doInBackground();
            assertEquals(1, tomorrow.size());
            assertEquals(7, tomorrow.get(0).duration);

            SparseIntArray counts = new LoadDayCountsTask(fragment).doInBackground();
            // With today's count at 2, the decorator built with 2 as its third argument matches
            // and the one built with 3 does not. After the count is set to 5 the latter matches,
            // so that argument works as a minimum rather than an exact count.
            assertTrue(new WorkoutDotDecorator(2, 0, 2, 2, counts).shouldDecorate(CalendarDay.today()));
            assertFalse(new WorkoutDotDecorator(2, 0, 3, 2, counts).shouldDecorate(CalendarDay.today()));
            counts.put(CalendarDay.today().hashCode(), 5);
            assertTrue(new WorkoutDotDecorator(2, 0, 3, 2, counts).shouldDecorate(CalendarDay.today()));
        } finally {
            // Restores the original default zone even when an assertion fails, so later tests run
            // in that zone.
            TimeZone.setDefault(zone);
        }
    }
}
