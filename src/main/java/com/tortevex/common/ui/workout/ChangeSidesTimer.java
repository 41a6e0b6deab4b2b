package com.tortevex.common.ui.workout;

import android.os.CountDownTimer;

/**
 * Counts down to the halfway side switch, keeping untilChangeSides current so a resume restarts
 * from it.
 */
class ChangeSidesTimer extends CountDownTimer {
    final WorkoutPresenter workout;

    ChangeSidesTimer(WorkoutPresenter workoutPresenter2, long j, long j2) {
        super(j, j2);
        workout = workoutPresenter2;
    }

    @Override
    public void onFinish() {
        workout.untilChangeSides = 0;
        workout.onChangeSides();
    }

    @Override
    public void onTick(long j) {
        workout.untilChangeSides = j;
    }
}
