package com.tortevex.common.workout;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Builds replacement suggestions for the exercise at index_current in three widening passes,
 * stopping each pass only once limit is reached.
 */
public class SuggestionSelector {

    private static final Comparator<Exercise> comparator = new ExerciseComparator();

    public LinkedList<Exercise> suggest(SparseArray<Exercise> index, List<Candidate> candidates, List<Exercise> exercises, int index_current, int limit) {
        // index_current must be a valid position in exercises, otherwise get throws.
        Exercise current = exercises.get(index_current);
        Exercise previous = (index_current > 0) ? exercises.get(index_current - 1) : null;
        Exercise next = (index_current < (exercises.size() - 1)) ? exercises.get(index_current + 1) : null;

        LinkedList<Exercise> out = new LinkedList<>();
        // Exercises in the index that the workout does not already contain; these are tried first.
        Set<Exercise> rest = collectUnranked(index, exercises);

        // First step - exercises which are not used
        List<Exercise> pool1 = new ArrayList<>(rest);
        Collections.sort(pool1, comparator);
        addCandidates(pool1, out, current, previous, next, limit);

        // Second step - exercises which are already used
        if (out.size() < limit) {
            List<Exercise> pool2 = new ArrayList<>(exercises);
            Collections.sort(pool2, comparator);
            addCandidates(pool2, out, current, previous, next, limit);
        }

        // Third step - any exercise
        if (out.size() < limit) {
            List<Exercise> pool3 = new ArrayList<>();
            for (Candidate c : candidates) {
                pool3.add(c.getExercise());
            }
            Collections.sort(pool3, comparator);
            for (Exercise ex3 : pool3) {
                // Unlike the first two passes, this one ignores category; only the current
                // exercise and its neighbours are excluded.
                if (ex3 != current && ex3 != previous && ex3 != next) {
                    // Past the limit, an exercise is still appended if it scores at least as high
                    // as the last one added, so the result can exceed limit. Nothing checks for
                    // entries added by an earlier pass, so one exercise can appear twice.
                    if (out.size() < limit || ex3.getScore() >= out.peekLast().getScore()) {
                        out.add(ex3);
                    }
                }
            }
        }

        return out;
    }

    /**
     * Returns the index values that are absent from exercises. Membership uses Exercise equals and
     * hashCode.
     */
    Set<Exercise> collectUnranked(SparseArray<Exercise> index, List<Exercise> exercises) {
        Set<Exercise> in = new HashSet<>(exercises);
        Set<Exercise> out = new HashSet<>();
        for (int i = 0 ; i < index.size() ; i++) {
            Exercise ex = index.valueAt(i);
            if (!in.contains(ex)) {
                out.add(ex);
            }
        }
        return out;
    }

    /**
     * Adds exercises from the same category as current, in pool order. current, previous and next
     * are excluded by identity, not equals.
     */
    void addCandidates(Collection<Exercise> pool, LinkedList<Exercise> output, Exercise current, Exercise previous, Exercise next, int limit) {
        for (Exercise ex : pool) {
            if (ex.getCategory() == current.getCategory() && ex != current && ex != previous && ex != next) {
                if (output.size() < limit || ex.getScore() >= output.peekLast().getScore()) {
                    output.add(ex);
                }
            }
        }
    }

}
