package com.tortevex.common.workout;

import android.util.SparseArray;

import java.util.List;

/**
 * Provider of an exercise index, per-set candidates, the rest entry and the get-ready time.
 */
public interface SuggestionSource {

    boolean isReady();

    SparseArray<Exercise> getIndex();

    List<Candidate> getCandidates(ExerciseSet type);

    List<ExerciseSet> getExerciseTypes();

    Exercise getRestExercise();

    int getGetReadyMillis();

}
