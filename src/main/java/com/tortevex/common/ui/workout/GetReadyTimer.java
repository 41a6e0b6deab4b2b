package com.tortevex.common.ui.workout;

import android.os.CountDownTimer;

/**
 * Counts down the get-ready phase, copying the remaining milliseconds to the view each tick;
 * finishing starts the exercise.
 */
class GetReadyTimer extends CountDownTimer {
    final WorkoutPresenter workout;

    GetReadyTimer(WorkoutPresenter workoutPresenter2, long j, long j2) {
        super(j, j2);
        workout = workoutPresenter2;
    }

    @Override
    public void onFinish() {
        workout.startExercise();
    }

    @Override
    public void onTick(long j) {
        workout.remaining = (int) j;
        workout.getView().setRemainingTime(workout.remaining);
    }
}
