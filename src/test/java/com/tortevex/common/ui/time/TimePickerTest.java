/*
 * Follows the Full Body set from its dashboard card into TimePickerActivity and on to
 * WorkoutActivity or the preview list, checking the extras passed at each step. openFullBodyPicker
 * builds the picker from the exact intent the dashboard started. pickAndStart sets the wheel and
 * then calls its change listener directly before tapping Start. Entry durations are summed with
 * WorkoutRulesTest.total and compared to the picked minutes in seconds.
 */
package com.tortevex.common.ui.time;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.WorkoutProvider;
import com.tortevex.common.ui.exercises.ExerciseListActivity;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.workout.Candidate;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.common.workout.WorkoutExercise;
import com.tortevex.core.ui.time.DurationPickerView;
import com.tortevex.trx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static com.tortevex.common.workout.WorkoutRulesTest.total;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard card -> time picker -> picked minutes -> Start (or Preview). */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {

    /** Taps the Full Body card on MainActivity's dashboard and opens the time picker it starts. */
    private AppCompatActivity openFullBodyPicker() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sets = main.findViewById(R.id.recycler_view);
        // Position 0 on the dashboard is the Full Body card.
        sets.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TimePickerActivity.class.getName(), intent.getComponent().getClassName());
        // Building the picker from the dashboard's own intent carries its set extra into the
        // picker.
        AppCompatActivity picker = Robolectric.buildActivity(TimePickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** Turns the wheel to the given value through the view's own change listener, then taps Start. */
    private Intent pickAndStart(AppCompatActivity picker, int value) {
        DurationPickerView wheel = picker.findViewById(R.id.duration_picker);
        // Keeps the old value so the listener gets the same previous and new values a user's
        // scroll would give.
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        picker.findViewById(R.id.btn_start).performClick();
        // Start finishes the picker as it launches the workout.
        assertTrue(picker.isFinishing());
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void fullBodyTenMinutesStartsWorkoutWithItsEntries() {
        AppCompatActivity picker = openFullBodyPicker();
        WorkoutProvider provider = WorkoutProvider.getInstance(picker);
        ExerciseSet fullBody = provider.getExerciseTypes().get(0);
        assertEquals(picker.getString(R.string.full_body), picker.getSupportActionBar().getTitle().toString());
        // The wheel opens at 5 minutes.
        assertEquals(5, ((DurationPickerView) picker.findViewById(R.id.duration_picker)).getMinutes());
        // WorkoutProvider.isEnabled() is false: no randomize row.
        assertEquals(View.GONE, picker.findViewById(R.id.container_randomize).getVisibility());

        Intent intent = pickAndStart(picker, 10);
        assertEquals(10, intent.getIntExtra("duration", 0));
        assertEquals(990, ((ExerciseSet) intent.getSerializableExtra("exercise_set")).getId());
        // Reading the raw extra as Boolean.FALSE requires the key to be present and false.
        // getBooleanExtra would return false even if the key were missing.
        assertEquals(Boolean.FALSE, intent.getExtras().get("randomize"));
        ArrayList<WorkoutExercise> entries = intent.getParcelableArrayListExtra("challenge_exercises");

        // Gathers Full Body's candidate exercises. Each non-rest entry must be one of them, each
        // rest must be the provider's rest exercise, and at least one rest must appear.
        Set<Exercise> candidates = new HashSet<>();
        for (Candidate candidate : provider.getCandidates(fullBody)) {
            candidates.add(candidate.getExercise());
        }
        Exercise rest = provider.getRestExercise();
        int rests = 0;
        // Prints the generated plan for a person to read; no assertion depends on it.
        System.out.println("Full Body, 10 min:");
        for (WorkoutExercise entry : entries) {
            Exercise exercise = entry.getExercise();
            System.out.println("  " + exercise.getName(picker) + " " + entry.getDuration() + " s");
            if (exercise.isRest()) {
                assertEquals(rest, exercise);
                rests++;
            } else {
                assertTrue(exercise.getName(picker), candidates.contains(exercise));
            }
        }
        assertTrue(rests > 0);
        // 10 minutes is 600 seconds of entries, rests included.
        assertEquals(600, total(entries));
    }

    @Test
    public void pickOfZeroIsAnHour() {
        Intent intent = pickAndStart(openFullBodyPicker(), 0);
        // Picking 0 gives 60 minutes, and the entries sum to 3600 seconds.
        assertEquals(60, intent.getIntExtra("duration", 0));
        ArrayList<WorkoutExercise> entries = intent.getParcelableArrayListExtra("challenge_exercises");
        assertEquals(3600, total(entries));
    }

    @Test
    public void previewListsTheEntriesAndATapShowsTheExercise() {
        AppCompatActivity picker = openFullBodyPicker();
        // The preview button is the action bar's custom view, which is a TextView.
        View preview = picker.getSupportActionBar().getCustomView();
        assertEquals(picker.getString(R.string.preview), ((TextView) preview).getText().toString());
        preview.performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(ExerciseListActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<WorkoutExercise> entries = intent.getParcelableArrayListExtra("workout_exercises");
        // The preview uses the default 5 minutes, so the entries sum to 300 seconds.
        assertEquals(300, total(entries));

        AppCompatActivity list = Robolectric.buildActivity(ExerciseListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list has one row per entry, and the first row shows the entry's name and its
        // duration followed by " s".
        assertEquals(entries.size(), rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        String name = entries.get(0).getExercise().getName(list);
        assertEquals(name, ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(entries.get(0).getDuration() + " s", ((TextView) first.findViewById(R.id.seconds)).getText().toString());

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row shows a DialogFragment tagged "dialog" whose categories text starts with
        // the exercise's category string.
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(name, ((TextView) dialog.getDialog().findViewById(R.id.name)).getText().toString());
        String category = list.getString(entries.get(0).getExercise().getCategory());
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.categories)).getText().toString().startsWith(category));
    }
}
