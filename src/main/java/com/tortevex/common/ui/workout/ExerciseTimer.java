package com.tortevex.common.ui.workout;

import android.os.CountDownTimer;

/**
 * Exercise countdown that also feeds elapsed time, so workout progress advances tick by tick.
 */
class ExerciseTimer extends CountDownTimer {
    final WorkoutPresenter workout;

    ExerciseTimer(WorkoutPresenter workoutPresenter2, long j, long j2) {
        super(j, j2);
        workout = workoutPresenter2;
    }

    @Override
    public void onFinish() {
        // Credits the time still left, so elapsed ends up holding the whole exercise duration
        // before the presenter moves on.
        workout.elapsed = workout.elapsed + (long) workout.remaining;
        workout.remaining = 0;
        workout.updateProgress();
        workout.advanceExercise();
    }

    @Override
    public void onTick(long j) {
        // Elapsed grows only in EXERCISE; during a side pause the tick updates remaining without
        // counting it.
        if (workout.state == com.tortevex.common.ui.workout.WorkoutPresenter.WorkoutState.EXERCISE) {
            workout.elapsed = workout.elapsed + (workout.remaining - j);
        }
        workout.remaining = (int) j;
        workout.updateProgress();
        workout.getView().setRemainingTime(workout.remaining);
    }
}
