/*
 * Ranks replacement exercises for one slot of a workout. suggest sorts each pool with
 * ExerciseComparator and appends matches to a single output list. It takes first the index
 * exercises the workout does not use, then the workout's own exercises, both limited to the
 * current exercise's category, and last any candidate regardless of category. The current exercise
 * and its two neighbours are excluded, compared by reference. After limit is reached, an item is
 * still appended when its score is at least that of the last one appended, so ties can push the
 * result past limit.
 */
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
 * Builds replacement suggestions for the exercise at currentIndex in three widening passes,
 * running each further pass only while fewer than limit have been found.
 */
public class SuggestionSelector {

    private static final Comparator<Exercise> comparator = new ExerciseComparator();

    public LinkedList<Exercise> suggest(SparseArray<Exercise> index, List<Candidate> candidates, List<Exercise> exercises, int currentIndex, int limit) {
        // currentIndex must be a valid position in exercises, otherwise get throws.
        Exercise current = exercises.get(currentIndex);
        // previous and next are null at the ends of the list, so with currentIndex 0 there is no
        // previous and nothing extra is excluded for it.
        Exercise previous = (currentIndex > 0) ? exercises.get(currentIndex - 1) : null;
        Exercise next = (currentIndex < (exercises.size() - 1)) ? exercises.get(currentIndex + 1) : null;

        LinkedList<Exercise> out = new LinkedList<>();
        Set<Exercise> unused = collectUnused(index, exercises);

        // First step - exercises which are not used
        List<Exercise> unusedPool = new ArrayList<>(unused);
        // The unused set has no order, so this sort decides which exercises fill the list first.
        Collections.sort(unusedPool, comparator);
        addCandidates(unusedPool, out, current, previous, next, limit);

        // Second step - exercises which are already used
        if (out.size() < limit) {
            List<Exercise> usedPool = new ArrayList<>(exercises);
            Collections.sort(usedPool, comparator);
            addCandidates(usedPool, out, current, previous, next, limit);
        }

        // Third step - any exercise
        if (out.size() < limit) {
            List<Exercise> candidatePool = new ArrayList<>();
            for (Candidate candidate : candidates) {
                candidatePool.add(candidate.getExercise());
            }
            Collections.sort(candidatePool, comparator);
            for (Exercise exercise : candidatePool) {
                if (exercise != current && exercise != previous && exercise != next) {
                    // Unlike the first two passes there is no category check here, so any
                    // candidate other than the current slot and its neighbours qualifies.
                    if (out.size() < limit || exercise.getScore() >= out.peekLast().getScore()) {
                        out.add(exercise);
                    }
                }
            }
        }

        return out;
    }

    /**
     * Returns the index values whose exercise is absent from the workout list, using HashSet
     * membership, so the test follows Exercise's equals and hashCode and equal index values
     * collapse to one.
     */
    Set<Exercise> collectUnused(SparseArray<Exercise> index, List<Exercise> exercises) {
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

    void addCandidates(Collection<Exercise> pool, LinkedList<Exercise> output, Exercise current, Exercise previous, Exercise next, int limit) {
        for (Exercise ex : pool) {
            if (ex.getCategory() == current.getCategory() && ex != current && ex != previous && ex != next) {
                // Below limit every match is taken; at or past it, only items scoring at least the
                // last appended one are added, so with limit 2 and output scores 5 then 3, another
                // 3 is added and a 2 is not.
                if (output.size() < limit || ex.getScore() >= output.peekLast().getScore()) {
                    output.add(ex);
                }
            }
        }
    }

}
