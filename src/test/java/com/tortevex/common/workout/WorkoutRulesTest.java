package com.tortevex.common.workout;

import android.content.Context;
import android.util.SparseArray;

import org.robolectric.RuntimeEnvironment;

import app.workout.WorkoutProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the workouts are built by: ExerciseProvider.buildWorkout and WorkoutBuilder. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The entries' seconds added up. */
    public static int total(List<WorkoutExercise> entries) {
        int seconds = 0;
        for (WorkoutExercise entry : entries) {
            seconds += entry.getDuration();
        }
        return seconds;
    }

    @Test
    public void setWorkoutFollowsSlotsFillsTimeAndRepeats() {
        WorkoutProvider provider = WorkoutProvider.getInstance(context);
        ExerciseSet fullBody = provider.getExerciseTypes().get(0);
        List<WorkoutExercise> entries = provider.buildWorkout(fullBody, 12 * 60 + 10, false);

        // 730 s does not divide by 45: the last entry is cut so the entries fill the time exactly.
        assertEquals(730, total(entries));
        assertTrue(entries.get(entries.size() - 1).getDuration() < 45);
        // The first block is slots 1-9, each with a plain candidate: nine exercises of 45 s, each
        // from its slot in order, then the rest of getRestExercise().
        for (int i = 0; i < 9; i++) {
            Set<Exercise> slot = new HashSet<>();
            for (Candidate candidate : provider.getCandidates(fullBody)) {
                if (candidate.getSlot() == i + 1) {
                    slot.add(candidate.getExercise());
                }
            }
            assertTrue(slot.contains(entries.get(i).getExercise()));
            assertEquals(45, entries.get(i).getDuration());
            assertEquals(provider.getGetReadyMillis() / 1000, entries.get(i).getGetReadyDuration());
        }
        assertTrue(entries.get(9).getExercise().isRest());
        assertEquals(provider.getRestExercise().duration, entries.get(9).getDuration());
        // Without randomize the same set and time give the same list.
        assertEquals(entries.toString(), provider.buildWorkout(fullBody, 12 * 60 + 10, false).toString());
    }

    @Test
    public void candidateWithChanceIsDrawnInItsShareOfWorkouts() {
        TinyCatalogue catalogue = new TinyCatalogue(context);
        int drawn = 0;
        for (int id = 1; id <= 400; id++) {
            for (WorkoutExercise entry : catalogue.buildWorkout(new ExerciseSet(id, 0, 0, false), 90, false)) {
                if (entry.getExercise().getId() == 2) {
                    drawn++;
                }
            }
        }
        // Slot 2 holds only a 3-in-10 candidate: drawn in about 120 of 400 workouts, and when not
        // drawn the slot is skipped, never filled with another exercise.
        assertTrue("drawn " + drawn, drawn > 80 && drawn < 160);
    }

    @Test
    public void customWorkoutRestsAfterEveryFrequencyExercises() {
        WorkoutProvider provider = WorkoutProvider.getInstance(context);
        List<Exercise> two = Arrays.asList(provider.getIndex().get(1), provider.getIndex().get(2));
        Exercise rest = provider.getRestExercise();
        WorkoutBuilder builder = new WorkoutBuilder();

        List<WorkoutExercise> entries = builder.build(two, rest, 30, 3, 20, 5 * 60, 10);
        List<String> pattern = new ArrayList<>();
        for (WorkoutExercise entry : entries) {
            pattern.add(entry.getExercise().isRest() ? "R" : String.valueOf(entry.getExercise().getId()));
        }
        // Order kept and repeated; a rest of 20 s after every third exercise; the time is filled.
        assertEquals(Arrays.asList("1", "2", "1", "R", "2", "1", "2", "R", "1", "2", "1"), pattern);
        assertEquals(20, entries.get(3).getDuration());
        assertTrue(total(entries) >= 5 * 60);

        for (WorkoutExercise entry : builder.build(two, rest, 30, 0, 20, 5 * 60, 10)) {
            assertFalse(entry.getExercise().isRest());
        }
    }

    @Test
    public void suggestionsForTheLastButOneLeaveOutItsNeighbours() {
        WorkoutProvider provider = WorkoutProvider.getInstance(context);
        SparseArray<Exercise> index = provider.getIndex();
        List<Exercise> workout = new ArrayList<>();
        for (int i = 0; i < index.size() && workout.size() < 3; i++) {
            Exercise exercise = index.valueAt(i);
            if (!exercise.isRest() && (workout.isEmpty() || exercise.getCategory() == workout.get(0).getCategory())) {
                workout.add(exercise);
            }
        }
        // Three of one category; a swap for the middle one offers neither it nor the one before or after.
        List<Exercise> suggested = new SuggestionSelector().suggest(index,
                provider.getCandidates(provider.getExerciseTypes().get(0)), workout, 1, index.size());
        assertFalse(suggested.isEmpty());
        for (Exercise exercise : workout) {
            assertFalse(exercise.toString(), suggested.contains(exercise));
        }
    }

    /** Two slots: a plain candidate in slot 1, a 3-in-10 one in slot 2. */
    private static class TinyCatalogue extends ExerciseProvider {
        TinyCatalogue(Context context) {
            super(context);
        }

        @Override
        public List<Candidate> getCandidates(ExerciseSet set) {
            List<Candidate> result = new ArrayList<>();
            addCandidate(result, 1, 1);
            addCandidateWithChance(result, 2, 2, 3, 10);
            return result;
        }

        @Override
        public Exercise getRestExercise() {
            return new Exercise(0, 0, 30, true);
        }

        @Override
        public int getLevelCount() {
            return 1;
        }

        @Override
        public int getDefaultDuration() {
            return 45;
        }

        @Override
        public List<ExerciseSet> getExerciseTypes() {
            return new ArrayList<>();
        }

        @Override
        protected SparseArray<Exercise> getExerciseMap() {
            SparseArray<Exercise> map = new SparseArray<>();
            map.put(1, new Exercise(1, 1, 1, 0, 0, 0, 30, false, 5, 0));
            map.put(2, new Exercise(2, 2, 2, 0, 0, 0, 30, false, 5, 0));
            return map;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    }
}
