/*
 * Covers custom workouts from the list in the main activity through the editor, the exercise
 * picker, the time picker and the player, plus the premium gate. Each activity is built with
 * Robolectric from the intent the previous one started. Results are handed back by hand with
 * receiveResult, because nothing delivers them between separately built activities. Before each
 * test, the media player shadow reports long media and the database and provider singletons are
 * cleared, so every test starts from an empty store. Helpers idle the main looper one second at a
 * time, which also drives the player's countdown.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.premium.PremiumActivity;
import com.tortevex.common.ui.premium.PremiumFragment;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.ui.workout.CongratulationActivity;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.WorkoutExercise;
import com.tortevex.common.workout.WorkoutRepository;
import com.tortevex.trx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import app.workout.WorkoutProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Any media the player prepares reports a length of 3,600,000 ms (one hour) and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Clears the static instance fields through reflection, so the next getInstance builds a
        // fresh store instead of reusing one from an earlier test.
        ReflectionHelpers.setStaticField(WorkoutDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(WorkoutProvider.class, "instance", null);
    }

    private static void idle() {
        // Advances one second per call, so a loop of N calls moves timers N seconds forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <A extends Activity> A build(Class<A> type, Intent intent) {
        // Fails early if the started intent targets another class. setup then runs the activity
        // through create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static MainActivity openCustomWorkouts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Selects the drawer item directly, so the content fragment is chosen from the current
        // premium state and saved workout count.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_custom_workouts));
        idle();
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // Throws a NullPointerException when the position has no bound view holder, for example a
        // row outside the laid-out area.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private WorkoutRepository repository() {
        return new WorkoutRepository(WorkoutDatabase.getInstance(ctx), WorkoutProvider.getInstance(ctx));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void save(EditWorkoutActivity editor) {
        // Save is the action bar's custom view, not a menu item, so it is clicked as a view.
        editor.getSupportActionBar().getCustomView().performClick();
        idle();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    @Test
    public void premiumUserCreatesPlaysAndDeletesWorkout() {
        // Premium is stored first, so the list opens instead of the premium fragment.
        new BillingClient(ctx).savePremium(true);
        MainActivity main = openCustomWorkouts();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());

        main.findViewById(R.id.fab).performClick();
        Intent editIntent = shadowOf(main).getNextStartedActivity();
        EditWorkoutActivity editor = build(EditWorkoutActivity.class, editIntent);
        assertEquals("New workout", editor.getSupportActionBar().getTitle().toString());
        RecyclerView rows = editor.findViewById(R.id.recycler_view);
        ((EditText) row(rows, 0).findViewById(R.id.title)).setText("Core blast");

        editor.findViewById(R.id.fab).performClick();
        Intent addIntent = shadowOf(editor).getNextStartedActivity();
        AddExercisesActivity picker = build(AddExercisesActivity.class, addIntent);
        ListView catalogue = picker.findViewById(R.id.list);
        // Checks the first two catalogue entries, which are exercises 1 and 2.
        catalogue.setItemChecked(0, true);
        catalogue.setItemChecked(1, true);
        picker.findViewById(R.id.add).performClick();
        assertTrue(picker.isFinishing());
        // Passes the picker's result intent to the editor as the system would after the picker
        // finishes.
        shadowOf(editor).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        // Row 0 of the editor is the title header, so row 1 is the first picked exercise.
        assertEquals("Twisted Grip Row", text(row(rows, 1), R.id.title));

        save(editor);
        assertTrue(editor.isFinishing());
        // Forwards the editor's result code without data; the list then shows the new workout and
        // hides the empty view.
        shadowOf(main).receiveResult(editIntent, shadowOf(editor).getResultCode(), null);
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
        assertEquals("Core blast", text(row(list, 0), R.id.title));
        // Two exercises at the default 30 s each give 01:00 per round.
        assertEquals("2 exercises, 01:00 per round", text(row(list, 0), R.id.summary));

        // Play: the row opens the time picker, whose Start opens the player for the picked 5 minutes.
        row(list, 0).findViewById(R.id.play).performClick();
        TimePickerActivity timePicker = build(TimePickerActivity.class, shadowOf(main).getNextStartedActivity());
        timePicker.findViewById(R.id.btn_start).performClick();
        Intent play = shadowOf(timePicker).getNextStartedActivity();
        assertEquals(5, play.getIntExtra("duration", 0));
        WorkoutActivity player = build(WorkoutActivity.class, play);
        // The player fragment's presenter and its exercise list are private, so they are read
        // through reflection.
        Object presenter = ReflectionHelpers.getField(
                player.getSupportFragmentManager().findFragmentById(android.R.id.content), "presenter");
        List<WorkoutExercise> entries = ReflectionHelpers.getField(presenter, "exercises");
        // 5 minutes is 300 s, or ten 30 s slots. Exercises 1 and 2 alternate, a rest follows the
        // sixth, and the rest counts as a slot, giving 6 + 1 + 3 = 10 entries.
        List<String> pattern = new ArrayList<>();
        for (WorkoutExercise entry : entries) {
            pattern.add(entry.getExercise().isRest() ? "R" : String.valueOf(entry.getExercise().getId()));
            assertEquals(30, entry.getDuration());
        }
        // Defaults: 30 s each, a 30 s rest after every 6 exercises, until 5 minutes are filled.
        assertEquals(Arrays.asList("1", "2", "1", "2", "1", "2", "R", "1", "2", "1"), pattern);
        assertEquals(10, entries.get(0).getGetReadyDuration());
        // Get ready 10 s, then the first exercise for 30 s: the second one is up next.
        for (int i = 0; i < 42; i++) idle();
        // 42 s is past the 10 s of get-ready plus 30 s of the first exercise, so the title now
        // shows exercise 2's name.
        assertEquals("Neutral Grip Row", text(player.getWindow().getDecorView(), R.id.title));
        // Idles up to 480 more seconds, well beyond the rest of the 5-minute session, and stops as
        // soon as the player starts an activity.
        for (int i = 0; i < 480 && shadowOf(player).peekNextStartedActivity() == null; i++) idle();
        Intent done = shadowOf(player).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("Core blast", ((CustomWorkout) done.getSerializableExtra("custom_workout")).title);

        // Delete through the row's overflow menu and the confirmation.
        row(list, 0).findViewById(R.id.overflow).performClick();
        // The overflow menu shows as a popup list; item 0 is the delete entry, which asks for
        // confirmation.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        // Checks the provider as well as the adapter, so the deletion reached the store.
        assertEquals(0, WorkoutProvider.getInstance(ctx).getCustomWorkoutCount());
    }

    @Test
    public void editorChecksTitleThenExercisesAndPromptsForUnsavedChanges() {
        // An intent without a workout extra opens the editor in new-workout mode with an empty
        // title and no exercises.
        EditWorkoutActivity editor = build(EditWorkoutActivity.class, new Intent(ctx, EditWorkoutActivity.class));
        RecyclerView rows = editor.findViewById(R.id.recycler_view);
        // The title is checked first; the exercise check runs only once a title is given.
        save(editor);
        EditText title = row(rows, 0).findViewById(R.id.title);
        assertEquals("Title is required", String.valueOf(title.getError()));
        assertFalse(editor.isFinishing());

        title.setText("Arms");
        save(editor);
        assertEquals("Click plus to add exercises", text(editor.getWindow().getDecorView(), R.id.snackbar_text));
        assertFalse(editor.isFinishing());

        // The typed title is an unsaved change: back asks, Discard leaves without saving.
        editor.onBackPressed();
        idle();
        assertFalse(editor.isFinishing());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(editor.isFinishing());
        // Discard leaves without RESULT_OK and stores nothing.
        assertNotEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(0, WorkoutProvider.getInstance(ctx).getCustomWorkoutCount());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void editorReordersAndRemovesExercisesButKeepsHeaderFixed() {
        // Maps exercise ids to catalogue exercises; ids 7, 8 and 9 become the stored order.
        SparseArray<Exercise> index = WorkoutProvider.getInstance(ctx).getIndex();
        CustomWorkout workout = new CustomWorkout();
        workout.title = "Arms";
        workout.exerciseDuration = 30;
        workout.restDuration = 30;
        repository().save(workout, new ArrayList<>(Arrays.asList(index.get(7), index.get(8), index.get(9))));
        // Reloads from the repository so the extra carries the stored workout with its id.
        Intent intent = new Intent(ctx, EditWorkoutActivity.class).putExtra("custom_workout", repository().getAll().get(0));

        // Unchanged: back leaves at once.
        EditWorkoutActivity unchanged = build(EditWorkoutActivity.class, intent);
        assertEquals("Edit workout", unchanged.getSupportActionBar().getTitle().toString());
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // A second editor opened on the same stored workout, this time to make changes.
        EditWorkoutActivity editor = build(EditWorkoutActivity.class, intent);
        RecyclerView rows = editor.findViewById(R.id.recycler_view);
        // Wraps the editor's adapter in a touch callback so the drag and swipe hooks can be called
        // without real gestures.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback((ItemTouchHelperAdapter) rows.getAdapter());
        RecyclerView.ViewHolder header = rows.findViewHolderForAdapterPosition(0);
        // The header at position 0 has no movement flags and is refused as a drop target.
        assertEquals(0, callback.getMovementFlags(rows, header));
        assertFalse(callback.onMove(rows, rows.findViewHolderForAdapterPosition(1), header));
        // Drag the first exercise to the last place, then swipe away the one now in the middle.
        assertTrue(callback.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(3)));
        idle();
        // The rows start as header, 7, 8, 9. Moving position 1 to 3 gives header, 8, 9, 7, and
        // swiping position 2 removes 9. That leaves three rows, header, 8 and 7.
        callback.onSwiped(rows.findViewHolderForAdapterPosition(2), 0);
        idle();
        assertEquals(3, rows.getAdapter().getItemCount());

        // Up asks too; Save stores the new order.
        editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The stored exercises follow the edited order, 8 then 7.
        assertEquals(Arrays.asList(8, 7), repository().getExercises(workout.id).stream().map(Exercise::getId).collect(Collectors.toList()));
    }

    @Test
    public void userWhoIsNotPremiumGetsPremiumScreens() {
        MainActivity main = openCustomWorkouts();
        // A user without premium and with no saved workouts gets the premium fragment in place of
        // the list.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof PremiumFragment);

        // With one workout already kept the list opens, but adding past the free limit offers premium.
        CustomWorkout workout = new CustomWorkout();
        workout.title = "Free one";
        repository().save(workout, new ArrayList<>(Arrays.asList(WorkoutProvider.getInstance(ctx).getIndex().get(1))));
        // A fresh main activity makes the fragment choice again, now with one saved workout.
        main = openCustomWorkouts();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CustomWorkoutsFragment);
        main.findViewById(R.id.fab).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
