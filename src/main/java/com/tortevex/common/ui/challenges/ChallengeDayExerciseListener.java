/*
 * Adapts ExerciseAdapter's exercise-click callback to ChallengeDayFragment, which opens the detail
 * dialog for the tapped exercise.
 */
package com.tortevex.common.ui.challenges;

import com.tortevex.common.workout.Exercise;

class ChallengeDayExerciseListener implements ExerciseAdapter.OnExerciseClickListener {
    final ChallengeDayFragment fragment;

    ChallengeDayExerciseListener(ChallengeDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExerciseClick(Exercise exercise) {
        this.fragment.showExerciseDialog(exercise);
    }
}
