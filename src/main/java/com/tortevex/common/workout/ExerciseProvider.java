package com.tortevex.common.workout;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.SparseArray;

import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.services.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Base of the catalogue: the exercise index, the candidates of each set and the workouts built
 * from them, and the app-wide switches and limits.
 */
public abstract class ExerciseProvider implements ProgramSource {

    private final Context context;
    private SparseArray<Exercise> index;

    protected ExerciseProvider(Context context) {
        this.context = context;
    }

    public abstract List<Candidate> getCandidates(ExerciseSet set);

    public abstract Exercise getRestExercise();

    public abstract int getLevelCount();

    public abstract int getDefaultDuration();

    public abstract List<ExerciseSet> getExerciseTypes();

    protected abstract SparseArray<Exercise> getExerciseMap();

    public abstract boolean isEnabled();

    /** The exercise map, built once; each exercise knows its key. */
    public SparseArray<Exercise> getIndex() {
        if (index == null) {
            index = getExerciseMap();
            for (int i = 0; i < index.size(); i++) {
                index.valueAt(i).setId(index.keyAt(i));
            }
        }
        return index;
    }

    protected void addCandidate(List<Candidate> list, int exerciseId, int slot) {
        list.add(new Candidate(getIndex().get(exerciseId), slot, 1, 1));
    }

    protected void addCandidateWithChance(List<Candidate> list, int exerciseId, int slot, int chance, int outOf) {
        list.add(new Candidate(getIndex().get(exerciseId), slot, chance, outOf));
    }

    /**
     * Walks the set's slots in ascending order, one exercise of getDefaultDuration() per slot (a candidate
     * with a chance a of b is drawn in a of b walks), a rest of getRestExercise() between blocks of ten slots,
     * and starts the walk again until the entries fill the seconds, the last one cut to fit. Without
     * randomize the draws are seeded by the set id, so the same set and time give the same list.
     */
    public List<WorkoutExercise> buildWorkout(ExerciseSet set, int seconds, boolean randomize) {
        TreeMap<Integer, List<Candidate>> slots = new TreeMap<>();
        for (Candidate candidate : getCandidates(set)) {
            if (!slots.containsKey(candidate.getSlot())) {
                slots.put(candidate.getSlot(), new ArrayList<Candidate>());
            }
            slots.get(candidate.getSlot()).add(candidate);
        }
        Random random = randomize ? new Random() : new Random(set.getId());
        int getReady = getGetReadyMillis() / 1000;
        Exercise rest = getRestExercise();
        List<WorkoutExercise> result = new ArrayList<>();
        int total = 0;
        int block = slots.isEmpty() ? 0 : (slots.firstKey() - 1) / 10;
        while (total < seconds && !slots.isEmpty()) {
            for (Map.Entry<Integer, List<Candidate>> slot : slots.entrySet()) {
                if (total >= seconds) {
                    break;
                }
                if ((slot.getKey() - 1) / 10 != block && total + rest.duration < seconds) {
                    result.add(new WorkoutExercise(rest, rest.duration, getReady));
                    total += rest.duration;
                }
                block = (slot.getKey() - 1) / 10;
                List<Exercise> drawn = new ArrayList<>();
                for (Candidate candidate : slot.getValue()) {
                    if (random.nextInt(candidate.getOutOf()) < candidate.getChance()) {
                        drawn.add(candidate.getExercise());
                    }
                }
                if (!drawn.isEmpty()) {
                    int duration = Math.min(getDefaultDuration(), seconds - total);
                    result.add(new WorkoutExercise(drawn.get(random.nextInt(drawn.size())), duration, getReady));
                    total += duration;
                }
            }
        }
        return result;
    }

    /** The get-ready time before each exercise, in milliseconds. */
    public int getGetReadyMillis() {
        return new AppPreferences(context).getGetReadyTime() * 1000;
    }

    public boolean isReady() {
        return isEnabled();
    }

    public List<Challenge> getChallenges() {
        return Collections.emptyList();
    }

    public List<ChallengeDay> getChallengeDays(Challenge challenge, int day) {
        return Collections.emptyList();
    }

    public int getCustomWorkoutCount() {
        return (int) DatabaseUtils.queryNumEntries(WorkoutDatabase.getInstance(context).getReadableDatabase(), "custom_workouts");
    }

    /** How many custom workouts a user who is not premium may keep. */
    public int getFreeWorkoutLimit() {
        return 1;
    }

    /** The activity type a finished workout is tracked under. */
    public String getActivityType() {
        return "circuit_training";
    }

    @Override
    public int getDefaultStartId() {
        return 1;
    }

    @Override
    public int getAlternateStartId() {
        return 45;
    }
}
