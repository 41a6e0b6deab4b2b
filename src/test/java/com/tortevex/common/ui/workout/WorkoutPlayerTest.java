/*
 * Plays a hand-built Full Body entry list through WorkoutActivity on Robolectric's paused main
 * looper, moving time forward with idleFor to check the state text, remaining time, skip and
 * previous, pause, the end-workout dialog and the voice coach. It then checks
 * CongratulationActivity: calories, the stored record, the skill rating, app pages served by a
 * MockWebServer, and social links. resetState runs before and after each test to reset clip
 * length, the database singleton, the server and the apps URL, so no test depends on another's
 * leftovers. The timings assume startPlayer's list and a 5 minute workout: the waits use 3 s of
 * get-ready plus another 1 s before the first entry's 30 s, then a 10 s rest and 20 s.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.workout.WorkoutProvider;
import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.common.workout.WorkoutExercise;
import com.tortevex.trx.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player from WorkoutActivity to the congratulations screen, on Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final WorkoutProvider provider = WorkoutProvider.getInstance(context);
    private final ExerciseSet fullBody = provider.getExerciseTypes().get(0);
    /**
     * Index keys 3, 1 and 2 are taken as one exercise with a side change and two without. The
     * side-change assertions depend on that catalogue order.
     */
    private final Exercise sided = provider.getIndex().get(3);
    private final Exercise plainA = provider.getIndex().get(1);
    private final Exercise plainB = provider.getIndex().get(2);
    /**
     * Set only by serveApps. JUnit makes a new test instance for each test, so this starts as null
     * in every test.
     */
    private MockWebServer server;

    @Before
    @After
    public void resetState() throws Exception {
        // Clips last an hour here: the shadow doubles its events at each end of a looping clip.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Clears WorkoutDatabase's static instance by reflection, so the next getInstance cannot
        // return an instance held from before.
        Field instance = WorkoutDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // In the @After run this stops a server the test started; tests that never call serveApps
        // skip it.
        if (server != null) server.shutdown();
        // A summary that no test serves asks a closed port on this machine for its apps.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("apps_url", "http://localhost:1/apps.json").commit();
    }

    /**
     * Moves the paused main looper's clock forward and runs everything due by then. The player's
     * timers advance only through this.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A 5-minute Full Body entry list by hand: get-ready 3 s, a first 30 s, a 10 s rest, a 20 s. */
    private WorkoutActivity startPlayer(Exercise first) {
        ArrayList<WorkoutExercise> entries = new ArrayList<>(Arrays.asList(new WorkoutExercise(first, 30, 3),
                new WorkoutExercise(provider.getRestExercise(), 10, 0), new WorkoutExercise(plainB, 20, 3)));
        // The duration extra of 5 is what makes the remaining time start at 5:00, even though the
        // entries sum to only 60 s.
        Intent intent = new Intent(context, WorkoutActivity.class).putExtra("exercise_set", fullBody)
                .putExtra("duration", 5).putParcelableArrayListExtra("challenge_exercises", entries);
        return Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
    }

    private void serveApps() throws Exception {
        server = new MockWebServer();
        // Answers only /apps.json, with two apps: an outside one and one whose packageName is this
        // app's own. Any other path, including the icon URL, gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().equals("/apps.json")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"apps\":[{\"title\":\"Yoga App\",\"subtitle\":\"Stretch\",\"icon\":\""
                        + server.url("/icon.png") + "\",\"packageName\":\"com.example.yoga\"},{\"title\":\"Self\","
                        + "\"subtitle\":\"x\",\"icon\":\"\",\"packageName\":\"" + context.getPackageName() + "\"}]}");
            }
        });
        server.start();
        // Points apps_url at the mock server so the summary fetches its apps list from it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("apps_url", server.url("/apps.json").toString()).commit();
    }

    /**
     * The apps arrive over real HTTP, so this polls up to 100 times, each with 50 ms of real sleep
     * and 10 ms of looper time, about 5 s in all, until the pager has an adapter. It then idles
     * 100 ms more so the pages are built.
     */
    private ViewPager waitForApps(android.app.Activity summary) throws Exception {
        ViewPager pager = summary.findViewById(R.id.pager);
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle(10);
        }
        idle(100);
        return pager;
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string
     * exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The stored workout_records rows, all of the Full Body minute. */
    private int recordCount() throws Exception {
        // The insert runs on AsyncTask's serial executor: a task queued after it ends after it.
        CountDownLatch flushed = new CountDownLatch(1);
        AsyncTask.execute(flushed::countDown);
        // Fails if the marker task is not reached within 10 s. Once it is reached, the insert
        // queued before it has finished.
        assertTrue(flushed.await(10, TimeUnit.SECONDS));
        try (Cursor c = WorkoutDatabase.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT titleRes, duration FROM workout_records", null)) {
            // Every row must be full_body with a duration of 1 minute, and the row count is
            // returned.
            while (c.moveToNext()) {
                assertEquals("full_body", c.getString(0));
                assertEquals(1, c.getInt(1));
            }
            return c.getCount();
        }
    }

    @Test
    public void playsSetWorkoutToSummaryWithOneRecordAndServerApps() throws Exception {
        serveApps();
        WorkoutActivity player = startPlayer(sided);
        assertEquals(sided.getName(context), text(player, R.id.title));
        assertEquals("Get ready", text(player, R.id.workout_state));
        assertEquals("5:00", text(player, R.id.remaining));
        // At 10 s, which is 6 s into the exercise, the halfway warning shows. At 20 s the side
        // change shows, and 5 s later the state text is hidden.
        idle(10_000);
        assertEquals("Change sides halfway", text(player, R.id.workout_state));
        idle(10_000);
        assertEquals("Change sides", text(player, R.id.workout_state));
        idle(5_000);
        assertEquals(View.INVISIBLE, player.findViewById(R.id.workout_state).getVisibility());
        // 10 + 10 + 5 + 14.5 = 39.5 s, just past 3 + 1 + 30 + 5 = 39 s, so the rest has started.
        idle(14_500);
        assertEquals("Rest", text(player, R.id.title));
        // 30 s of exercise counted; the 5 s side pause is not.
        assertTrue(text(player, R.id.remaining).matches("4:3[01]"));
        // Steps one second at a time, for at most 60 s, until the player starts the next screen
        // after the 10 s rest and the 20 s entry.
        for (int i = 0; i < 60 && shadowOf(player).peekNextStartedActivity() == null; i++) idle(1_000);

        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), next.getComponent().getClassName());
        // 30 + 10 + 20 s of entries is one minute, so the summary gets duration 1 and not the
        // planned 5.
        assertEquals(1, next.getIntExtra("duration", 0));
        assertTrue(player.isFinishing());
        ActivityController<CongratulationActivity> summary =
                Robolectric.buildActivity(CongratulationActivity.class, next).setup();
        assertEquals("Full Body", text(summary.get(), R.id.set_title));
        // At the default 70 kg, 0.14 x 70 x 1 is 9.8, which shows as 9.
        assertEquals("9 kcal", text(summary.get(), R.id.calories));
        assertEquals(1, recordCount());
        ViewPager pager = waitForApps(summary.get());
        // One page for the app the server sent (this app's own entry is dropped), then the social page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Yoga App", text(summary.get(), R.id.title));
        summary.recreate();
        // Recreating the summary must not store a second record.
        assertEquals(1, recordCount());
    }

    @Test
    public void skipSwapsOrAdvancesAndPreviousGoesBack() {
        WorkoutActivity player = startPlayer(plainA);
        // 3 s + 1 s + 30 s + 0.5 s lands inside the rest, with the first entry's 30 s counted.
        idle(3_000 + 1_000 + 30_000 + 500);
        assertEquals("Rest", text(player, R.id.title));
        assertEquals("4:30", text(player, R.id.remaining));
        player.findViewById(R.id.next).performClick();
        idle(100);
        // A rest advances and counts as done: 30 s + 10 s of 5:00.
        assertEquals(plainB.getName(context), text(player, R.id.title));
        assertEquals("4:20", text(player, R.id.remaining));
        // Previous from the 20 s entry returns to the rest and takes its 10 s back off the count.
        player.findViewById(R.id.previous).performClick();
        idle(100);
        assertEquals("Rest", text(player, R.id.title));
        assertEquals("4:30", text(player, R.id.remaining));
        idle(1_000 + 2_000);
        // After 3 s spent in the rest, previous goes back to the first exercise, and the remaining
        // time returns to the full 5:00.
        player.findViewById(R.id.previous).performClick();
        idle(100);
        assertEquals(plainA.getName(context), text(player, R.id.title));
        assertEquals("5:00", text(player, R.id.remaining));
        // A set's exercise is swapped for a suggestion in the same place, with no time counted.
        player.findViewById(R.id.next).performClick();
        idle(100);
        assertNotEquals(plainA.getName(context), text(player, R.id.title));
        assertEquals("Get ready", text(player, R.id.workout_state));
        assertEquals("5:00", text(player, R.id.remaining));
    }

    @Test
    public void pauseKeepsTimeAndEndWorkoutOpensSummary() {
        WorkoutActivity player = startPlayer(sided);
        // 9 s is the 4 s lead-in plus 5 s into the sided exercise.
        idle(3_000 + 1_000 + 5_000);
        View playPause = player.findViewById(R.id.play_pause);
        playPause.performClick();
        String timer = text(player, R.id.time), left = text(player, R.id.remaining);
        idle(20_000);
        // Twenty seconds of idling while paused leave both the timer and the remaining text
        // unchanged.
        assertEquals(timer, text(player, R.id.time));
        assertEquals(left, text(player, R.id.remaining));
        // The side cue did not move on during the pause.
        assertEquals("Change sides halfway", text(player, R.id.workout_state));
        playPause.performClick();
        idle(2_000);
        // After resuming, the timer advances again.
        assertNotEquals(timer, text(player, R.id.time));

        // End workout sits in the options menu and asks for confirmation. Confirming opens the
        // summary with duration 0.
        assertTrue(shadowOf(player).clickMenuItem(R.id.end_workout));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("duration", -1));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void voiceCoachSpeaksTheDeviceLanguageWithItsCountry() {
        // The engine has German for Germany, so isLanguageAvailable answers above LANG_AVAILABLE; and English.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        startPlayer(plainA);
        // The most recently created TextToSpeech instance here is the player's.
        ShadowTextToSpeech coach = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The get-ready cue: the localized prefix, then the exercise name on its own in English.
        assertEquals(Arrays.asList(context.getString(R.string.tts_get_ready_for), plainA.getName(context)),
                coach.getSpokenTextList());
        idle(3_000 + 1_000 + 500);
        // After the 4 s lead-in, "go" is spoken, and the language in use keeps its country,
        // Germany, not just German.
        assertEquals(context.getString(R.string.tts_go), coach.getLastSpokenText());
        assertEquals(Locale.GERMANY, coach.getCurrentLanguage());

        Intent intent = new Intent(context, CongratulationActivity.class).putExtra("exercise_set", fullBody)
                .putExtra("duration", 5).putExtra("tts_enabled", true);
        Robolectric.buildActivity(CongratulationActivity.class, intent).setup();
        ShadowTextToSpeech congrats = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // onInit is called directly with SUCCESS. After it, the summary's own voice is also set to
        // German for Germany.
        congrats.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.GERMANY, congrats.getCurrentLanguage());
    }

    @Test
    public void restoredSummaryCountsOnceAndRatesFromTheFirstLevel() {
        Intent intent = new Intent(context, CongratulationActivity.class).putExtra("exercise_set", fullBody)
                .putExtra("duration", 30);
        ActivityController<CongratulationActivity> first = Robolectric.buildActivity(CongratulationActivity.class, intent).setup();
        AppPreferences prefs = new AppPreferences(context);
        first.get().findViewById(R.id.radio_1).performClick();
        // Rating 1 stores a skill level of 2 for Full Body.
        assertEquals(2, prefs.getSkillLevel(fullBody.getId()));
        // The process dies; the screen comes back from its saved state.
        Bundle saved = new Bundle();
        // Saves state and then tears the activity down fully before rebuilding it from the saved
        // bundle.
        first.saveInstanceState(saved).pause().stop().destroy();
        CongratulationActivity restored = Robolectric.buildActivity(CongratulationActivity.class, intent).setup(saved).get();
        assertEquals(2, prefs.getSkillLevel(fullBody.getId()));
        restored.findViewById(R.id.radio_5).performClick();
        // A new rating on the restored screen replaces the stored 2 with -2 instead of adding to
        // it.
        assertEquals(-2, prefs.getSkillLevel(fullBody.getId()));
        // workout_count is 1, so the restore did not count the workout a second time.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("workout_count", 0));
    }

    @Test
    public void summaryRatingAndLinks() throws Exception {
        serveApps();
        Intent intent = new Intent(context, CongratulationActivity.class).putExtra("exercise_set", fullBody)
                .putExtra("duration", 30);
        CongratulationActivity summary = Robolectric.buildActivity(CongratulationActivity.class, intent).setup().get();
        AppPreferences prefs = new AppPreferences(context);
        // Ratings replace each other: 5 (too hard) is -2, then 1 (too easy) is +2 from the start.
        summary.findViewById(R.id.radio_5).performClick();
        assertEquals(-2, prefs.getSkillLevel(fullBody.getId()));
        summary.findViewById(R.id.radio_1).performClick();
        assertEquals(2, prefs.getSkillLevel(fullBody.getId()));
        idle(100);
        // After the +2 rating, the window shows the "harder" message somewhere in its view tree.
        assertTrue(hasText(summary.getWindow().getDecorView(), "Your next workouts will be harder."));

        ViewPager pager = waitForApps(summary);
        summary.findViewById(R.id.download).performClick();
        assertTrue(shadowOf(summary).getNextStartedActivity().getData().toString()
                .startsWith("https://play.google.com/store/apps/details?id=com.example.yoga&"));
        // Page 1 is the social page. Each of its three buttons opens its fixed URL, in the order
        // of ids.
        pager.setCurrentItem(1, false);
        idle(100);
        String[] expected = {"https://www.facebook.com/exampleteam/", "https://www.instagram.com/exampleteam/",
                "https://twitter.com/ExampleTeam"};
        int[] ids = {R.id.fb, R.id.instagram, R.id.twitter};
        for (int i = 0; i < 3; i++) {
            summary.findViewById(ids[i]).performClick();
            assertEquals(expected[i], shadowOf(summary).getNextStartedActivity().getDataString());
        }
    }
}
