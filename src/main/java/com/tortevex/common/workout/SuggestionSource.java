package com.tortevex.common.workout;

import android.util.SparseArray;

import java.util.List;

/**
 * Provider of an exercise index, per-set candidates, a current exercise and a result limit.
 */
public interface SuggestionSource {

    boolean isReady();

    SparseArray<Exercise> getIndex();

    List<Candidate> getCandidates(ExerciseSet type);

    List<ExerciseSet> getExerciseTypes();

    Exercise getCurrent();

    int getLimit();

}
